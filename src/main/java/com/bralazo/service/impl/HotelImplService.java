/*
 * Forwards hotel updates and lookups to HotelDao; getOen reduces a condition query to its first
 * hotel.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.Hotel;
import com.bralazo.dao.HotelDao;
import com.bralazo.service.HotelService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("HotelService")
public class HotelImplService implements HotelService {

    @Resource
    public HotelDao hotelDao;

    @Override
    public int updateHotel(Hotel hotel) {
        return hotelDao.updateHotel(hotel);
    }

    @Override
    public Hotel getByManagerId(int managerId) {
        return hotelDao.getByManagerId(managerId);
    }

    @Override
    public Hotel getOen(String sqlx) {
        // The list may be null or empty, and both give null; with several matches only the first
        // is kept.
        List<Hotel> list = hotelDao.queryList(sqlx);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
