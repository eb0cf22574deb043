/*
 * Holds one store record as String fields, including store_manager_name, which
 * OrderStoreDetailImgEntity lacks. It is the store half of OrderDresserDetailEntity and implements
 * Serializable so that pair can be serialized whole. Every accessor passes values through
 * unchanged with no checks, and unset fields read as null.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class OrderStoreEntity implements Serializable {
    /**
     * Fixed stream version for this class. Changing it makes earlier serialized OrderStoreEntity
     * data, including copies nested in OrderDresserDetailEntity, fail to read with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6377251606221030322L;
    private String id;
    private String store_name;
    private String store_phone;
    private String store_img;
    private String store_estimate;
    private String store_info;
    private String store_address;
    /**
     * store_price is text, so a value such as "38.5" must be parsed, for example with
     * Double.parseDouble, before use in arithmetic.
     */
    private String store_price;
    private String store_manager_id;
    private String store_manager_name;

    public String getId() {
        return id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_estimate() {
        return store_estimate;
    }

    public String getStore_img() {
        return store_img;
    }

    public String getStore_info() {
        return store_info;
    }

    public String getStore_manager_id() {
        return store_manager_id;
    }

    public String getStore_manager_name() {
        return store_manager_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_price() {
        return store_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_estimate(String store_estimate) {
        this.store_estimate = store_estimate;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public void setStore_info(String store_info) {
        this.store_info = store_info;
    }

    public void setStore_manager_id(String store_manager_id) {
        this.store_manager_id = store_manager_id;
    }

    public void setStore_manager_name(String store_manager_name) {
        this.store_manager_name = store_manager_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }
}
