/*
 * Holds one page of results with its paging figures; nothing here computes them, so whoever fills
 * it must keep them consistent.
 */
package com.bralazo.dto;

import java.util.List;

/**
 * 分页结果
 */
public class IPage<T> {

    private List<T> pageList;

    /**
     * Requested page, counted from 1.
     */
    private int page;

    /**
     * Number of pages; for example, a total of 3 with rows 2 gives 2.
     */
    private int totalPage;

    private int rows;

    private int total;

    public List<T> getPageList() {
        return pageList;
    }

    public void setPageList(List<T> pageList) {
        this.pageList = pageList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
