/*
 * Carries one row of hotel_dict, a named entry tagged with a code, as a plain bean;
 * AdminManager.hotelTownship stores an id from it.
 */
package com.bralazo.Model;

/**
 * 民宿字典，表 hotel_dict
 */
public class HotelDict {

    private Integer id;

    private String name;

    // 10 乡镇
    private Integer code;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Township rows are those whose code is 10, so select them with
     * Integer.valueOf(10).equals(getCode()).
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
