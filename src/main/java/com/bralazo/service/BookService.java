/*
 * Declares Booking operations: create, update, delete and lookup, filtered page, list and single
 * queries, an amount sum and a status summary, plus cancel and delete calls by string id that
 * report failure as a message.
 */
package com.bralazo.service;

import com.bralazo.Model.Booking;
import com.bralazo.dto.BookTypeEto;
import com.bralazo.dto.IPage;

import java.util.List;

public interface BookService {

    int insertBooking(Booking book);

    int updateBooking(Booking book);

    int delBooking(int id);

    Booking getById(int id);

    IPage<Booking> queryPage(String sqlx, int page, int rows);

    List<Booking> queryList(String sqlx);

    Booking getOen(String sqlx);

    Double sumAccount(String sqlx);

    BookTypeEto getBookStatusSum(String sqlx);

    /**
     * In BookImplService this returns null when the booking was changed and a message string when
     * it was not.
     */
    String cancelBooking(String bookingId) throws Exception;

    String delBooking(String bookingId);

    Booking queryByOrder(String orderNum);
}
