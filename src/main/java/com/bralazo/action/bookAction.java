/*
 * Struts action that manages hotel bookings: it moves a booking through its status chain, pages
 * through bookings and checked-out ledger entries with per-status totals, looks up a single
 * booking, and exports filtered lists to .xls files. Struts fills the public fields from request
 * parameters before the action method runs. Each query or export method turns those fields into a
 * SQL condition string, passes it to BookService, and writes a JSON reply straight to the
 * response. Every method returns null, so no result view follows.
 */
package com.bralazo.action;

import com.bralazo.Model.Booking;
import com.bralazo.Model.HotelDict;
import com.bralazo.Model.weixin.Users;
import com.bralazo.Until.Excel.toExcel;
import com.bralazo.Until.ResUtil;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.common.http.Message;
import com.bralazo.dto.BookTypeEto;
import com.bralazo.dto.IPage;
import com.bralazo.service.BookService;
import com.bralazo.service.HotelDictService;
import com.bralazo.service.UserService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;

public class bookAction extends ActionSupport implements ServletRequestAware{

	/**
	 * Struts sets this through setServletRequest before the action method runs; the export methods
	 * use it to find the download folder on disk and to build the download URL.
	 */
	private HttpServletRequest request;
	
	public HttpServletResponse response;
	
	@Resource
	public BookService bookService;
	
	@Resource
	public UserService userService;
	
	@Resource
	public HotelDictService hotelDictService;
	
	/**
	 * page and rows go unchanged to bookService.queryPage together with the condition string; only
	 * the two paged queries read them, and the exports ignore them.
	 */
	public int page; // 第几页
	public int rows; // 每页大小
	
	// 订单id
	public Integer id;
	
	// 类型 1 商家接单 2 商家入住 3 商家退房
	public Integer type;
	
	// 订单状态
	public String orderStatus;
	
	// 负责人ID
	public String managerId;
	
	// 支付开始时间
	public String payStartTime;
	
	// 支付结束时间
	public String payEndTime;
	
	// 台账查询参数
	public String ledgerParam;
	
	// 所属乡镇
	public String hotelTownship;

	// 最小总价
	public String minTotalPrice;
	
	// 最大总价
	public String maxTotalPrice;
	
	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Struts calls this for ServletRequestAware actions, so request is filled in even though
	 * nothing calls setRequest.
	 */
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	public HttpServletResponse getResponse() {
		return response;
	}
	
	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	// 转义 SQL 字符串字面量中的反斜杠和单引号
	private static String escapeSql(String value) {
		// Null passes through unchanged. Only characters that could end or escape a quoted SQL
		// literal are altered.
		if (value == null) {
			return null;
		}
		// Each backslash is doubled and each single quote becomes two, e.g. O'Brien becomes
		// O''Brien and a\b becomes a\\b, so the value stays inside the '...' that callers wrap
		// around it.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Advances a booking one step along the status chain "2"→"3"→"4"→"5", with type choosing the
	 * step (1 accept, 2 check in, 3 check out), and saves it with updateBooking. Only acceptance
	 * pushes a notice to the creator's openid. Replies use code 200 for success, 500 for a missing
	 * id or booking or a failed push, 502 for a refused step or a zero update count, and 205 for
	 * an exception.
	 */
	@SuppressWarnings("unused")
	public String updateBookStatus() {
		
		JSONObject resultJson = new JSONObject();
		
		if (id == null) {
			resultJson.put("message", "请传入订单id");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			return null;
		}
		
		Booking book = bookService.getById(id);
		
		if (book == null) {
			resultJson.put("message", "未查询到订单");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			return null;
		}
		
		// The creator's openid is checked before type is read, so every step, not just acceptance,
		// is refused with 502 when the creator has none.
		Users user = userService.queryByUserId(book.getCreateUserid());
		
		if (user == null || user.getOpenid() == null) {
			resultJson.put("message", "用户openId为空，请该订单用户授权才能操作。");
			resultJson.put("code", 502);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			return null;
		}
		
		// msg is the prefix of the reply text, e.g. "接单" + "成功". sendMsg stays empty except for
		// type 1, and an empty sendMsg is what skips the push below.
		String msg = "";
		
		String sendMsg = "";
		
		try {
			
			// Each case accepts only the status the previous step leaves behind, so one call moves
			// a booking at most one step. A type outside 1 to 3 falls to default, which leaves the
			// booking as loaded; it still goes to updateBooking, and msg stays empty.
			switch (type) {
			case 1:
				//接单
				if (!"2".equals(book.getOrderStatus())) {
					resultJson.put("message", "已支付状态才能接单");
					resultJson.put("code", 502);
					ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
					return null;
				}
				book.setOrderStatus("3");
				book.setUpdateTime(UUIDUtil.getNewDate());
				msg = "接单";
				sendMsg = "商家已接单";
				break;
			case 2:
				// 入住办理
				if (!"3".equals(book.getOrderStatus())) {
					resultJson.put("message", "待入住状态才能办理入住");
					resultJson.put("code", 502);
					ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
					return null;
				}
				book.setOrderStatus("4");
				book.setUpdateTime(UUIDUtil.getNewDate());
				msg = "入住办理";
				break;
			case 3:
				// 退房办理
				if (!"4".equals(book.getOrderStatus())) {
					resultJson.put("message", "已入住状态才能办理退房");
					resultJson.put("code", 502);
					ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
					return null;
				}
				// Checkout also stamps checkOutTime, which both ledger exports print as their last
				// column.
				book.setCheckOutTime(UUIDUtil.getNewDate());
				book.setUpdateTime(UUIDUtil.getNewDate());
				book.setOrderStatus("5");
				msg = "退房";
				break;
			default:
				break;
			}
			
			// A count of 0 is answered with 502 and msg + "失败"; the push is only attempted after a
			// count above 0.
			int count = bookService.updateBooking(book);
			
			if (count > 0) {
				
				if (!"".equals(sendMsg)) {
					
					// Message.send receives the openid, order number, guest name, notice text and
					// the first ten characters of createTime. wxErrorMsg turns the result into
					// text, and only the exact text "请求成功" counts as delivered.
					String errmsg = Message.wxErrorMsg(Message.send(user.getOpenid(), book.getOrderNum(), book.getUserName(), 
						sendMsg, book.getCreateTime().substring(0, 10)));
					
					if ("请求成功".equals(errmsg)) {
						resultJson.put("message", msg + "成功");
						resultJson.put("code", 200);
						ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
						return null;
					} else {
						// The status change was already saved above, so a failed push still
						// reports the step as done, but with code 500 and the push error appended.
						resultJson.put("message", msg + "成功,推送消息失败，原因：" + errmsg);
						resultJson.put("code", 500);
						ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
						return null;
					}
				} else {
					
					resultJson.put("message", msg + "成功");
					resultJson.put("code", 200);
					ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
					return null;
				}
				
			} else {
				resultJson.put("message", msg + "失败");
				resultJson.put("code", 502);
				ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
				return null;
			}
			
		} catch (Exception e) {
			// Any exception from the switch onward, whether in the update or in the push, is
			// printed and answered with code 205.
			e.printStackTrace();
			resultJson.put("message", "未知异常");
			resultJson.put("code", 205);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			return null;
		}
	}

	/**
	 * Returns one page of bookings plus per-status totals, filtered by optional manager, keyword,
	 * status and pay-time range. Every fragment starts with " and ", so any subset of filters
	 * chains together. The same string goes to queryPage and getBookStatusSum, so the totals
	 * describe the same filter as the page.
	 */
	public String quearyBookPage(){
		
		JSONObject resultJson = new JSONObject();
		
		StringBuilder where = new StringBuilder("");
		
		if (managerId != null ) {
			where.append(" and hotel_manager_id = '").append(escapeSql(managerId)).append("'");
		}
		
		// The keyword is matched as a substring of order number, guest name or phone; for example,
		// "138" matches any phone containing 138. The three tests are grouped in parentheses so
		// the ORs stay inside the AND chain.
		if(ledgerParam != null){
			where.append(" and (order_num like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_name like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_phone like '%").append(escapeSql(ledgerParam)).append("%')");
		}
		
		if(orderStatus != null ){
			where.append(" and order_status = '").append(escapeSql(orderStatus)).append("'");
		}
		
		// The pay-time range applies only when both ends are given; a lone start or end is
		// ignored. Both bounds are inclusive and are compared as quoted strings.
		if(payStartTime != null && payEndTime != null){
			
			where.append(" and pay_time >= '").append(escapeSql(payStartTime)).append("'").append(
					" and pay_time <= '").append(escapeSql(payEndTime)).append("'");
			
		}
		
		
		IPage<Booking> bookIPage = bookService.queryPage(where.toString(), page, rows);

		BookTypeEto bookTypeEto = bookService.getBookStatusSum(where.toString());
		
		// The page is attached to the totals object, so data carries both. When getBookStatusSum
		// returns null, the page is dropped and code 500 is sent.
		if(bookTypeEto != null && !"".equals(bookTypeEto)){
			bookTypeEto.setBookIPage(bookIPage);
			resultJson.put("message", "查询分页成功");
			resultJson.put("code", 200);
			resultJson.put("data", bookTypeEto);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}else{
			resultJson.put("message", "查询分页失败");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}
		
		return null;
	}
	
	
	/**
	 * Exports bookings to an .xls file under the webapp's /download/ folder and replies with a
	 * link to it instead of the rows. It uses the same filters as quearyBookPage, except that the
	 * manager condition is always appended.
	 */
	public String toBookExcel(){
		
		JSONObject resultJson = new JSONObject();
		
		StringBuilder where = new StringBuilder("");
		
		where.append(" and hotel_manager_id = '").append(escapeSql(managerId)).append("'");
		
		if(ledgerParam != null){
			where.append(" and (order_num like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_name like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_phone like '%").append(escapeSql(ledgerParam)).append("%')");
		}
		
		if(orderStatus != null ){
			where.append(" and order_status = '").append(escapeSql(orderStatus)).append("'");
		}
		
		if(payStartTime != null && payEndTime != null){
			
			where.append(" and pay_time >= '").append(escapeSql(payStartTime)).append("'").append(
					" and pay_time <= '").append(escapeSql(payEndTime)).append("'");
			
		}
		
		// Exports are not paged: queryList gets the whole condition, and each matching booking
		// becomes one row. Only a null list is refused here.
		List<Booking> list = bookService.queryList(where.toString());
		
		List<Vector> vectorsList = new ArrayList<Vector>();

		if(list == null){
			resultJson.put("code", 500);
			resultJson.put("message","无数据无法导出");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			return null;
		}
		
		for (Booking book : list) {
			
			// Values are added in the same order as the eight header names below, so adding,
			// removing or reordering a column needs the same change in both lists.
			Vector columnValue = new Vector();
			columnValue.add(book.getOrderNum());
			columnValue.add(book.getOrderName());
			columnValue.add(book.getUserName());
			columnValue.add(book.getUserPhone());
			columnValue.add(book.getHouseName());
			// The room count and total price are added as Integer and Double. These conversions
			// run before the try below, so an exception here does not reach the "导出失败" reply.
			columnValue.add(Integer.valueOf(book.getHouseOrderNumber()));
			columnValue.add(Double.valueOf(book.getHouseTotalPrice()));
			columnValue.add(book.getPayTime());
			
			vectorsList.add(columnValue);
			
		}
		// getRealPath maps the web path /download/ to a folder on disk. The file is written there
		// so the link built below can reach it.
		String path = request.getSession().getServletContext().getRealPath("/download/");
		
		try {
			
			Vector columnName = new Vector();
			columnName.add("订单号");
			columnName.add("状态");
			columnName.add("预定人");
			columnName.add("手机号");
			columnName.add("预定房型");
			columnName.add("房间数");
			columnName.add("订单金额（元）");
			columnName.add("支付时间");
			
			// The name joins a prefix, a UUIDUtil.generateID() value and "Report.xls", so each
			// call writes under its own generated name.
			String filePathName = "订单信息" + UUIDUtil.generateID() + "Report.xls";
			
			new toExcel().book(vectorsList, path + filePathName, "sheet1", columnName);
			
			// The link is rebuilt from the host, port and context path the request came in on,
			// always using http. It ends in /download/ plus the file name, matching the folder the
			// file was written to.
			String url = "http://" + request.getServerName() + ":" + request.getServerPort() +
	                request.getSession().getServletContext().getContextPath();

			resultJson.put("downurl", url + "/download/" + filePathName);
			resultJson.put("code", 200);
			resultJson.put("message", "导出成功");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
			resultJson.put("message", "导出失败");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}
		
		
		return null;
	}
	
	
	/**
	 * Pages the ledger, which holds only bookings with order_status 5, the status that checkout in
	 * updateBookStatus sets. It ignores orderStatus and adds township and total-price filters to
	 * the filters of quearyBookPage. The totals and the page share one condition.
	 */
	public String quearyLedgerPage(){
		
		JSONObject resultJson = new JSONObject();
		
		StringBuilder where = new StringBuilder("");
		
		where.append(" and order_status = 5");
		
		if (managerId != null ) {
			where.append(" and hotel_manager_id = '").append(escapeSql(managerId)).append("'");
		}
		
		if(ledgerParam != null){
			where.append(" and (order_num like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_name like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_phone like '%").append(escapeSql(ledgerParam)).append("%')");
		}
		
		if(payStartTime != null && payEndTime != null){
			
			where.append(" and pay_time >= '").append(escapeSql(payStartTime)).append("'").append(
					" and pay_time <= '").append(escapeSql(payEndTime)).append("'");
			
		}
		
		if(hotelTownship != null){
			
			where.append(" and hotel_township = '").append(escapeSql(hotelTownship)).append("'");
			
		}
		
		// Each price bound is inclusive and applies on its own, so a minimum alone gives an
		// open-ended range. Values are compared as quoted strings.
		if(minTotalPrice != null){
			
			where.append(" and house_total_price >= '").append(escapeSql(minTotalPrice)).append("'");
			
		}
		
		if(maxTotalPrice != null){
			
			where.append(" and house_total_price <= '").append(escapeSql(maxTotalPrice)).append("'");
			
		}
		
		IPage<Booking> bookIPage = bookService.queryPage(where.toString(), page, rows);

		BookTypeEto bookTypeEto = bookService.getBookStatusSum(where.toString());
		
		
		if(bookTypeEto != null && !"".equals(bookTypeEto)){
			bookTypeEto.setBookIPage(bookIPage);
			resultJson.put("message", "查询分页成功");
			resultJson.put("code", 200);
			resultJson.put("data", bookTypeEto);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}else{
			resultJson.put("message", "查询分页失败");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}
		
		return null;
	}
	
	
	/**
	 * Replies with the booking for id as data, or with code 500 when id is missing or no booking
	 * is found.
	 */
	public String getById(){
		
		JSONObject resultJson = new JSONObject();
		
		if(id == null){
			resultJson.put("message", "请传入id");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			
			return null;
		}
		
		
		Booking book = bookService.getById(id);
		
		if(book != null){
			
			resultJson.put("message", "查询成功");
			resultJson.put("code", 200);
			resultJson.put("data", book);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			
		}else{
			resultJson.put("message", "未查到用户信息");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
		}
		
		return null;
	}
	
	
	/**
	 * Exports the ledger with the same conditions as quearyLedgerPage, except that the manager
	 * condition is always appended. The amount column comes from payAccount, while the price
	 * filter still tests house_total_price.
	 */
	public String toLedgerExcel(){
		
		JSONObject resultJson = new JSONObject();
		
		StringBuilder where = new StringBuilder("");
		
		where.append(" and order_status = 5");
		
		where.append(" and hotel_manager_id = '").append(escapeSql(managerId)).append("'");
		
		if(ledgerParam != null){
			where.append(" and (order_num like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_name like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_phone like '%").append(escapeSql(ledgerParam)).append("%')");
		}
		
		if(payStartTime != null && payEndTime != null){
			
			where.append(" and pay_time >= '").append(escapeSql(payStartTime)).append("'").append(
					" and pay_time <= '").append(escapeSql(payEndTime)).append("'");
			
		}
		
		if(hotelTownship != null){
			
			where.append(" and hotel_township = '").append(escapeSql(hotelTownship)).append("'");
			
		}
		
		if(minTotalPrice != null){
			
			where.append(" and house_total_price >= '").append(escapeSql(minTotalPrice)).append("'");
			
		}
		
		if(maxTotalPrice != null){
			
			where.append(" and house_total_price <= '").append(escapeSql(maxTotalPrice)).append("'");
			
		}
		
		List<Booking> list = bookService.queryList(where.toString());
		
		List<Vector> vectorsList = new ArrayList<Vector>();

		if(list == null){
			resultJson.put("code", 500);
			resultJson.put("message","无数据无法导出");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			return null;
		}
		
		for (Booking book : list) {
			
			// Six values per row, in the same order as the six header names below.
			Vector columnValue = new Vector();
			columnValue.add(book.getOrderNum());
			columnValue.add(book.getUserName());
			columnValue.add(book.getUserPhone());
			columnValue.add(Integer.valueOf(book.getHouseOrderNumber()));
			columnValue.add(Double.valueOf(book.getPayAccount()));
			columnValue.add(book.getCheckOutTime());
			
			vectorsList.add(columnValue);
			
		}
		String path = request.getSession().getServletContext().getRealPath("/download/");
		
		try {
			
			Vector columnName = new Vector();
			columnName.add("订单号");
			columnName.add("预定人");
			columnName.add("手机号");
			columnName.add("房间数");
			columnName.add("订单金额");
			columnName.add("退房时间");
			
			String filePathName = "台账信息" + UUIDUtil.generateID() + "Report.xls";
			
			new toExcel().book(vectorsList, path + filePathName, "sheet1", columnName);
			
			String url = "http://" + request.getServerName() + ":" + request.getServerPort() +
	                request.getSession().getServletContext().getContextPath();

			resultJson.put("downurl", url + "/download/" + filePathName);
			resultJson.put("code", 200);
			resultJson.put("message", "导出成功");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
			resultJson.put("message", "导出失败");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}
		
		
		return null;
	}

	/**
	 * Works like toLedgerExcel but adds no manager condition, so it covers checked-out bookings of
	 * every manager that match the other filters. It prints township names and hotel names instead
	 * of guest details.
	 */
	public String toLedgerAdmimnExcel(){
		
		JSONObject resultJson = new JSONObject();
		
		StringBuilder where = new StringBuilder("");
		
		where.append(" and order_status = 5");
		
		if(ledgerParam != null){
			where.append(" and (order_num like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_name like '%").append(escapeSql(ledgerParam)).append("%'").append(
				" or user_phone like '%").append(escapeSql(ledgerParam)).append("%')");
		}
		
		if(payStartTime != null && payEndTime != null){
			
			where.append(" and pay_time >= '").append(escapeSql(payStartTime)).append("'").append(
					" and pay_time <= '").append(escapeSql(payEndTime)).append("'");
			
		}
		
		if(hotelTownship != null){
			
			where.append(" and hotel_township = '").append(escapeSql(hotelTownship)).append("'");
			
		}
		
		if(minTotalPrice != null){
			
			where.append(" and house_total_price >= '").append(escapeSql(minTotalPrice)).append("'");
			
		}
		
		if(maxTotalPrice != null){
			
			where.append(" and house_total_price <= '").append(escapeSql(maxTotalPrice)).append("'");
			
		}
		
		List<Booking> list = bookService.queryList(where.toString());
		
		if(list == null){
			resultJson.put("code", 500);
			resultJson.put("message","无数据无法导出");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			return null;
		}

		Map<Integer, String> dictMap = null;
		
		// Township names come from the dictionary rows selected with "and code = 10". The export
		// is refused when none come back, because every row needs a name lookup.
		List<HotelDict> hotelDicts = hotelDictService.queryList("and code = 10");
		
		if(hotelDicts != null && hotelDicts.size() > 0){
			
			// Maps dictionary id to name. If two rows share an id, the merge function keeps the
			// first name, so toMap does not throw IllegalStateException.
			dictMap = hotelDicts.stream().collect(Collectors.toMap(HotelDict::getId,HotelDict::getName,(key1,key2)->key1));
			
		}else{
			resultJson.put("message", "未查到民宿乡镇信息");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
			
			return null;
		}
		
		List<Vector> vectorsList = new ArrayList<Vector>();
		
		for (Booking book : list) {
			
			Vector columnValue = new Vector();
			// The booking's township value is parsed as an Integer and looked up in the map; an id
			// missing from the map gives a null cell instead of an error.
			columnValue.add(dictMap.get(Integer.valueOf(book.getHotelTownship())));
			columnValue.add(book.getHotelName());
			columnValue.add(book.getOrderNum());
			columnValue.add(Double.valueOf(book.getPayAccount()));
			columnValue.add(book.getCheckOutTime());
			
			vectorsList.add(columnValue);
			
		}
		String path = request.getSession().getServletContext().getRealPath("/download/");
		
		try {
			
			Vector columnName = new Vector();
			columnName.add("所属乡镇");
			columnName.add("民宿名称");
			columnName.add("订单号");
			columnName.add("订单金额(元)");
			columnName.add("退房时间");
			
			String filePathName = "台账信息" + UUIDUtil.generateID() + "Report.xls";
			
			new toExcel().book(vectorsList, path + filePathName, "sheet1", columnName);
			
			String url = "http://" + request.getServerName() + ":" + request.getServerPort() +
	                request.getSession().getServletContext().getContextPath();

			resultJson.put("downurl", url + "/download/" + filePathName);
			resultJson.put("code", 200);
			resultJson.put("message", "导出成功");
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
			resultJson.put("message", "导出失败");
			resultJson.put("code", 500);
			ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());
		}
		
		
		return null;
	}
	
}
