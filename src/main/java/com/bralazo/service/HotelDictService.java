/*
 * Service contract for listing hotel dictionary rows by a SQL condition fragment.
 */
package com.bralazo.service;

import com.bralazo.Model.HotelDict;

import java.util.List;

public interface HotelDictService {

    List<HotelDict> queryList(String sqlx);

}
