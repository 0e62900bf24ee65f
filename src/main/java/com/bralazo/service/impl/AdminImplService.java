/*
 * Spring service that passes Admin operations to the injected AdminDao, adding only a date stamp
 * on insert and update. queryPage runs a page query and a count query over the same filter and
 * packs both into an IPage with page, rows, total and page count. getOen turns a list query into a
 * single result.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.Admin;
import com.bralazo.Model.AdminPower;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.AdminDao;
import com.bralazo.dto.IPage;
import com.bralazo.service.AdminService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("AdminService")
public class AdminImplService implements AdminService {

    @Resource
    public AdminDao adminDao;

    @Override
    public int insertAdmin(Admin admin) {
        // Sets createDate from UUIDUtil.getNewDate() before the DAO insert, overwriting any value
        // the caller put there.
        admin.setCreateDate(UUIDUtil.getNewDate());
        return adminDao.insertAdmin(admin);
    }

    @Override
    public int updateAdmin(Admin admin) {
        // Stamps modifyDate the same way before every update; createDate is left as the caller
        // passed it.
        admin.setModifyDate(UUIDUtil.getNewDate());
        return adminDao.updateAdmin(admin);
    }

    @Override
    public int delAdmin(int id) {
        return adminDao.delAdmin(id);
    }

    @Override
    public Admin getById(int id) {
        return adminDao.getById(id);
    }

    @Override
    public IPage<Admin> queryPage(String sqlx, int page, int rows) {
        IPage<Admin> iPage = new IPage<>();
        List<Admin> adminList = adminDao.queryPage(sqlx,page,rows);
        // The total is counted separately with the same filter, so it covers every match rather
        // than only the rows of this page.
        int total = adminDao.queryTotal(sqlx);
        iPage.setPageList(adminList);
        iPage.setPage(page);
        // Rounds up so a partial last page counts: total 23 with rows 10 gives 2.3, then 3 pages,
        // and total 0 gives 0.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }

    @Override
    public List<Admin> queryList(String sqlx) {
        return adminDao.queryList(sqlx);
    }

    @Override
    public List<AdminPower> queryTree(String sqlx) {
        return adminDao.queryTree(sqlx);
    }

    @Override
    public Admin getOen(String sqlx) {
        List<Admin> list = adminDao.queryList(sqlx);
        // A null or empty list gives null; with several matches only the first one, in DAO order,
        // is returned.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
