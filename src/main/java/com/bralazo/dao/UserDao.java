/*
 * Declares Users persistence: insert, full or partial update, delete, lookup by num, user id or
 * openid, setting the openid for a user id, and paging with a count.
 */
package com.bralazo.dao;

import com.bralazo.Model.weixin.Users;

import java.util.List;

public interface UserDao {

	int insert(Users users);

	int update(Users users);
	
	int updateUserByParam(Users users);

	int del(int id);
	
	Users queryByNum(String num);

	int updateOpenid(String openid, String userId);
	
	Users queryByUserId(String userId);
	
	Users queryByOpenid(String openid);
	
	int queryUserTotal(String condition);
	
	List<Users> queryUserPage(String condition,int page,int rows);
	
}
