/*
 * Persists and reads rows of the hotel table through one injected Spring
 * NamedParameterJdbcTemplate that every method shares. Each write builds a MapSqlParameterSource
 * whose keys match the :name placeholders in its SQL, runs update, and returns the affected-row
 * count. That count is 0 when the statement throws, because the exception is printed and
 * swallowed. Reads map columns onto Hotel properties with BeanPropertyRowMapper, and the list
 * queries return null rather than an empty list. The query methods take a caller-written SQL
 * fragment that is appended after WHERE 1=1.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.Hotel;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.HotelDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 服务接口实现
 *
 */
 @Repository("HotelDao")
 public class HotelImplDao implements HotelDao{

	/**
	 * 数据库连接对象
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return namedParameterJdbcTemplate;
	}

	/**
	 * Lets code outside Spring supply the template; every query method dereferences the field, so
	 * it must be set before any call.
	 */
	public void setNamedParameterJdbcTemplate(
			NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
		this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
	}

    @Override
    public int insertHotel(Hotel hotel) {
		  // Each of the 21 :name placeholders needs a matching key in sps; a missing key makes
		  // update throw, which the catch below turns into a return of 0.
		  String sql = "INSERT INTO hotel (id, manager_id, hname, hposition, hposition_wens, htype, hstatus, open_time, fitup_time, live_time, leave_time, room_number, remark, hconfig, is_order, is_checkout, lock_time, is_canorder, create_id, create_date, status) VALUES (:id,:manager_id,:hname,:hposition,:hposition_wens,:htype,:hstatus,:open_time,:fitup_time,:live_time,:leave_time,:room_number,:remark,:hconfig,:is_order,:is_checkout,:lock_time,:is_canorder, :create_id, :create_date, :status)";
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("manager_id",hotel.getManagerId());
	  sps.addValue("hname",hotel.getHname());
	  sps.addValue("hposition",hotel.getHposition());
	  sps.addValue("hposition_wens",hotel.getHpositionWens());
	  sps.addValue("htype",hotel.getHtype());
	  sps.addValue("hstatus",hotel.getHstatus());
	  sps.addValue("open_time",hotel.getOpenTime());
	  sps.addValue("fitup_time",hotel.getFitupTime());
	  sps.addValue("live_time",hotel.getLiveTime());
	  sps.addValue("leave_time",hotel.getLeaveTime());
	  sps.addValue("room_number",hotel.getRoomNumber());
	  sps.addValue("remark",hotel.getRemark());
	  sps.addValue("hconfig",hotel.getHconfig());
	  sps.addValue("is_order",hotel.getIsOrder());
	  sps.addValue("is_checkout",hotel.getIsCheckout());
	  sps.addValue("lock_time",hotel.getLockTime());
	  sps.addValue("is_canorder",hotel.getIsCanorder());
	  sps.addValue("create_id",hotel.getCreateId());
	  sps.addValue("create_date",hotel.getCreateDate());
	  sps.addValue("status",hotel.getStatus());
	  
	  // A null id gets a fresh value from UUIDUtil.generateID(); an id already set on the hotel is
	  // inserted as is, so the caller must keep it unique.
	  if(hotel.getId() == null )
	  {
		sps.addValue("id", UUIDUtil.generateID());
	  }
	  else
	  {
		sps.addValue("id", hotel.getId());
	  }
	  
	  // Stays 0 when update throws, so 0 covers both a failed insert and no row written, while a
	  // successful single-row insert gives 1.
	  int num = 0;
	  try
	  {
		num = namedParameterJdbcTemplate.update(sql,sps);
	  }
	  catch (Exception e)
	  {
		e.printStackTrace();
	  }
	  
	  return num;
    }

    @Override
    public int updateHotel(Hotel hotel) {
		// The WHERE clause matches on :id, so the hotel must carry the id of an existing row, and
		// no match returns 0 with nothing changed; create_id and create_date are outside the SET
		// list and keep their stored values.
		String sql = "UPDATE hotel SET manager_id = :manager_id, hname = :hname, hposition = :hposition, hposition_wens = :hposition_wens, htype = :htype, hstatus = :hstatus, open_time = :open_time, fitup_time = :fitup_time, live_time = :live_time, leave_time = :leave_time, room_number = :room_number, remark = :remark, hconfig = :hconfig, is_order = :is_order, is_checkout = :is_checkout, lock_time = :lock_time, is_canorder = :is_canorder, modify_date = :modify_date, status = :status WHERE id = :id";
	
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("manager_id",hotel.getManagerId());
	  sps.addValue("hname",hotel.getHname());
	  sps.addValue("hposition",hotel.getHposition());
	  sps.addValue("hposition_wens",hotel.getHpositionWens());
	  sps.addValue("htype",hotel.getHtype());
	  sps.addValue("hstatus",hotel.getHstatus());
	  sps.addValue("open_time",hotel.getOpenTime());
	  sps.addValue("fitup_time",hotel.getFitupTime());
	  sps.addValue("live_time",hotel.getLiveTime());
	  sps.addValue("leave_time",hotel.getLeaveTime());
	  sps.addValue("room_number",hotel.getRoomNumber());
	  sps.addValue("remark",hotel.getRemark());
	  sps.addValue("hconfig",hotel.getHconfig());
	  sps.addValue("is_order",hotel.getIsOrder());
	  sps.addValue("is_checkout",hotel.getIsCheckout());
	  sps.addValue("lock_time",hotel.getLockTime());
	  sps.addValue("is_canorder",hotel.getIsCanorder());
	  // modify_date is stamped from UUIDUtil.getNewDate() here instead of being read from the
	  // hotel object.
	  sps.addValue("modify_date",UUIDUtil.getNewDate());
	  sps.addValue("create_id",hotel.getCreateId());
	  sps.addValue("create_date",hotel.getCreateDate());
	  sps.addValue("status",hotel.getStatus());
	  sps.addValue("id",hotel.getId());
	  
	  int num = 0;
	  try
	  {
		num = namedParameterJdbcTemplate.update(sql,sps);
	  }
	  catch (Exception e)
	  {
		e.printStackTrace();
	  }
	  
	  return num;
    }

	/**
	 * 根据ID删除
	 */
	
	@Override
	public int delHotel(int id) {
		String sql = "DELETE FROM `hotel` WHERE id = :id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return num;
	}

	/**
	 * 根据ID获取对象
	 */

	@Override
	public Hotel getById(int id) {
		String sql = "SELECT * FROM `hotel` WHERE id = :id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);

		List<Hotel> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, sps,
					new BeanPropertyRowMapper(Hotel.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty result and a swallowed exception both leave this check false, so callers get
		// null for a missing id and for a failed query alike.
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 分页查询
	 */

	@Override
	public List<Hotel> queryPage(String sqlx, int page, int rows) {
		// Turns the 1-based page into a row offset: page 3 with rows 10 gives start 20, so LIMIT
		// 20,10 returns the 21st to 30th rows in descending id order; page 1 gives offset 0.
		int start = (page - 1) * rows;
		// sqlx is spliced in as raw SQL after WHERE 1=1, so it must be empty or begin with a
		// connective such as AND, and any placeholders inside it get no bound values here.
		String sql = "SELECT * FROM `hotel` WHERE 1=1 " + sqlx
				+ " ORDER BY id DESC limit :start,:rows ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("start", start);
		sps.addValue("rows", rows);

		// This query has no try/catch, so a database error reaches the caller, unlike the other
		// reads in this class.
		List<Hotel> list = namedParameterJdbcTemplate.query(sql, sps,
				new BeanPropertyRowMapper(Hotel.class));
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	@Override
	public int queryTotal(String sqlx) {
		// Uses the same sqlx as queryPage so the total matches the filtered pages; nothing is
		// bound, so sqlx must carry literal values.
		String sql = "SELECT count(*) FROM`hotel` where 1=1 " + sqlx;

		MapSqlParameterSource sps = new MapSqlParameterSource();

		// queryForInt needs exactly one row with one column, which count(*) always yields.
		return namedParameterJdbcTemplate.queryForInt(sql, sps);
	}

	@Override
	public List<Hotel> queryList(String sqlx) {
		String sql = "SELECT * FROM `hotel` WHERE 1=1 " + sqlx;
		List<Hotel> list = null;
		try {
			// Runs without a parameter source, so sqlx cannot use :name placeholders; all matching
			// rows come back with no ordering or limit.
			list = namedParameterJdbcTemplate.query(sql,
					new BeanPropertyRowMapper(Hotel.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

}
