/*
 * Declares House operations: create, update, delete, lookup, filtered page, list and single
 * queries, and a paged summary query taking two filter strings.
 */
package com.bralazo.service;

import com.bralazo.Model.House;
import com.bralazo.dto.HouseSumEto;
import com.bralazo.dto.IPage;

import java.util.List;

public interface HouseService {

    int insertHouse(House house);

    int updateHouse(House house);

    int delHouse(int id);

    House getById(int id);

    IPage<House> queryPage(String sqlx, int page, int rows);

    List<House> queryList(String sqlx);

    House getOen(String sqlx);

    IPage<HouseSumEto> queryPageHouseSum(String sqlx, String sqlx2, int page, int rows);

    /**
     * Returns a single int for the given id, as produced by HouseDao.getHouseSum in the
     * implementation.
     */
    int getHouseSum(int id);


}
