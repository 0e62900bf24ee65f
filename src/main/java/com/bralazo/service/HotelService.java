/*
 * Service contract for updating a hotel and for finding one by manager id or by condition.
 */
package com.bralazo.service;

import com.bralazo.Model.Hotel;

public interface HotelService {

    int updateHotel(Hotel hotel);

    Hotel getByManagerId(int managerId);

    Hotel getOen(String sqlx);

}
