/*
 * Stores and reads users rows through NamedParameterJdbcTemplate and binds values as named
 * parameters. Writes print any exception and answer the changed-row count, or 0 on failure. The
 * single-row lookups share queryOne, which answers the first match or null. queryUserTotal and
 * queryUserPage take the same caller-built condition fragment and, unlike the rest, let exceptions
 * reach the caller.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.weixin.Users;
import com.bralazo.Until.Func;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.UserDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("UserDao")
public class UserImplDao implements UserDao {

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
	public int insert(Users users) {
		String sql = "INSERT INTO users (id, user_name, card_number, phone, openid, create_time) VALUES (:id, :user_name, :card_number, :phone, :openid, :create_time)";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("user_name", users.getUserName());
		sps.addValue("card_number", users.getCardNumber());
		sps.addValue("phone", users.getPhone());
		sps.addValue("openid", users.getOpenid());
		// create_time is always the current time; any value on the object is not used.
		sps.addValue("create_time", UUIDUtil.getNewDate());
		// A null id gets a random one from UUIDUtil; a given id is stored as is.
		if (users.getId() == null) {
			sps.addValue("id", UUIDUtil.generateID());
		} else {
			sps.addValue("id", users.getId());
		}
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int update(Users users) {
		// Every listed column is overwritten, so a null field on the object becomes NULL in the
		// row; updateUserByParam changes only the given fields.
		String sql = "UPDATE users SET user_name = :user_name, card_number = :card_number, phone = :phone, openid = :openid WHERE id = :id";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("user_name", users.getUserName());
		sps.addValue("card_number", users.getCardNumber());
		sps.addValue("phone", users.getPhone());
		sps.addValue("openid", users.getOpenid());
		sps.addValue("id", users.getId());
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int updateUserByParam(Users users) {
		// Setting id to itself keeps the SET list non-empty and lets each optional column start
		// with a comma; for example, a phone alone gives "update users set id=:id , phone=:phone
		// where id=:id".
		StringBuffer stringBuffer = new StringBuffer(" update `users` set id=:id ");
		MapSqlParameterSource sps = new MapSqlParameterSource();
		// A field for which Func.checkNull answers true is left unchanged.
		if (!Func.checkNull(users.getUserName())) {
			stringBuffer.append(", user_name=:user_name ");
			sps.addValue("user_name", users.getUserName());
		}
		if (!Func.checkNull(users.getCardNumber())) {
			stringBuffer.append(", card_number=:card_number ");
			sps.addValue("card_number", users.getCardNumber());
		}
		if (!Func.checkNull(users.getPhone())) {
			stringBuffer.append(", phone=:phone ");
			sps.addValue("phone", users.getPhone());
		}
		if (!Func.checkNull(users.getOpenid())) {
			stringBuffer.append(", openid=:openid ");
			sps.addValue("openid", users.getOpenid());
		}
		stringBuffer.append(" where id=:id ");
		sps.addValue("id", users.getId());
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(stringBuffer.toString(), sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public int del(int id) {
		String sql = "DELETE FROM `users` WHERE id = :id ";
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

	@Override
	public Users queryByNum(String num) {
		// Several users with one card number give the first row the database returns.
		return queryOne("SELECT * FROM `users` WHERE card_number = :value ", num);
	}

	@Override
	public int updateOpenid(String openid, String card_number) {
		// Changes every row with that card number, and the count tells how many.
		String sql = "UPDATE users SET openid = :openid WHERE card_number = :card_number";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("openid", openid);
		sps.addValue("card_number", card_number);
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public Users queryByUserId(String userId) {
		return queryOne("SELECT * FROM `users` WHERE id = :value ", userId);
	}

	@Override
	public Users queryByOpenid(String openid) {
		return queryOne("SELECT * FROM `users` WHERE openid = :value ", openid);
	}

	@Override
	public int queryUserTotal(String sqlx) {
		// WHERE 1=1 lets the fragment be empty or start with AND; pass the same fragment as
		// queryUserPage so that the total matches the pages.
		String sql = "SELECT count(*) FROM `users` WHERE 1=1 " + sqlx;
		MapSqlParameterSource sps = new MapSqlParameterSource();
		return namedParameterJdbcTemplate.queryForInt(sql, sps);
	}

	@Override
	public List<Users> queryUserPage(String sqlx, int page, int rows) {
		// Pages count from 1: page 3 with 10 rows gives offset 20, that is rows 21 to 30, newest
		// create_time first.
		int start = (page - 1) * rows;
		String sql = "SELECT * FROM `users` WHERE 1=1 " + sqlx + " ORDER BY create_time DESC limit :start,:rows ";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("start", start);
		sps.addValue("rows", rows);
		List<Users> list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Users>(Users.class));
		if (list != null && list.size() > 0) {
			return list;
		}
		// An empty page gives null rather than an empty list.
		return null;
	}

	/**
	 * Binds the one parameter as :value, so each SQL passed in must use that name; errors are
	 * printed and give null.
	 */
	private Users queryOne(String sql, String value) {
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("value", value);
		List<Users> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Users>(Users.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
