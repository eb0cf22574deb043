/*
 * Holds one hairdresser's detail values as Strings: exp_img, hairdresser_img, info text, level,
 * name, phone and the book, count and fans values. Each field has a plain getter and setter with
 * no checks, and any field never set reads as null. The class implements Serializable with its own
 * fixed serialVersionUID, so it can be written out as part of OrderDresserDetailEntity.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class OrderDresserDetailInfoEntity implements Serializable {
    /**
     * Changing this number makes previously serialized instances unreadable, failing with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6377251606232345322L;

    private String exp_img;
    private String hairdresser_img;//头像
    private String hairdresser_info;
    private String hairdresser_level;
    private String hairdresser_name;
    private String hairdresser_phone;
    /**
     * hairdresser_book, hairdresser_count and hairdresser_fans are text even when they hold
     * numbers. A value "12" stays "12", so any arithmetic needs parsing first, and
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String hairdresser_book;
    private String hairdresser_count;
    private String hairdresser_fans;



    public String getExp_img() {
        return exp_img;
    }

    public String getHairdresser_book() {
        return hairdresser_book;
    }

    public String getHairdresser_count() {
        return hairdresser_count;
    }

    public String getHairdresser_fans() {
        return hairdresser_fans;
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

    public String getHairdresser_phone() {
        return hairdresser_phone;
    }

    public void setExp_img(String exp_img) {
        this.exp_img = exp_img;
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

    public void setHairdresser_phone(String hairdresser_phone) {
        this.hairdresser_phone = hairdresser_phone;
    }
}
