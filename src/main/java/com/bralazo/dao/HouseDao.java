/*
 * Declares house persistence: insert, update, delete, lookup by id, paging with a count, and a
 * full list. It adds a paged HouseSumEto summary filtered by two condition strings, with its own
 * count, and an int total for one hotel id.
 */
package com.bralazo.dao;

import com.bralazo.Model.House;
import com.bralazo.dto.HouseSumEto;

import java.util.List;

public interface HouseDao {

	int insertHouse(House house);

	int updateHouse(House house);

	int delHouse(int id);
	
	House getById(int id);
	
	List<House> queryPage(String condition,int page, int rows);
	
	int queryTotal(String condition);
	
	List<House> queryList(String condition);

	List<HouseSumEto> queryPageHouseSum(String condition, String createCondition, int page, int rows);

	int queryPageHouseSumTotal(String condition, String createCondition);

	int getHouseSum(int hotelId);
}
