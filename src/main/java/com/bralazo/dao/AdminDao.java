/*
 * Declares access to admin records and admin_power rows. AdminImplDao appends the String arguments
 * to its SQL as-is, and its delAdmin only sets status to 0.
 */
package com.bralazo.dao;

import com.bralazo.Model.Admin;
import com.bralazo.Model.AdminPower;

import java.util.List;

public interface AdminDao {

    int insertAdmin(Admin admin);

    int updateAdmin(Admin admin);

    int delAdmin(int id);

    Admin getById(int id);

    List<Admin> queryPage(String status, int pageNum, int pageSize);

    int queryTotal(String status);

    List<Admin> queryList(String condition);

    List<AdminPower> queryTree(String condition);
}
