/*
 * Carries one row of house, a room type, as a plain bean with a manager id, name, areas, price,
 * room count and config. Booking holds matching houseName, houseAreas, houseConfig and
 * houseUnitPrice fields of its own.
 */
package com.bralazo.Model;

/**
 * 房型，表 house
 */
public class House {

    private Integer id;

    private Integer managerId;

    private String hName;

    private String hAreas;

    /**
     * Double, like Booking.houseUnitPrice, so decimal prices carry binary rounding.
     */
    private Double price;

    /**
     * Null when unset, not 0.
     */
    private Integer number;

    private String hConfig;

    private String remark;

    private Integer createId;

    private String createDate;

    private String modifyDate;

    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getManagerId() {
        return managerId;
    }

    public void setManagerId(Integer managerId) {
        this.managerId = managerId;
    }

    /**
     * Named gethName rather than getHName. JavaBeans introspection reads this pair as a property
     * called hName, so renaming the getter, setter or field changes the name bean-based tools see.
     */
    public String gethName() {
        return hName;
    }

    public void sethName(String hName) {
        this.hName = hName;
    }

    /**
     * Same naming pattern as gethName, giving a property called hAreas; gethConfig likewise gives
     * hConfig.
     */
    public String gethAreas() {
        return hAreas;
    }

    public void sethAreas(String hAreas) {
        this.hAreas = hAreas;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String gethConfig() {
        return hConfig;
    }

    public void sethConfig(String hConfig) {
        this.hConfig = hConfig;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
