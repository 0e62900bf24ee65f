/*
 * Declares create, update, delete and lookup-by-id operations for AdminManager records, plus
 * paged, list and single-result queries that each take a filter string sqlx.
 */
package com.bralazo.service;

import com.bralazo.Model.AdminManager;
import com.bralazo.dto.IPage;

import java.util.List;

public interface AdminManagerService {

    int insertAdmin(AdminManager adminManager);

    int updateAdmin(AdminManager adminManager);

    int delAdmin(int id);

    AdminManager getById(int id);

    IPage<AdminManager> queryPage(String sqlx, int page, int rows);

    List<AdminManager> queryList(String sqlx);

    AdminManager getOen(String sqlx);

}
