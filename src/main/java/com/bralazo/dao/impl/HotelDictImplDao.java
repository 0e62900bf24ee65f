/*
 * Lists hotel_dict rows through a caller-built SQL fragment and maps the columns to HotelDict
 * properties by name.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.HotelDict;
import com.bralazo.dao.HotelDictDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("HotelDictDao")
public class HotelDictImplDao implements HotelDictDao {

	/**
	 * Injected by Spring; the setter allows wiring by hand.
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return namedParameterJdbcTemplate;
	}

	public void setNamedParameterJdbcTemplate(NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
		this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
	}

	@Override
	public List<HotelDict> queryList(String sqlx) {
		// WHERE 1=1 lets the fragment be empty or start with AND, for example " AND id = 101".
		String sql = "SELECT * FROM `hotel_dict` WHERE 1=1 " + sqlx;
		List<HotelDict> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper<HotelDict>(HotelDict.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list;
		}
		// Null, not an empty list, when no row matches or the query throws.
		return null;
	}
}
