/*
 * Declares booking persistence: insert, update, delete, lookup by id, paging with a matching
 * count, a full list, and an amount sum and a status summary for a condition.
 */
package com.bralazo.dao;

import com.bralazo.Model.Booking;
import com.bralazo.dto.BookTypeEto;

import java.util.List;

public interface BookDao {

	int insertBooking(Booking booking);

	int updateBooking(Booking booking);

	int delBooking(int id);
	
	Booking getById(int id);
	
	List<Booking> queryPage(String condition,int page, int rows);
	
	int queryTotal(String condition);
	
	List<Booking> queryList(String condition);

	Double sumAccount(String condition);

    BookTypeEto getBookStatusSum(String string);

}
