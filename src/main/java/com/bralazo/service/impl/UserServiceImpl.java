/*
 * Spring service that forwards every Users operation to the injected UserDao. queryUserPage is the
 * only method that adds logic. It pairs a filtered page query with queryUserTotal over the same
 * filter and wraps both in an IPage.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.weixin.Users;
import com.bralazo.dao.UserDao;
import com.bralazo.dto.IPage;
import com.bralazo.service.UserService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("UserService")
public class UserServiceImpl implements UserService {

    @Resource
    public UserDao userDao;

    @Override
    public int insert(Users users) {
        return userDao.insert(users);
    }

    @Override
    public int update(Users users) {
        return userDao.update(users);
    }

    @Override
    public int del(int id) {
        return userDao.del(id);
    }

    @Override
    public Users queryByNum(String card_number) {
        return userDao.queryByNum(card_number);
    }

    @Override
    public int updateOpenid(String openid, String card_number) {
        // Argument order matters: the openid comes first and the card number second, as the DAO
        // receives them.
        return userDao.updateOpenid(openid,card_number);
    }

    @Override
    public Users queryByOpenid(String openid) {
        return userDao.queryByOpenid(openid);
    }

    @Override
    public Users queryByUserId(String userId) {
        return userDao.queryByUserId(userId);
    }

    @Override
    public int queryUserTotal(String sqlStr) {
        // The same count query also supplies the total inside queryUserPage.
        return userDao.queryUserTotal(sqlStr);
    }

    @Override
    public IPage<Users> queryUserPage(String sqlx, int page, int rows) {
        IPage<Users> iPage = new IPage<>();
        List<Users> usersList = userDao.queryUserPage(sqlx,page,rows);
        // Counted with the page's own filter, so total covers every matching user, not just the
        // returned rows.
        int total = userDao.queryUserTotal(sqlx);
        iPage.setPageList(usersList);
        iPage.setPage(page);
        // Rounds up so the last partial page counts: 21 users at 10 rows gives 2.1, then 3 pages,
        // and 0 users gives 0 pages.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }
}
