/*
 * Carries one row of booking, an order, as a getter/setter bean with no logic. Besides hotelId and
 * houseId it holds its own copies of hotel and room details such as name, position, phone,
 * township, type, price and areas. An order therefore keeps whatever values were set on it, even
 * if the Hotel or House they came from changes later. The status is a String code, money values
 * are Double and every time is text, so callers convert and compare them; nothing here computes
 * one field from another.
 */
package com.bralazo.Model;

/**
 * 订单，表 booking
 */
public class Booking {

    private Integer id;

    /**
     * Text, so leading zeros or letters survive; nothing in this class generates or checks it.
     */
    private String orderNum;

    // 1 待支付 2 已支付 3 待入住 4 已入住 5 已消费 6 支付超时 7 已取消 8 已退单 9 已退款
    private String orderStatus;

    private String orderName;

    private String userIdnumber;

    private String userName;

    private String userPhone;

    /**
     * An Integer like Hotel.id, while hotelManagerId below is a String.
     */
    private Integer hotelId;

    private String hotelName;

    private String hotelHposition;

    private String hotelHpositionWens;

    private String hotelPhone;

    /**
     * A String although Hotel.managerId and AdminManager.managerId are Integer, so copying needs
     * String.valueOf and comparing needs a parse, e.g. Func.parseInt("8") gives 8 and a blank
     * value becomes 0.
     */
    private String hotelManagerId;

    private String hotelPerson;

    /**
     * A String like AdminManager.hotelTownship. hotelTownshipName beside it is a separate value,
     * with nothing keeping them in step.
     */
    private String hotelTownship;

    private String hotelTownshipName;

    private String hotelConfig;

    private String hotelType;

    // 2 不可取消
    private String hotelIsCanorder;

    private Integer houseId;

    private String houseName;

    private String houseConfig;

    /**
     * Money is Double, so sums carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004;
     * round before showing or comparing amounts.
     */
    private Double houseUnitPrice;

    /**
     * Stored, not derived. Nothing here ties it to houseUnitPrice or houseOrderNumber, so a caller
     * that changes one must set this too.
     */
    private Double houseTotalPrice;

    private Integer houseOrderNumber;

    private String houseAreas;

    private String houseRemake;

    /**
     * Times are text. If filled by DateUtil.getFormatPaternDate, the fixed-width,
     * largest-unit-first layout makes String.compareTo order them by time, which other formats do
     * not.
     */
    private String orderStartTime;

    private String orderEndTime;

    /**
     * A time kept apart from orderStartTime and orderEndTime, also as text.
     */
    private String orderLiveTime;

    private String orderRemake;

    private String createTime;

    private String createUserid;

    private String updateTime;

    private String payTime;

    /**
     * A Double like the prices, with the same rounding behaviour; null means not set, not zero.
     */
    private Double payAccount;

    private String payWay;

    /**
     * Text, so an OrderEnum constant must be turned into a String, e.g. by name(), before it fits
     * here.
     */
    private String refundWay;

    /**
     * Separate from payAccount; null when no refund value has been set.
     */
    private Double refundAmount;

    private String refundTime;

    private String checkOutTime;

    /**
     * A third free-text field, apart from orderRemake and houseRemake.
     */
    private String remake;

    // 0 已删除 1 正常
    private Integer isDelete;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns the code as text, e.g. "2" for paid, so compare with "2".equals(...). The String
     * never equals an Integer, and an unset status returns null.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getUserIdnumber() {
        return userIdnumber;
    }

    public void setUserIdnumber(String userIdnumber) {
        this.userIdnumber = userIdnumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getHotelId() {
        return hotelId;
    }

    public void setHotelId(Integer hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelHposition() {
        return hotelHposition;
    }

    public void setHotelHposition(String hotelHposition) {
        this.hotelHposition = hotelHposition;
    }

    public String getHotelHpositionWens() {
        return hotelHpositionWens;
    }

    public void setHotelHpositionWens(String hotelHpositionWens) {
        this.hotelHpositionWens = hotelHpositionWens;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public String getHotelManagerId() {
        return hotelManagerId;
    }

    public void setHotelManagerId(String hotelManagerId) {
        this.hotelManagerId = hotelManagerId;
    }

    public String getHotelPerson() {
        return hotelPerson;
    }

    public void setHotelPerson(String hotelPerson) {
        this.hotelPerson = hotelPerson;
    }

    public String getHotelTownship() {
        return hotelTownship;
    }

    public void setHotelTownship(String hotelTownship) {
        this.hotelTownship = hotelTownship;
    }

    public String getHotelTownshipName() {
        return hotelTownshipName;
    }

    public void setHotelTownshipName(String hotelTownshipName) {
        this.hotelTownshipName = hotelTownshipName;
    }

    public String getHotelConfig() {
        return hotelConfig;
    }

    public void setHotelConfig(String hotelConfig) {
        this.hotelConfig = hotelConfig;
    }

    public String getHotelType() {
        return hotelType;
    }

    public void setHotelType(String hotelType) {
        this.hotelType = hotelType;
    }

    /**
     * Text here while Hotel.isCanorder is an Integer, so the no-cancel value is "2" in this class
     * and the number 2 in Hotel; "2".equals(getHotelIsCanorder()) is the test here.
     */
    public String getHotelIsCanorder() {
        return hotelIsCanorder;
    }

    public void setHotelIsCanorder(String hotelIsCanorder) {
        this.hotelIsCanorder = hotelIsCanorder;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseConfig() {
        return houseConfig;
    }

    public void setHouseConfig(String houseConfig) {
        this.houseConfig = houseConfig;
    }

    public Double getHouseUnitPrice() {
        return houseUnitPrice;
    }

    public void setHouseUnitPrice(Double houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    public Double getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public void setHouseTotalPrice(Double houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
    }

    public Integer getHouseOrderNumber() {
        return houseOrderNumber;
    }

    public void setHouseOrderNumber(Integer houseOrderNumber) {
        this.houseOrderNumber = houseOrderNumber;
    }

    public String getHouseAreas() {
        return houseAreas;
    }

    public void setHouseAreas(String houseAreas) {
        this.houseAreas = houseAreas;
    }

    public String getHouseRemake() {
        return houseRemake;
    }

    public void setHouseRemake(String houseRemake) {
        this.houseRemake = houseRemake;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getOrderLiveTime() {
        return orderLiveTime;
    }

    public void setOrderLiveTime(String orderLiveTime) {
        this.orderLiveTime = orderLiveTime;
    }

    public String getOrderRemake() {
        return orderRemake;
    }

    public void setOrderRemake(String orderRemake) {
        this.orderRemake = orderRemake;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(String createUserid) {
        this.createUserid = createUserid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Double getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(Double payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    /**
     * Per the field's rule, 1 means a live order and 0 a deleted one, the reverse of what the name
     * suggests, so filter on 1 to keep undeleted rows.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
