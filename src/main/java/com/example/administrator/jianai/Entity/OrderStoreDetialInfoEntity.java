/*
 * Holds one hairdresser entry as String fields and is the element type of OrderStoreDetailEntity's
 * info list. Compared with OrderDresserDetailInfoEntity, it adds hairdresser_id and receive and
 * has no exp_img or hairdresser_phone. Accessors store and return values unchanged with no checks,
 * and unset fields read as null. It is Serializable with its own fixed serialVersionUID.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class OrderStoreDetialInfoEntity implements Serializable {
    /**
     * Keep this number fixed. A serialized form written under another value fails to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6377251606221500322L;

    private String hairdresser_book;
    private String hairdresser_count;
    private String hairdresser_fans;
    /**
     * hairdresser_id is the only id field in this entry. As a String it must be compared with
     * equals, and it reads null until set.
     */
    private String hairdresser_id;
    private String hairdresser_img;
    private String hairdresser_info;
    private String hairdresser_level;
    private String hairdresser_name;
    private String receive;

    public String getHairdresser_book() {
        return hairdresser_book;
    }

    public String getHairdresser_count() {
        return hairdresser_count;
    }

    public String getHairdresser_fans() {
        return hairdresser_fans;
    }

    public String getHairdresser_id() {
        return hairdresser_id;
    }

    public String getHairdresser_img() {
        return hairdresser_img;
    }

    public String getHairdresser_info() {
        return hairdresser_info;
    }

    public String getHairdresser_level() {
        return hairdresser_level;
    }

    public String getHairdresser_name() {
        return hairdresser_name;
    }

    public String getReceive() {
        return receive;
    }

    public void setHairdresser_book(String hairdresser_book) {
        this.hairdresser_book = hairdresser_book;
    }

    public void setHairdresser_count(String hairdresser_count) {
        this.hairdresser_count = hairdresser_count;
    }

    public void setHairdresser_fans(String hairdresser_fans) {
        this.hairdresser_fans = hairdresser_fans;
    }

    public void setHairdresser_id(String hairdresser_id) {
        this.hairdresser_id = hairdresser_id;
    }

    public void setHairdresser_img(String hairdresser_img) {
        this.hairdresser_img = hairdresser_img;
    }

    public void setHairdresser_info(String hairdresser_info) {
        this.hairdresser_info = hairdresser_info;
    }

    public void setHairdresser_level(String hairdresser_level) {
        this.hairdresser_level = hairdresser_level;
    }

    public void setHairdresser_name(String hairdresser_name) {
        this.hairdresser_name = hairdresser_name;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }
}
