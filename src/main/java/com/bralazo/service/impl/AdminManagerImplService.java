/*
 * Spring service that forwards AdminManager operations to the injected AdminManagerDao without
 * changing the objects it receives. queryPage combines a filtered page query with a count query
 * into an IPage. getOen reduces a filtered list to its first element.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.AdminManager;
import com.bralazo.dao.AdminManagerDao;
import com.bralazo.dto.IPage;
import com.bralazo.service.AdminManagerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("AdminManagerService")
public class AdminManagerImplService implements AdminManagerService {

    @Resource
    private AdminManagerDao adminManagerDao;

    @Override
    public int insertAdmin(AdminManager adminManager) {
        // Unlike AdminImplService, no create or modify date is set here; the object reaches the
        // DAO exactly as given.
        return adminManagerDao.insertAdmin(adminManager);
    }

    @Override
    public int updateAdmin(AdminManager adminManager) {
        return adminManagerDao.updateAdmin(adminManager);
    }

    @Override
    public int delAdmin(int id) {
        return adminManagerDao.delAdmin(id);
    }

    @Override
    public AdminManager getById(int id) {
        return adminManagerDao.getById(id);
    }

    @Override
    public IPage<AdminManager> queryPage(String sqlx, int page, int rows) {
        IPage<AdminManager> iPage = new IPage<>();
        List<AdminManager> adminManagerList = adminManagerDao.queryPage(sqlx,page,rows);
        // Counted with the same filter as the page query, so total reflects all matches, not just
        // this page.
        int total = adminManagerDao.queryTotal(sqlx);
        iPage.setPageList(adminManagerList);
        iPage.setPage(page);
        // Page count rounds up, for example 41 matches at 20 rows gives 2.05, then 3 pages.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }

    @Override
    public List<AdminManager> queryList(String sqlx) {
        return adminManagerDao.queryList(sqlx);
    }

    @Override
    public AdminManager getOen(String sqlx) {
        List<AdminManager> list = adminManagerDao.queryList(sqlx);
        // Returns null for a null or empty list, otherwise the first row only.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
