/*
 * Spring service that forwards House operations to the injected HouseDao. Its two paged methods
 * each run a row query and a count query with identical filters and fill an IPage with rows, page,
 * total and rounded-up page count. getOen turns a filtered list into its first element or null.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.House;
import com.bralazo.dao.HouseDao;
import com.bralazo.dto.HouseSumEto;
import com.bralazo.dto.IPage;
import com.bralazo.service.HouseService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("HouseService")
public class HouseImplService implements HouseService {

    @Resource
    public HouseDao houseDao ;

    @Override
    public int insertHouse(House house) {
        return houseDao.insertHouse(house);
    }

    @Override
    public int updateHouse(House house) {
        return houseDao.updateHouse(house);
    }

    @Override
    public int delHouse(int id) {
        return houseDao.delHouse(id);
    }

    @Override
    public House getById(int id) {
        return houseDao.getById(id);
    }

    @Override
    public IPage<House> queryPage(String sqlx, int page, int rows) {
        IPage<House> iPage = new IPage<>();
        List<House> houseList = houseDao.queryPage(sqlx,page,rows);
        // Uses the same filter as the page query, so the total and the rows describe the same set.
        int total = houseDao.queryTotal(sqlx);
        iPage.setPageList(houseList);
        iPage.setPage(page);
        // Rounding up keeps a partial page: 7 houses at 3 rows gives 2.33, then 3 pages.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }

    @Override
    public List<House> queryList(String sqlx) {
        return houseDao.queryList(sqlx);
    }

    @Override
    public House getOen(String sqlx) {
        List<House> list = houseDao.queryList(sqlx);
        // A null or empty list yields null; only the first house is returned when several match.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public IPage<HouseSumEto> queryPageHouseSum(String sqlx, String sqlx2, int page, int rows) {
        IPage<HouseSumEto> iPage = new IPage<>();
        // Both filter strings go unchanged to the page query and the count query, so the total
        // matches the rows being paged.
        List<HouseSumEto> houseList = houseDao.queryPageHouseSum(sqlx,sqlx2,page,rows);
        int total = houseDao.queryPageHouseSumTotal(sqlx,sqlx2);
        iPage.setPageList(houseList);
        iPage.setPage(page);
        // Same rounding as queryPage, for example 10 summaries at 10 rows gives exactly 1 page.
        int totalPage = (int) Math.ceil((double) total / rows);
        iPage.setTotalPage(totalPage);
        iPage.setRows(rows);
        iPage.setTotal(total);
        return iPage;
    }

    @Override
    public int getHouseSum(int id) {
        // Returns the DAO's int result for this id unchanged.
        return houseDao.getHouseSum(id);
    }

}
