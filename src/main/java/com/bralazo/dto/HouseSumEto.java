/*
 * Holds, for one room type on one day, the room total and how many rooms are left, locked, due to
 * arrive and booked. It is a plain holder, so the figures are only as consistent as the code that
 * sets them.
 */
package com.bralazo.dto;

/**
 * 某日各房型的房间统计
 */
public class HouseSumEto {

    /**
     * The day the figures are for, kept as a string.
     */
    private String orderStartTime;

    /**
     * Name of the room type counted.
     */
    private String houseName;

    // 房间数
    private Integer houseNum;

    // 剩余
    private Integer houseResidueNum;

    // 锁定（待支付、已支付）
    private Integer houseLockNum;

    // 待入住
    private Integer houseDueNum;

    // 已预订
    private Integer houseOrderNumber;

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Integer getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(Integer houseNum) {
        this.houseNum = houseNum;
    }

    public Integer getHouseResidueNum() {
        return houseResidueNum;
    }

    public void setHouseResidueNum(Integer houseResidueNum) {
        this.houseResidueNum = houseResidueNum;
    }

    public Integer getHouseLockNum() {
        return houseLockNum;
    }

    public void setHouseLockNum(Integer houseLockNum) {
        this.houseLockNum = houseLockNum;
    }

    public Integer getHouseDueNum() {
        return houseDueNum;
    }

    public void setHouseDueNum(Integer houseDueNum) {
        this.houseDueNum = houseDueNum;
    }

    public Integer getHouseOrderNumber() {
        return houseOrderNumber;
    }

    public void setHouseOrderNumber(Integer houseOrderNumber) {
        this.houseOrderNumber = houseOrderNumber;
    }
}
