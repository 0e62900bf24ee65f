/*
 * Carries one row of admin_power, a menu permission with a name, url and parentId, as a plain
 * bean; Admin.adminPower refers to these rows by id in a comma-separated string.
 */
package com.bralazo.Model;

/**
 * 菜单权限，表 admin_power
 */
public class AdminPower {

    private Integer id;

    private String name;

    private String url;

    private Integer parentId;

    private Integer status;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null when unset; like the other Integer getters, unboxing that throws.
     */
    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
