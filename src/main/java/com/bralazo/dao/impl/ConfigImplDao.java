/*
 * Reads and overwrites the booking-settings row in table config through Spring's
 * NamedParameterJdbcTemplate; failures are printed and reported as 0 or null.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.Config;
import com.bralazo.dao.ConfigDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("ConfigDao")
public class ConfigImplDao implements ConfigDao {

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

	/**
	 * 订房设置只有一行
	 */
	@Override
	public int update(Config config) {
		// There is no WHERE clause, so every row in config takes the two values, which fits the
		// one-row rule above.
		String sql = "UPDATE config SET free_cancel = :free_cancel, stop_book = :stop_book";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("free_cancel", config.getFree_cancel());
		sps.addValue("stop_book", config.getStop_book());
		int num = 0;
		try {
			// Answers the number of rows changed, or 0 when the statement throws.
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public Config queryConfig() {
		// With several rows, the one with the lowest id counts as the settings.
		String sql = "SELECT * FROM `config` ORDER BY id limit 1";
		List<Config> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper<Config>(Config.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		// No row and a failed query both give null, so callers must check.
		return null;
	}
}
