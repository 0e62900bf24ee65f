/*
 * Implements AdminDao over the `admin` table with a NamedParameterJdbcTemplate. Writes catch any
 * exception, print it and return 0, so callers learn of a failure only from that count. Deletes
 * are soft and set status to 0. The page, count and list reads keep only status=1 rows, then
 * append the caller's condition string verbatim, so it must start with a clause such as " and
 * ...". Reads return null, not an empty list, when nothing matches.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.Admin;
import com.bralazo.Model.AdminPower;
import com.bralazo.Until.Func;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.AdminDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("AdminDao")
public class AdminImplDao implements AdminDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
        return namedParameterJdbcTemplate;
    }

    public void setNamedParameterJdbcTemplate(NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
        this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
    }

	/**
	 * Leaves out password, and returns dates as formatted text through DATE_FORMAT. The trailing
	 * space after `admin` lets queryPage add "where" directly.
	 */
	public String selectSql = "select id,admin_name,user_name,phone,level,admin_power,remark,"
			+ "create_id, "
			+ "DATE_FORMAT(create_date,'%Y-%m-%d %T') create_date,"
			+ "DATE_FORMAT(modify_date,'%Y-%m-%d %T') modify_date,"
			+ "status,"
			+"openid from `admin` ";


	@Override
	public int insertAdmin(Admin admin) {
		// status is always inserted as 1, whatever the object holds, and modify_date is left
		// unset.
		String sql="insert into admin(id,admin_name,user_name,phone,password,level"
				+ ",admin_power,remark, create_id, create_date, status ) values"
				+ "(:id,:admin_name,:user_name,:phone,:password,:level,:admin_power,:remark, :create_id, :create_date, :status) ";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("admin_name", admin.getAdminName());
		sps.addValue("user_name", admin.getUserName());
		sps.addValue("phone", admin.getPhone());
		sps.addValue("password", admin.getPassword());
		sps.addValue("level", admin.getLevel());
		sps.addValue("admin_power", admin.getAdminPower());
		sps.addValue("remark", admin.getRemark());
		sps.addValue("create_id", admin.getCreateId());
		sps.addValue("create_date", admin.getCreateDate());
		sps.addValue("status",1);
		// A caller-supplied id is kept; only a null id gets a generated one.
		if(admin.getId()==null){
			sps.addValue("id", UUIDUtil.generateID());
		}else{
			sps.addValue("id", admin.getId());
		}
		
		int num=0;
		try {
			num=namedParameterJdbcTemplate.update(sql,sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int updateAdmin(Admin admin){
		// appendValue must run before the WHERE is added, because it writes the SET list. It
		// always ends that list with modify_date, which carries no trailing comma.
		StringBuffer stringBuffer=new StringBuffer(" update `admin` set  ");
		MapSqlParameterSource sps=new MapSqlParameterSource();
		appendValue(admin,stringBuffer,sps);
		stringBuffer.append("  where id=:id  ");
		sps.addValue("id", admin.getId());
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
		// Soft delete: the row stays, and getById still finds it because only the list, page and
		// count queries filter on status.
		String sql="update `admin` set status=0 where id=:id ";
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
	public Admin getById(int id){
		String sql=selectSql+" where id=:id ";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("id", id);
		@SuppressWarnings("unchecked")
		List<Admin> list=namedParameterJdbcTemplate.query(sql,sps,new BeanPropertyRowMapper(Admin.class));
		// Returns the first match, or null when the id is unknown.
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}

	@Override
	public List<Admin> queryPage(String condition, int page, int rows) {
		// Turns a 1-based page into an offset: page 3 with rows 10 gives start 20, which returns
		// rows 21 to 30. Page 0 would give a negative offset.
		int start=(page-1)*rows;
		String sql=selectSql+"where status=1 "+condition+" order by id desc limit :start,:rows ";
		MapSqlParameterSource sps=new MapSqlParameterSource();
		sps.addValue("start",start);
		sps.addValue("rows",rows);
		@SuppressWarnings("unchecked")
		List<Admin> list=namedParameterJdbcTemplate.query(sql, sps,new BeanPropertyRowMapper(Admin.class));
		if(list!=null && list.size()>0){
			return list;
		}else{
			return null;
		}
	}

	@Override
	public int queryTotal(String condition) {
		// Counts with the same status filter as queryPage, so pass the same condition to get a
		// total that matches the pages.
		String sql="select count(*) from `admin` where status=1 "+condition;
		MapSqlParameterSource sps=new MapSqlParameterSource();
		return namedParameterJdbcTemplate.queryForInt(sql,sps);
	}

	@Override
	public List<Admin> queryList(String condition) {
		String sql=selectSql + " where status=1 "+condition;
		MapSqlParameterSource sps=new MapSqlParameterSource();
		@SuppressWarnings("unchecked")
		List<Admin> list=namedParameterJdbcTemplate.query(sql, sps,new BeanPropertyRowMapper(Admin.class));
		if(list!=null && list.size()>0){
			return list;
		}else{
			return null;
		}
	}

	@Override
	public List<AdminPower> queryTree(String condition) {
		// Reads every column of admin_power and maps each by column name onto AdminPower; returns
		// null when there are no rows.
		String sql="select * from `admin_power` where status=1 "+condition;
		MapSqlParameterSource sps=new MapSqlParameterSource();
		@SuppressWarnings("unchecked")
		List<AdminPower> list=namedParameterJdbcTemplate.query(sql,sps,new BeanPropertyRowMapper(AdminPower.class));
		if(list!=null && list.size()>0){
			return list;
		}else{
			return null;
		}
	}


	/**
	 * For each field that Func.checkNull does not reject, adds "col=:col ," and its parameter, so
	 * unset fields keep their stored values. level and status go through String.valueOf first, and
	 * password is written exactly as given.
	 */
	public void appendValue(Admin admin,StringBuffer stringBuffer,MapSqlParameterSource sps){
		if (!Func.checkNull(admin.getAdminName())) {
			stringBuffer.append(" admin_name=:admin_name ,");
			sps.addValue("admin_name", admin.getAdminName());
		}
		if (!Func.checkNull(admin.getPassword())) {
			stringBuffer.append(" password=:password ,");
			sps.addValue("password", admin.getPassword());
		}
		if (!Func.checkNull(admin.getUserName())) {
			stringBuffer.append(" user_name=:user_name ,");
			sps.addValue("user_name", admin.getUserName());
		}
		if (!Func.checkNull(admin.getPhone())) {
			stringBuffer.append(" phone=:phone ,");
			sps.addValue("phone", admin.getPhone());
		}
		if (!Func.checkNull(String.valueOf(admin.getLevel()))) {
			stringBuffer.append(" level=:level ,");
			sps.addValue("level", admin.getLevel());
		}
		if (!Func.checkNull(admin.getAdminPower())) {
			stringBuffer.append(" admin_power=:admin_power ,");
			sps.addValue("admin_power", admin.getAdminPower());
		}
		if (!Func.checkNull(admin.getRemark())) {
			stringBuffer.append(" remark=:remark ,");
			sps.addValue("remark", admin.getRemark());
		}
		if (!Func.checkNull(String.valueOf(admin.getStatus()))) {
			stringBuffer.append(" status=:status ,");
			sps.addValue("status", admin.getStatus());
		}
		// Always present, this closes the comma-separated list. An Admin with no other fields
		// still yields valid SQL that only refreshes modify_date.
		stringBuffer.append(" modify_date=:modify_date ");
		sps.addValue("modify_date",UUIDUtil.getNewDate());
	}

}
