/*
 * Carries order counts and takings for a list view together with one page of Booking rows; it
 * holds no logic, and whoever fills it sets each total.
 */
package com.bralazo.dto;

import com.bralazo.Model.Booking;

/**
 * 订单统计及分页
 */
public class BookTypeEto {

    // 待接单（已支付）数
    private Integer pendingOrderSum;

    /**
     * Order count, filled by the caller like the other totals.
     */
    private Integer orderSum;

    // 已消费数
    private Integer consumerOrderSum;

    // 已消费金额
    private Double sumAccount;

    /**
     * One page of bookings with its paging figures, as held by IPage.
     */
    private IPage<Booking> bookIPage;

    public Integer getPendingOrderSum() {
        return pendingOrderSum;
    }

    public void setPendingOrderSum(Integer pendingOrderSum) {
        this.pendingOrderSum = pendingOrderSum;
    }

    public Integer getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(Integer orderSum) {
        this.orderSum = orderSum;
    }

    public Integer getConsumerOrderSum() {
        return consumerOrderSum;
    }

    public void setConsumerOrderSum(Integer consumerOrderSum) {
        this.consumerOrderSum = consumerOrderSum;
    }

    public Double getSumAccount() {
        return sumAccount;
    }

    public void setSumAccount(Double sumAccount) {
        this.sumAccount = sumAccount;
    }

    public IPage<Booking> getBookIPage() {
        return bookIPage;
    }

    public void setBookIPage(IPage<Booking> bookIPage) {
        this.bookIPage = bookIPage;
    }
}
