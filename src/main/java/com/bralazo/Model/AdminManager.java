/*
 * Carries one row of admin_manager, a homestay merchant account, as a getter/setter bean with no
 * logic. Besides its own values it holds a list of FileInfo attachments, whose linkId names the
 * account they belong to. The township is kept both as hotelTownship and as hotelTownshipName, and
 * nothing here keeps the two in step.
 */
package com.bralazo.Model;

import java.util.List;

/**
 * 民宿商家账号，表 admin_manager
 */
public class AdminManager {

    private Integer id;

    // 所属民宿超级管理员id，超级管理员为自身id
    private Integer managerId;

    private String adminName;

    /**
     * Stored exactly as set; no hashing or validation happens in this class.
     */
    private String password;

    private String hotelName;

    // hotel_dict 中乡镇的id
    private String hotelTownship;

    /**
     * hotelTownship is a String while HotelDict.id is an Integer, so looking the township up means
     * converting, e.g. Func.parseInt("12") gives 12 and a blank value gives 0.
     */
    private String hotelTownshipName;

    private String corpnName;

    private String corpnPhone;

    /**
     * Text here, unlike the Integer level in Admin.
     */
    private String level;

    /**
     * Same String type as Admin.adminPower; nothing in this class splits or checks it.
     */
    private String adminPower;

    private String bankCard;

    private String cardName;

    private String bankName;

    private Integer createId;

    private String createDate;

    private String modifyDate;

    // 0 删除 1 正常 2 冻结
    private Integer status;

    private String remark;

    private String openid;

    /**
     * Null until setFileInfoList is called.
     */
    private List<FileInfo> fileInfoList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * For a super-admin this equals getId(), per the field's rule. Compare with equals, since ==
     * on two Integer objects compares references and can be false for equal values outside -128 to
     * 127.
     */
    public Integer getManagerId() {
        return managerId;
    }

    public void setManagerId(Integer managerId) {
        this.managerId = managerId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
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

    public String getCorpnName() {
        return corpnName;
    }

    public void setCorpnName(String corpnName) {
        this.corpnName = corpnName;
    }

    public String getCorpnPhone() {
        return corpnPhone;
    }

    public void setCorpnPhone(String corpnPhone) {
        this.corpnPhone = corpnPhone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAdminPower() {
        return adminPower;
    }

    public void setAdminPower(String adminPower) {
        this.adminPower = adminPower;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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
     * Returns null when unset, so test it with equals or a null check before unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public List<FileInfo> getFileInfoList() {
        return fileInfoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list are seen through
     * getFileInfoList.
     */
    public void setFileInfoList(List<FileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }
}
