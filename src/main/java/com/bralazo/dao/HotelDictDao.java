/*
 * Lists hotel dictionary rows that match a caller-built SQL condition.
 */
package com.bralazo.dao;

import com.bralazo.Model.HotelDict;

import java.util.List;

public interface HotelDictDao {

	List<HotelDict> queryList(String condition);
}
