/*
 * Carries one row of hotel, a homestay, as a getter/setter bean with no logic. managerId links it
 * to a merchant account, and managerPhone and hotelTownshipName are held next to it. Booking has
 * String fields matching many of these, such as hname, hposition, htype, hconfig and isCanorder.
 * Flags and counts are Integer and every time is text, so getters return null for anything unset.
 */
package com.bralazo.Model;

/**
 * 民宿，表 hotel
 */
public class Hotel {

    private Integer id;

    /**
     * An Integer here but a String in Booking.hotelManagerId, so the two need converting to
     * compare.
     */
    private Integer managerId;

    private String coverImg;

    private String hname;

    private String hposition;

    /**
     * Paired with hposition; Booking keeps both as hotelHposition and hotelHpositionWens.
     */
    private String hpositionWens;

    private String htype;

    /**
     * A second status value beside status. The two are separate fields, and nothing here keeps
     * them consistent.
     */
    private Integer hstatus;

    /**
     * openTime, fitupTime, liveTime and leaveTime are plain text, so nothing parses or checks
     * their format.
     */
    private String openTime;

    private String fitupTime;

    private String liveTime;

    private String leaveTime;

    /**
     * Null when unset, not 0.
     */
    private Integer roomNumber;

    private String remark;

    private String hconfig;

    private Integer isOrder;

    private Integer isCheckout;

    private String lockTime;

    /**
     * Integer here, String in Booking.hotelIsCanorder. By Booking's rule 2 means an order cannot
     * be cancelled, tested here as Integer.valueOf(2).equals(getIsCanorder()).
     */
    private Integer isCanorder;

    private Integer createId;

    private String createDate;

    private String modifyDate;

    // 0 删除 1 正常 2 冻结
    private Integer status;

    private String managerPhone;

    /**
     * Only the name is held here; unlike AdminManager there is no hotelTownship id field.
     */
    private String hotelTownshipName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Compare with equals against AdminManager ids, since == on Integer objects compares
     * references.
     */
    public Integer getManagerId() {
        return managerId;
    }

    public void setManagerId(Integer managerId) {
        this.managerId = managerId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getHposition() {
        return hposition;
    }

    public void setHposition(String hposition) {
        this.hposition = hposition;
    }

    public String getHpositionWens() {
        return hpositionWens;
    }

    public void setHpositionWens(String hpositionWens) {
        this.hpositionWens = hpositionWens;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    public Integer getHstatus() {
        return hstatus;
    }

    public void setHstatus(Integer hstatus) {
        this.hstatus = hstatus;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getFitupTime() {
        return fitupTime;
    }

    public void setFitupTime(String fitupTime) {
        this.fitupTime = fitupTime;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public Integer getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(Integer roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHconfig() {
        return hconfig;
    }

    public void setHconfig(String hconfig) {
        this.hconfig = hconfig;
    }

    public Integer getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Integer isOrder) {
        this.isOrder = isOrder;
    }

    public Integer getIsCheckout() {
        return isCheckout;
    }

    public void setIsCheckout(Integer isCheckout) {
        this.isCheckout = isCheckout;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public Integer getIsCanorder() {
        return isCanorder;
    }

    public void setIsCanorder(Integer isCanorder) {
        this.isCanorder = isCanorder;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Returns null when unset, so status 0, 1 or 2 should be compared with equals rather than
     * after unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getHotelTownshipName() {
        return hotelTownshipName;
    }

    public void setHotelTownshipName(String hotelTownshipName) {
        this.hotelTownshipName = hotelTownshipName;
    }
}
