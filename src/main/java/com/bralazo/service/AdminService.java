/*
 * Declares the Admin record operations: create, update, delete and lookup by id. It also declares
 * paged, list and single-row queries by filter string, and a filtered query that returns
 * AdminPower entries.
 */
package com.bralazo.service;

import com.bralazo.Model.Admin;
import com.bralazo.Model.AdminPower;
import com.bralazo.dto.IPage;

import java.util.List;

public interface AdminService {

    int insertAdmin(Admin admin);

    int updateAdmin(Admin admin);

    int delAdmin(int id);

    Admin getById(int id);

    IPage<Admin> queryPage(String sqlx, int page, int rows);

    List<Admin> queryList(String sqlx);

    List<AdminPower> queryTree(String sqlx);

    Admin getOen(String sqlx);

}
