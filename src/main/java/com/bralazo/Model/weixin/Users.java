/*
 * Carries one row of users, a WeChat-side user with a name, card number, phone, openid and
 * creation time, as a plain bean with no checks.
 */
package com.bralazo.Model.weixin;

/**
 * 微信端用户，表 users
 */
public class Users {

    private Integer id;

    private String userName;

    private String cardNumber;

    private String phone;

    /**
     * A String like the openid fields of Admin and AdminManager; nothing here checks that it is
     * set or unique.
     */
    private String openid;

    /**
     * Text, not Date, so nothing here parses it.
     */
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
