/*
 * Spring service over BookDao for bookings. Most methods delegate directly. cancelBooking and
 * delBooking(String) load a booking by a string id, apply rules, change fields and write the whole
 * booking back with updateBooking. Both return null on success or a message string on failure.
 * queryByOrder builds a quoted order-number filter and returns its first match.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.Booking;
import com.bralazo.Until.DateUtil;
import com.bralazo.Until.Enum.OrderEnum;
import com.bralazo.Until.Enum.PayEnum;
import com.bralazo.Until.Func;
import com.bralazo.dao.BookDao;
import com.bralazo.dto.BookTypeEto;
import com.bralazo.dto.IPage;
import com.bralazo.service.AdminManagerService;
import com.bralazo.service.BookService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("BookService")
public class BookImplService implements BookService {

    @Resource
    public BookDao bookDao;

    /**
     * Used only inside cancelBooking, where the hotel manager of the booking is looked up by id.
     */
    @Resource
    public AdminManagerService adminManagerService;

    @Override
    public int insertBooking(Booking book) {
        return bookDao.insertBooking(book);
    }

    @Override
    public int updateBooking(Booking book) {
        return bookDao.updateBooking(book);
    }

    @Override
    public int delBooking(int id) {
        return bookDao.delBooking(id);
    }

    @Override
    public Booking getById(int id) {
        return bookDao.getById(id);
    }

    @Override
    public IPage<Booking> queryPage(String sqlx, int page, int rows) {
        IPage<Booking> iPage = new IPage<>();
        List<Booking> bookList = bookDao.queryPage(sqlx, page, rows);
        int total = bookDao.queryTotal(sqlx);
        iPage.setPageList(bookList);
        iPage.setPage(page);
        // Rounds up so a short final page counts: 5 bookings at 2 rows gives 2.5, then 3 pages.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }

    @Override
    public List<Booking> queryList(String sqlx) {
        return bookDao.queryList(sqlx);
    }

    @Override
    public Booking getOen(String sqlx) {
        List<Booking> list = bookDao.queryList(sqlx);
        // Null or empty lists give null; otherwise only the first booking is returned.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public Double sumAccount(String sqlx) {
        return bookDao.sumAccount(sqlx);
    }

    @Override
    public BookTypeEto getBookStatusSum(String sqlx) {
        return bookDao.getBookStatusSum(sqlx);
    }

    @Override
    public String cancelBooking(String bookingId) throws Exception {
        // Each refusal returns a message and each successful change returns null, so callers test
        // the result for null instead of catching an exception.
        if (Func.checkNull(bookingId))  {
            return "未传入订单id";
        }
        Booking book = bookDao.getById(Func.parseInt(bookingId));
        if (book == null) {
            return "无此订单，请重新查询";
        }
        // A hotelIsCanorder value of 2 blocks cancellation before the order status is even read.
        if (Func.parseInt(book.getHotelIsCanorder()) == 2) {
            return "商家设置不可取消订单，请联系商家";
        }
        adminManagerService.getById(Func.parseInt(book.getHotelManagerId()));
        // Only statuses 1, 2 and 3 lead to a change; any other status falls through to the final
        // message and nothing is saved.
        int status = Func.parseInt(book.getOrderStatus());
        // Status 1 moves the order to PayEnum.SEVEN's number, and no refund details are set.
        if (status == 1) {
            book.setOrderStatus(Func.parseStr(PayEnum.SEVEN.getNum()));
            book.setUpdateTime(DateUtil.getFormatPaternDate(new Date()));
            book.setRemake(Func.parseStr(PayEnum.FIVE.getNum()));
            // The whole loaded booking is written back, carrying the new status, update time and
            // remake value.
            bookDao.updateBooking(book);
            return null;
        }
        // Statuses 2 and 3 move to PayEnum.TEN's number instead, and they also get a refund way
        // when money was paid.
        if (status == 2 || status == 3) {
            book.setOrderStatus(Func.parseStr(PayEnum.TEN.getNum()));
            book.setUpdateTime(DateUtil.getFormatPaternDate(new Date()));
            book.setRemake(Func.parseStr(PayEnum.FIVE.getNum()));
            if (book.getPayAccount() > 0) {             //支付金额大于0 申请退款
                // Stores the enum constant's name, since toString on an enum constant returns its
                // declared name.
                book.setRefundWay(OrderEnum.微信退款.toString());
            }
            bookDao.updateBooking(book);
            return null;
        }
        return  "当前状态下，不可取消订单";
    }

    @Override
    public String delBooking(String bookingId) {
        if (Func.checkNull(bookingId))  {
            return "未传入订单id";
        }
        Booking book = bookDao.getById(Func.parseInt(bookingId));
        if (book == null) {
            return "无此订单，请重新查询";
        }
        // Deletion here only sets isDelete to 0 and saves the booking, leaving the row in place.
        // By contrast, delBooking(int) hands the id to bookDao.delBooking.
        book.setIsDelete(0);
        book.setUpdateTime(DateUtil.getFormatPaternDate(new Date()));
        bookDao.updateBooking(book);
        return null;
    }

    @Override
    public Booking queryByOrder(String orderNum) {
        // escape the value before it is placed inside the SQL string literal
        String safeOrderNum = orderNum == null ? null : orderNum.replace("\\", "\\\\").replace("'", "''");
        // For example, O'Neil becomes O''Neil inside the quotes. A null orderNum becomes the text
        // null in the filter, because string concatenation writes null that way.
        List<Booking> list = bookDao.queryList("and order_num = '"+safeOrderNum+"'");
        // Returns the first booking with that order number, or null when none matches.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
