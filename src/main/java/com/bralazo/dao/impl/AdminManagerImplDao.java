/*
 * Implements AdminManagerDao over `admin_manager` with a NamedParameterJdbcTemplate, following the
 * admin DAO with three differences. Reads left join hotel_dict to add hotel_township_name. List,
 * page and count reads exclude only status 0 rather than require 1. Passwords pass through
 * PwdDefind.encode together with the row id on both insert and update. Writes, getById and
 * queryList catch exceptions and return 0 or null, so a failure looks the same as no match.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.AdminManager;
import com.bralazo.Until.Func;
import com.bralazo.Until.PwdDefind;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.AdminManagerDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("AdminManagerDao")
public class AdminManagerImplDao implements AdminManagerDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
        return namedParameterJdbcTemplate;
    }

    public void setNamedParameterJdbcTemplate(NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
        this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
    }

	/**
	 * Alias a is admin_manager and b is hotel_dict. The left join keeps managers whose township
	 * has no dict entry, with hotel_township_name null. There is no trailing space, so callers
	 * start their suffix with " WHERE".
	 */
	public String selectSql = "select a.id, a.manager_id, a.admin_name, a.hotel_name, a.hotel_township, b.name hotel_township_name, a.corpn_name, a.corpn_phone, a.level, a.admin_power, a.bank_card, a.card_name, a.bank_name, " +
            "a.create_id, DATE_FORMAT(a.create_date,'%Y-%m-%d %T') create_date," +
            "DATE_FORMAT(a.modify_date,'%Y-%m-%d %T') modify_date,a.status,a.remark," +
            "a.openid from `admin_manager` a left join hotel_dict b on a.hotel_township = b.id";


	@Override
	public int insertAdmin(AdminManager adminManager) {
		// Inserts with status forced to 1 and no modify_date; password is added last, after the id
		// is known.
		String sql="INSERT INTO admin_manager (id, manager_id, admin_name, password, hotel_name, hotel_township, corpn_name, corpn_phone, level," +
                " admin_power, bank_card, card_name, bank_name, create_id, create_date, status, remark)" +
                " VALUES (:id, :manager_id ,:admin_name, :password, :hotel_name, :hotel_township, :corpn_name, :corpn_phone, :level, :admin_power, :bank_card," +
                " :card_name, :bank_name, :create_id, :create_date, :status, :remark)";
		MapSqlParameterSource sps=new MapSqlParameterSource();
        sps.addValue("manager_id", adminManager.getManagerId());
		sps.addValue("admin_name", adminManager.getAdminName());
        sps.addValue("hotel_name", adminManager.getHotelName());
        sps.addValue("hotel_township", adminManager.getHotelTownship());
        sps.addValue("corpn_name", adminManager.getCorpnName());
        sps.addValue("corpn_phone", adminManager.getCorpnPhone());
		sps.addValue("level", adminManager.getLevel());
		sps.addValue("admin_power", adminManager.getAdminPower());
		sps.addValue("bank_card", adminManager.getBankCard());
        sps.addValue("card_name", adminManager.getCardName());
		sps.addValue("bank_name", adminManager.getBankName());
		sps.addValue("create_id", adminManager.getCreateId());
		sps.addValue("create_date", adminManager.getCreateDate());
		sps.addValue("status",1);
		sps.addValue("remark",adminManager.getRemark());
		if(adminManager.getId()==null){
			sps.addValue("id", UUIDUtil.generateID());
		}else{
			sps.addValue("id", adminManager.getId());
		}
		// Encodes with the final id, whether generated or supplied. This must follow the id block,
		// since getValue throws when no value is registered for the key.
		sps.addValue("password", PwdDefind.encode(sps.getValue("id"), adminManager.getPassword()));
		
		// Exceptions are printed and swallowed, so 0 means the insert failed.
		int num=0;
		try {
			num=namedParameterJdbcTemplate.update(sql,sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int updateAdmin(AdminManager adminManager){
		StringBuffer stringBuffer=new StringBuffer(" update `admin_manager` set  ");
		MapSqlParameterSource sps=new MapSqlParameterSource();
		// appendValue writes the SET list and must come before the WHERE. The caller must set id,
		// since appendValue also uses it to encode a new password.
		appendValue(adminManager,stringBuffer,sps);
		stringBuffer.append("  where id=:id  ");
		sps.addValue("id", adminManager.getId());
		int num=0;
		try {
			num=namedParameterJdbcTemplate.update(stringBuffer.toString(),sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int delAdmin(int id) {
		// Soft delete; getById has no status filter and still returns the row afterwards.
		String sql="update `admin_manager` set status=0 where id=:id";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("id", id);
		int num=0;
		try {
			num=namedParameterJdbcTemplate.update(sql,sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}


	@Override
	public AdminManager getById(int id){
		String sql=selectSql + " WHERE a.id = :id ";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("id", id);
		List<AdminManager> list = null;
		try {
			// A failed query leaves list null, so errors and unknown ids both yield null.
			list=namedParameterJdbcTemplate.query(sql,sps,new BeanPropertyRowMapper(AdminManager.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}

	@Override
	public List<AdminManager> queryPage(String condition, int page, int rows) {
		// Same 1-based paging, so page 2 with rows 15 gives start 15. Rows with any status other
		// than 0 are shown.
		int start=(page-1)*rows;
		String sql=selectSql + " WHERE a.status!=0 " + condition + " ORDER BY a.id DESC limit :start,:rows ";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("start",start);
		sps.addValue("rows",rows);
		@SuppressWarnings("unchecked")
		List<AdminManager> list=namedParameterJdbcTemplate.query(sql, sps,new BeanPropertyRowMapper(AdminManager.class));
		if(list!=null && list.size()>0){
			return list;
		}else{
			return null;
		}
	}

	@Override
	public int queryTotal(String condition) {
		// This count has no alias or join, so a condition shared with queryPage must name only
		// unqualified admin_manager columns. Otherwise this query throws, since it is not wrapped
		// in a try.
		String sql="SELECT count(*) FROM`admin_manager` where status!=0 "+condition;
		MapSqlParameterSource sps=new MapSqlParameterSource();
		return namedParameterJdbcTemplate.queryForInt(sql,sps);
	}

	@Override
	public List<AdminManager> queryList(String condition) {
		String sql=selectSql + " WHERE a.status!=0 "+condition;
		List<AdminManager> list = null;
		try {
			// Runs without a parameter source, so the condition cannot hold named parameters.
			list=namedParameterJdbcTemplate.query(sql,new BeanPropertyRowMapper(AdminManager.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(list!=null && list.size()>0){
			return list;
		}else{
			return null;
		}
	}


	/**
	 * Works like the admin SET-list builder: each field Func.checkNull does not reject becomes
	 * "col=:col ," plus a parameter. Unlike the admin version, level is checked directly, while
	 * bankCard and status go through String.valueOf first. manager_id is never updated.
	 */
	public void appendValue(AdminManager adminManager, StringBuffer stringBuffer, MapSqlParameterSource sps){
		if (!Func.checkNull(adminManager.getAdminName())) {
			stringBuffer.append(" admin_name=:admin_name ,");
			sps.addValue("admin_name", adminManager.getAdminName());
		}
		if (!Func.checkNull(adminManager.getPassword())) {
			stringBuffer.append(" password=:password ,");
			// Stored encoded with the object's id, in the same way insert encodes with the row id.
			sps.addValue("password", PwdDefind.encode(adminManager.getId(), adminManager.getPassword()));
		}
		if (!Func.checkNull(adminManager.getHotelName())) {
			stringBuffer.append(" hotel_name=:hotel_name ,");
			sps.addValue("hotel_name", adminManager.getHotelName());
		}
		if (!Func.checkNull(adminManager.getHotelTownship())) {
			stringBuffer.append(" hotel_township=:hotel_township ,");
			sps.addValue("hotel_township", adminManager.getHotelTownship());
		}
		if (!Func.checkNull(adminManager.getCorpnName())) {
			stringBuffer.append(" corpn_name=:corpn_name ,");
			sps.addValue("corpn_name", adminManager.getCorpnName());
		}
		if (!Func.checkNull(adminManager.getCorpnPhone())) {
			stringBuffer.append(" corpn_phone=:corpn_phone ,");
			sps.addValue("corpn_phone", adminManager.getCorpnPhone());
		}
		if (!Func.checkNull(adminManager.getLevel())) {
			stringBuffer.append(" level=:level ,");
			sps.addValue("level", adminManager.getLevel());
		}
		if (!Func.checkNull(adminManager.getAdminPower())) {
			stringBuffer.append(" admin_power=:admin_power ,");
			sps.addValue("admin_power", adminManager.getAdminPower());
		}
		if (!Func.checkNull(String.valueOf(adminManager.getBankCard()))) {
			stringBuffer.append(" bank_card=:bank_card ,");
			sps.addValue("bank_card", adminManager.getBankCard());
		}
		if (!Func.checkNull(adminManager.getCardName())) {
			stringBuffer.append(" card_name=:card_name ,");
			sps.addValue("card_name", adminManager.getCardName());
		}
		if (!Func.checkNull(adminManager.getBankName())) {
			stringBuffer.append(" bank_name=:bank_name ,");
			sps.addValue("bank_name", adminManager.getBankName());
		}
		if (!Func.checkNull(String.valueOf(adminManager.getStatus()))) {
			stringBuffer.append(" status=:status ,");
			sps.addValue("status", adminManager.getStatus());
		}
		if (!Func.checkNull(adminManager.getRemark())) {
			stringBuffer.append(" remark=:remark ,");
			sps.addValue("remark", adminManager.getRemark());
		}
		// Always appended last with no comma, ending the SET list even when no other field
		// changed.
		stringBuffer.append(" modify_date=:modify_date ");
		sps.addValue("modify_date",UUIDUtil.getNewDate());
	}

}
