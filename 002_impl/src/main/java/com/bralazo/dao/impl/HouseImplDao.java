/*
 * Follows the same pattern over the house table, sharing one injected NamedParameterJdbcTemplate
 * across all methods. Writes bind House properties by name into a MapSqlParameterSource and return
 * the affected-row count, or 0 after a printed and swallowed exception. Reads map rows with
 * BeanPropertyRowMapper. The query methods append a caller-written SQL fragment after WHERE 1=1
 * and return null rather than an empty list when nothing matches.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.House;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.HouseDao;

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
 @Repository("HouseDao")
 public class HouseImplDao implements HouseDao{

	/**
	 * 数据库连接对象
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return namedParameterJdbcTemplate;
	}

	/**
	 * Allows the template to be set by hand; all methods below fail if it is still null.
	 */
	public void setNamedParameterJdbcTemplate(
			NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
		this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
	}

    @Override
    public int insertHouse(House house) {
	  // Ten placeholders, each filled below; a missing key makes update throw inside the try, and
	  // the method then returns 0.
	  String sql = "INSERT INTO house (id, h_name, h_areas, price, number, h_config, remark, create_id, create_date, status) VALUES (:id, :h_name, :h_areas, :price, :number, :h_config, :remark, :create_id, :create_date, :status)";
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("h_name",house.gethName());
	  sps.addValue("h_areas",house.gethAreas());
	  sps.addValue("price",house.getPrice());
	  sps.addValue("number",house.getNumber());
	  sps.addValue("h_config",house.gethConfig());
	  sps.addValue("remark",house.getRemark());
	  sps.addValue("create_id",house.getCreateId());
	  sps.addValue("create_date",house.getCreateDate());
	  sps.addValue("status",house.getStatus());
	  
	  // A null id is replaced by UUIDUtil.generateID(); a preset id is used unchanged and must not
	  // collide with an existing row.
	  if(house.getId() == null )
	  {
		sps.addValue("id", UUIDUtil.generateID());
	  }
	  else
	  {
		sps.addValue("id", house.getId());
	  }
	  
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
    public int updateHouse(House house) {
	// Only the row whose id matches changes; create_id and create_date are outside the SET list
	// and keep their stored values.
	String sql = "UPDATE house SET h_name = :h_name, h_areas = :h_areas, price = :price, number = :number, h_config = :h_config, remark = :remark, modify_date = :modify_date, status = :status WHERE id = :id";
	
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("h_name",house.gethName());
	  sps.addValue("h_areas",house.gethAreas());
	  sps.addValue("price",house.getPrice());
	  sps.addValue("number",house.getNumber());
	  sps.addValue("h_config",house.gethConfig());
	  sps.addValue("remark",house.getRemark());
	  // modify_date comes from the house object rather than being stamped here, so a null value
	  // writes NULL to the column.
	  sps.addValue("modify_date",house.getModifyDate());
	  sps.addValue("status",house.getStatus());
	  sps.addValue("id",house.getId());
	  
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
	public int delHouse(int id) {
		String sql = "DELETE FROM `house` WHERE id = :id ";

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
	public House getById(int id) {
		String sql = "SELECT * FROM `house` WHERE id = :id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);

		List<House> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, sps,
					new BeanPropertyRowMapper(House.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Gives null both when the id matches nothing and when the query threw, so callers cannot
		// tell the two apart.
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 分页查询
	 */

	@Override
	public List<House> queryPage(String sqlx, int page, int rows) {
		// Offset from a 1-based page: page 2 with rows 15 gives start 15, so LIMIT 15,15 returns
		// the 16th to 30th rows by descending id.
		int start = (page - 1) * rows;
		String sql = "SELECT * FROM `house` WHERE 1=1 " + sqlx
				+ " ORDER BY id DESC limit :start,:rows ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("start", start);
		sps.addValue("rows", rows);

		// No try/catch here, so a bad sqlx fragment or database error propagates to the caller.
		List<House> list = namedParameterJdbcTemplate.query(sql, sps,
				new BeanPropertyRowMapper(House.class));
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	@Override
	public int queryTotal(String sqlx) {
		// Counts with the same raw sqlx filter used for paging, so the total and the pages agree.
		String sql = "SELECT count(*) FROM`house` where 1=1 " + sqlx;

		MapSqlParameterSource sps = new MapSqlParameterSource();

		return namedParameterJdbcTemplate.queryForInt(sql, sps);
	}

	@Override
	public List<House> queryList(String sqlx) {
		String sql = "SELECT * FROM `house` WHERE 1=1 " + sqlx;
		List<House> list = null;
		try {
			// No parameters are bound, so sqlx must hold literal values; the result is unordered
			// and unlimited.
			list = namedParameterJdbcTemplate.query(sql,
					new BeanPropertyRowMapper(House.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

}
