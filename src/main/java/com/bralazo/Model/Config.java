/*
 * Carries one row of config, the booking settings, holding two Integer values, free_cancel and
 * stop_book, with plain getters and setters.
 */
package com.bralazo.Model;

/**
 * 订房设置，表 config
 */
public class Config {

    private Integer id;

    private Integer free_cancel;

    private Integer stop_book;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Null when unset; Func.parseInt turns that into 0, while plain unboxing throws.
     */
    public Integer getFree_cancel() {
        return free_cancel;
    }

    public void setFree_cancel(Integer free_cancel) {
        this.free_cancel = free_cancel;
    }

    public Integer getStop_book() {
        return stop_book;
    }

    public void setStop_book(Integer stop_book) {
        this.stop_book = stop_book;
    }
}
