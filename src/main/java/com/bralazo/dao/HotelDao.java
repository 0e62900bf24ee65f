/*
 * Declares hotel persistence: insert, update, delete, and lookup by id or manager id. It also
 * covers plain or price-based paging, each with its own count, plus a full list.
 */
package com.bralazo.dao;

import com.bralazo.Model.Hotel;

import java.util.List;

public interface HotelDao {

	int insertHotel(Hotel hotel);

	int updateHotel(Hotel hotel);

	int delHotel(int id);

	Hotel getById(int id);

	Hotel getByManagerId(int id);
	
	List<Hotel> queryPage(String condition,int page, int rows);
	
	int queryTotalPrice(String condition);
	
	int queryTotal(String condition);
	
	List<Hotel> queryList(String condition);

	List<Hotel> queryPagePrice(String condition, int page, int rows);
}
