/*
 * Carries one row of the admin table, a platform administrator, as a plain bean. Each field has a
 * getter and setter that store and return it unchanged, with no checks, defaults or shared state,
 * so whoever fills it decides what is valid.
 */
package com.bralazo.Model;

/**
 * 平台管理员，表 admin
 */
public class Admin {

    private Integer id;

    private String adminName;

    private String userName;

    private String phone;

    /**
     * Kept exactly as set. Nothing in this class hashes or compares it, so whether it holds plain
     * text or a digest such as PwdDefind.encode produces depends on the caller.
     */
    private String password;

    /**
     * An Integer here while AdminManager keeps its level as a String, so values moved between the
     * two need a conversion such as Func.parseInt.
     */
    private Integer level;

    // 逗号分隔的 admin_power id
    private String adminPower;

    private String remark;

    private Integer createId;

    /**
     * Dates are plain text, not Date, so nothing here parses or orders them.
     */
    private String createDate;

    private String modifyDate;

    // 0 删除 1 正常
    private Integer status;

    private String openid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getAdminPower() {
        return adminPower;
    }

    public void setAdminPower(String adminPower) {
        this.adminPower = adminPower;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
     * Returns null when never set; unboxing that into an int, for example in getStatus() == 1,
     * throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
