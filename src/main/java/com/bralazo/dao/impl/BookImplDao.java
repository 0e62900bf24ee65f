/*
 * Stores and reads hotel bookings in the `booking` table through Spring's named-parameter JDBC
 * template, injected into a single shared field. Writes bind every column from a `Booking` bean by
 * name. Reads map rows back onto `Booking` or `BookTypeEto` with `BeanPropertyRowMapper`. The
 * listing, count, sum and summary queries take a caller-built SQL fragment `sqlx` and append it
 * after the `is_delete=1` filter. Most methods catch and print database errors and return 0 or
 * null, so callers must treat those values as failure or no data.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.Booking;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.BookDao;
import com.bralazo.dto.BookTypeEto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "BookDao", so lookups by that name resolve to this
 * implementation.
 */
@Repository("BookDao")
public class BookImplDao implements BookDao {

	/**
	 * Filled by Spring on field injection; every query method reads this one template, so it must
	 * be set before any call.
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return namedParameterJdbcTemplate;
	}

	/**
	 * Lets the template be replaced without field injection; any later query uses the new
	 * instance.
	 */
	public void setNamedParameterJdbcTemplate(NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
		this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
	}

	/**
	 * Inserts one booking and returns the affected row count: 1 on success, 0 when the template
	 * throws, because the exception is only printed.
	 */
	@Override
	public int insertBooking(Booking book) {

		// Each `:name` placeholder must have a value of the same name in `sps`; a missing key
		// makes the template throw, which the catch below turns into a return of 0.
		String sql = "INSERT INTO booking (id, order_num, order_status, user_idnumber, user_name, user_phone, hotel_id, hotel_name, hotel_hposition, hotel_hposition_wens, hotel_phone, hotel_manager_id, hotel_person, hotel_township, hotel_config, hotel_type, hotel_is_canorder, house_id, house_name, house_config, house_unit_price, house_total_price, house_order_number, house_areas, house_remake, order_start_time, order_end_time, order_live_time, order_remake, create_time, create_userid, update_time, pay_time, pay_account, pay_way, refund_way, refund_amount, refund_time, check_out_time, remake, is_delete) VALUES (:id, :order_num, :order_status, :user_idnumber, :user_name, :user_phone, :hotel_id, :hotel_name, :hotel_hposition, :hotel_hposition_wens, :hotel_phone, :hotel_manager_id, :hotel_person, :hotel_township, :hotel_config, :hotel_type, :hotel_is_canorder, :house_id, :house_name, :house_config, :house_unit_price, :house_total_price, :house_order_number, :house_areas, :house_remake, :order_start_time, :order_end_time, :order_live_time, :order_remake, :create_time, :create_userid, :update_time, :pay_time, :pay_account, :pay_way, :refund_way, :refund_amount, :refund_time, :check_out_time, :remake, :is_delete)";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("order_num", book.getOrderNum());
		sps.addValue("order_status", book.getOrderStatus());
		sps.addValue("user_idnumber", book.getUserIdnumber());
		sps.addValue("user_name", book.getUserName());
		sps.addValue("user_phone", book.getUserPhone());
		sps.addValue("hotel_id", book.getHotelId());
		sps.addValue("hotel_name", book.getHotelName());
		sps.addValue("hotel_hposition", book.getHotelHposition());
		sps.addValue("hotel_hposition_wens", book.getHotelHpositionWens());
		sps.addValue("hotel_phone", book.getHotelPhone());
		sps.addValue("hotel_person", book.getHotelPerson());
		sps.addValue("hotel_township", book.getHotelTownship());
		sps.addValue("hotel_config", book.getHotelConfig());
		sps.addValue("hotel_type", book.getHotelType());
		sps.addValue("hotel_is_canorder", book.getHotelIsCanorder());
		sps.addValue("hotel_manager_id", book.getHotelManagerId());
		sps.addValue("house_id", book.getHouseId());
		sps.addValue("house_name", book.getHouseName());
		sps.addValue("house_config", book.getHouseConfig());
		sps.addValue("house_unit_price", book.getHouseUnitPrice());
		sps.addValue("house_total_price", book.getHouseTotalPrice());
		sps.addValue("house_order_number", book.getHouseOrderNumber());
		sps.addValue("house_areas", book.getHouseAreas());
		sps.addValue("house_remake", book.getHouseRemake());
		sps.addValue("order_start_time", book.getOrderStartTime());
		sps.addValue("order_end_time", book.getOrderEndTime());
		sps.addValue("order_live_time", book.getOrderLiveTime());
		sps.addValue("order_remake", book.getOrderRemake());
		sps.addValue("create_time", book.getCreateTime());
		sps.addValue("create_userid", book.getCreateUserid());
		sps.addValue("update_time", book.getUpdateTime());
		sps.addValue("pay_time", book.getPayTime());
		sps.addValue("pay_account", book.getPayAccount());
		sps.addValue("pay_way", book.getPayWay());
		sps.addValue("refund_way", book.getRefundWay());
		sps.addValue("refund_amount", book.getRefundAmount());
		sps.addValue("refund_time", book.getRefundTime());
		sps.addValue("check_out_time", book.getCheckOutTime());
		sps.addValue("remake", book.getRemake());
		// New rows always get is_delete 1, ignoring the bean's own value; every listing and
		// summary query below filters on is_delete=1, so they include the new row.
		sps.addValue("is_delete", 1);
		// A caller-supplied id is kept as is; only a null id gets a generated one. The generated
		// id is bound but not written back to `book`, so the caller cannot read it from the bean.
		if (book.getId() == null) {
			sps.addValue("id", UUIDUtil.generateID());
		} else {
			sps.addValue("id", book.getId());
		}
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * Overwrites every column of the row whose id matches `book.getId()`, including create_time
	 * and is_delete, so fields left null on the bean become NULL in the table. Returns 0 if no row
	 * matches, including a null id, or if the update throws.
	 */
	@Override
	public int updateBooking(Booking book) {
		String sql = "UPDATE booking SET  order_num = :order_num, order_status = :order_status, user_idnumber = :user_idnumber, user_name = :user_name, user_phone = :user_phone, hotel_id = :hotel_id, hotel_name = :hotel_name, hotel_hposition = :hotel_hposition, hotel_hposition_wens = :hotel_hposition_wens, hotel_phone = :hotel_phone, hotel_manager_id = :hotel_manager_id, hotel_person = :hotel_person, hotel_township = :hotel_township, hotel_config = :hotel_config, hotel_type = :hotel_type, hotel_is_canorder = :hotel_is_canorder, house_id = :house_id, house_name = :house_name, house_config = :house_config, house_unit_price = :house_unit_price, house_total_price = :house_total_price, house_order_number = :house_order_number, house_areas = :house_areas, house_remake = :house_remake, order_start_time = :order_start_time, order_end_time = :order_end_time, order_live_time = :order_live_time, order_remake = :order_remake, create_time = :create_time, create_userid = :create_userid, update_time = :update_time, pay_time = :pay_time,pay_account = :pay_account, pay_way = :pay_way, refund_way = :refund_way,refund_amount = :refund_amount, refund_time = :refund_time, check_out_time = :check_out_time, remake = :remake, is_delete = :is_delete  WHERE id = :id";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("order_num", book.getOrderNum());
		sps.addValue("order_status", book.getOrderStatus());
		sps.addValue("user_idnumber", book.getUserIdnumber());
		sps.addValue("user_name", book.getUserName());
		sps.addValue("user_phone", book.getUserPhone());
		sps.addValue("hotel_id", book.getHotelId());
		sps.addValue("hotel_name", book.getHotelName());
		sps.addValue("hotel_hposition", book.getHotelHposition());
		sps.addValue("hotel_hposition_wens", book.getHotelHpositionWens());
		sps.addValue("hotel_phone", book.getHotelPhone());
		sps.addValue("hotel_person", book.getHotelPerson());
		sps.addValue("hotel_township", book.getHotelTownship());
		sps.addValue("hotel_config", book.getHotelConfig());
		sps.addValue("hotel_type", book.getHotelType());
		sps.addValue("hotel_is_canorder", book.getHotelIsCanorder());
		sps.addValue("hotel_manager_id", book.getHotelManagerId());
		sps.addValue("house_id", book.getHouseId());
		sps.addValue("house_name", book.getHouseName());
		sps.addValue("house_config", book.getHouseConfig());
		sps.addValue("house_unit_price", book.getHouseUnitPrice());
		sps.addValue("house_total_price", book.getHouseTotalPrice());
		sps.addValue("house_order_number", book.getHouseOrderNumber());
		sps.addValue("house_areas", book.getHouseAreas());
		sps.addValue("house_remake", book.getHouseRemake());
		sps.addValue("order_start_time", book.getOrderStartTime());
		sps.addValue("order_end_time", book.getOrderEndTime());
		sps.addValue("order_live_time", book.getOrderLiveTime());
		sps.addValue("order_remake", book.getOrderRemake());
		sps.addValue("create_time", book.getCreateTime());
		sps.addValue("create_userid", book.getCreateUserid());
		sps.addValue("update_time", book.getUpdateTime());
		sps.addValue("pay_time", book.getPayTime());
		sps.addValue("pay_account", book.getPayAccount());
		sps.addValue("pay_way", book.getPayWay());
		sps.addValue("refund_way", book.getRefundWay());
		sps.addValue("refund_amount", book.getRefundAmount());
		sps.addValue("refund_time", book.getRefundTime());
		sps.addValue("check_out_time", book.getCheckOutTime());
		sps.addValue("remake", book.getRemake());
		// Unlike insert, is_delete comes from the bean, so an update can set a row to a value the
		// is_delete=1 queries no longer return.
		sps.addValue("is_delete", book.getIsDelete());
		sps.addValue("id", book.getId());
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * Physically removes the row rather than changing is_delete; returns 1 if a row was deleted, 0
	 * if none matched or the statement threw.
	 */
	@Override
	public int delBooking(int id) {
		String sql = "DELETE FROM `booking` WHERE id = :id ";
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
	 * Returns the first mapped row, or null when nothing matches or the query throws; the two
	 * cases cannot be told apart.
	 */
	@Override
	public Booking getById(int id) {
		String sql = "SELECT * FROM `booking` WHERE id = :id ";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);
		List<Booking> list = null;
		try {
			// `BeanPropertyRowMapper` matches snake_case columns to camelCase `Booking`
			// properties, for example order_num to orderNum; columns without a property are
			// skipped.
			list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper(Booking.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * Returns one page of bookings, newest create_time first, each with the township name joined
	 * from hotel_dict. `page` is 1-based. Errors are not caught here and propagate to the caller.
	 */
	@Override
	public List<Booking> queryPage(String sqlx, int page, int rows) {
		// Converts the page number to a row offset: page 3 with 10 rows gives start 20, so
		// MySQL-style `limit 20,10` returns rows 21 to 30.
		int start = (page - 1) * rows;
		// The left join keeps bookings whose hotel_township has no dictionary entry, with
		// hotel_township_name then NULL. `sqlx` lands between the filter and ORDER BY, so it may
		// add only WHERE conditions, starting with AND.
		String sql = "SELECT a.*,b.name hotel_township_name FROM booking a left join hotel_dict b on a.hotel_township = b.id WHERE is_delete=1 " + sqlx + " ORDER BY create_time DESC limit :start,:rows ";
		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("start", start);
		sps.addValue("rows", rows);
		List<Booking> list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper(Booking.class));
		// An empty page becomes null rather than an empty list, so callers must null-check before
		// iterating.
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	/**
	 * Counts the rows that `queryPage` pages through for the same `sqlx`, ignoring the join;
	 * errors propagate because nothing is caught.
	 */
	@Override
	public int queryTotal(String sqlx) {
		String sql = "SELECT count(*) FROM`booking` where is_delete=1 " + sqlx;
		MapSqlParameterSource sps = new MapSqlParameterSource();
		return namedParameterJdbcTemplate.queryForInt(sql, sps);
	}

	/**
	 * Returns all matching bookings unpaged, or null when there are none or the query throws.
	 */
	@Override
	public List<Booking> queryList(String sqlx) {
		// Adds a computed order_name column that maps order_status 1 through 9 to a text label,
		// with a fallback label for any other value; it reaches the bean only if `Booking` has a
		// matching property.
		String sql = "SELECT *,case when order_status=1 then '待支付' when order_status=2 then '已支付' when order_status=3 then '待入住' when order_status=4 then '已入住' when order_status=5 then '已消费' when order_status=6 then '支付超时' when order_status=7 then '已取消' when order_status=8 then '已退单' when order_status=9 then '已退款' else '无状态' end order_name FROM `booking` WHERE is_delete=1 " + sqlx;
		List<Booking> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper(Booking.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	/**
	 * Totals pay_account over matching rows by mapping the single aggregate row onto a `Booking`
	 * and reading its payAccount.
	 */
	@Override
	public Double sumAccount(String sqlx) {
		// `sqlx` is appended with no separating space after `is_delete=1`, so it must begin with
		// whitespace. SUM over zero rows yields NULL, so the result is null when nothing matches.
		String sql = "select sum(pay_account) pay_account from booking where is_delete=1" + sqlx;
		List<Booking> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper(Booking.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0).getPayAccount();
		}
		return null;
	}

	/**
	 * Builds a one-row summary in a single aggregate query; without GROUP BY it always returns
	 * exactly one row, even when no booking matches.
	 */
	@Override
	public BookTypeEto getBookStatusSum(String sqlx) {
		// Aliases match `BookTypeEto` property names. pendingOrderSum counts status 2, orderSum
		// counts all rows, and consumerOrderSum and sumAccount count and total pay_account for
		// status 5. The ifnull wrappers turn empty sums into 0. For example, statuses 2, 5 and 5
		// paying 100 and 50 give 1, 3, 2 and 150. As in `sumAccount`, `sqlx` must start with a
		// space.
		String sql = "select ifnull(sum(case when order_status = 2 then 1 else 0 end),0) pendingOrderSum,count(1) orderSum,ifnull(sum(case when  order_status = 5 then 1 else 0 end),0) consumerOrderSum,ifnull(sum(case when  order_status = 5 then pay_account else 0 end),0) sumAccount from booking where is_delete=1" + sqlx;
		List<BookTypeEto> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper(BookTypeEto.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
