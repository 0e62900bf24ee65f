/*
 * Passes the condition fragment straight to HotelDictDao, which answers null rather than an empty
 * list when nothing matches.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.HotelDict;
import com.bralazo.dao.HotelDictDao;
import com.bralazo.service.HotelDictService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("HotelDictService")
public class HotelDictImplService implements HotelDictService {

    @Resource
    public HotelDictDao hotelDictDao;

    @Override
    public List<HotelDict> queryList(String sqlx) {
        return hotelDictDao.queryList(sqlx);
    }

}
