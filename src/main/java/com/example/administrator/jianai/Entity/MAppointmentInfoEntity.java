/*
 * Holds one appointment record as plain text: the hairdresser_, store_, time, service_content,
 * status, is_estimate and reserve_id values. Every field is a String behind a getter and setter
 * pair that pass the value through unchanged with no checks, so any field never set reads as null.
 * Implementing Serializable lets a whole record go through Java serialization in one piece.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class MAppointmentInfoEntity implements Serializable {
    /**
     * Fixed version number for Java serialization. A stream written under a different
     * serialVersionUID fails to read back with InvalidClassException, so keep this value unless
     * earlier serialized records are meant to be rejected.
     */
    private static final long serialVersionUID = 6377251606201537322L;

    private String hairdresser_name;
    private String hairdresser_img;
    private String hairdresser_level;
    private String store_name;
    private String store_phone;
    private String store_address;
    /**
     * start_time and end_time are kept as raw strings. Nothing here parses them or checks their
     * order, so a start later than the end is stored as given.
     */
    private String start_time;
    private String end_time;
    private String service_content;
    private String status;
    private String is_estimate;
    private String reserve_id;

    public String getEnd_time() {
        return end_time;
    }

    public String getHairdresser_img() {
        return hairdresser_img;
    }

    public String getHairdresser_level() {
        return hairdresser_level;
    }

    public String getHairdresser_name() {
        return hairdresser_name;
    }

    public String getIs_estimate() {
        return is_estimate;
    }

    public String getReserve_id() {
        return reserve_id;
    }

    public String getService_content() {
        return service_content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * The parameter is named headimg, but the value always lands in hairdresser_img, the field
     * getHairdresser_img returns.
     */
    public void setHairdresser_img(String headimg) {
        this.hairdresser_img = headimg;
    }

    public void setHairdresser_level(String hairdresser_level) {
        this.hairdresser_level = hairdresser_level;
    }

    public void setHairdresser_name(String hairdresser_name) {
        this.hairdresser_name = hairdresser_name;
    }

    public void setIs_estimate(String is_estimate) {
        this.is_estimate = is_estimate;
    }

    public void setReserve_id(String reserve_id) {
        this.reserve_id = reserve_id;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }
}
