/*
 * Declares user operations on Users: insert, update and delete, and lookups by card number, openid
 * or user id. It also binds an openid to a card number and offers filtered counts and pages.
 */
package com.bralazo.service;

import com.bralazo.Model.weixin.Users;
import com.bralazo.dto.IPage;

public interface UserService {
    int insert(Users users);

    int update(Users users);

    int del(int id);

    Users queryByNum(String card_number);

    int updateOpenid(String openid, String card_number);

    Users queryByOpenid(String openid);

    Users queryByUserId(String userId);

    int queryUserTotal(String sqlStr);

    IPage<Users> queryUserPage(String sqlx, int page, int rows);
}
