/*
 * Declares admin_manager record access. AdminManagerImplDao hides rows with status 0 from paged,
 * counted and listed reads, and appends each condition to its SQL as-is.
 */
package com.bralazo.dao;

import com.bralazo.Model.AdminManager;

import java.util.List;

public interface AdminManagerDao {

    int insertAdmin(AdminManager adminManager);

    int updateAdmin(AdminManager adminManager);

    int delAdmin(int id);

    AdminManager getById(int id);

    List<AdminManager> queryPage(String condition, int pageNum, int pageSize);

    int queryTotal(String condition);

    List<AdminManager> queryList(String condition);

}
