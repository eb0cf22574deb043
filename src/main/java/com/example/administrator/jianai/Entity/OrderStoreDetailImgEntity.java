/*
 * Holds a single store record as String fields. These cover the ids (id, region_id, admin_id,
 * store_manager_id), name, phone, address, image, info, price, estimate, preferential_info and
 * status, plus the crt_ and upd_ time and user pairs. Every field is set and read through a plain
 * accessor pair with no checks, so unset fields read as null. Compared with OrderStoreEntity, it
 * adds the admin, region, status, preferential and crt/upd fields and has no store_manager_name.
 */
package com.example.administrator.jianai.Entity;

public class OrderStoreDetailImgEntity {

    private String admin_id;
    /**
     * crt_time and upd_time are stored as raw strings in whatever form the source supplies.
     * Nothing here parses them or keeps upd_time at or after crt_time.
     */
    private String crt_time;
    private String crt_user;
    /**
     * id is text, so comparing two records by id needs equals. Using == on two String objects
     * compares references, not contents.
     */
    private String id;
    private String preferential_info;
    private String region_id;
    /**
     * status is a String, so checks against it must compare text. The setter enforces no set of
     * allowed values.
     */
    private String status;
    private String store_address;
    private String store_estimate;
    private String store_img;
    private String store_info;
    private String store_manager_id;
    private String store_name;
    private String store_phone;
    /**
     * store_price and store_estimate stay strings. A price "38.5" needs Double.parseDouble before
     * arithmetic, which throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    private String store_price;
    private String upd_time;
    private String upd_user;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public String getCrt_user() {
        return crt_user;
    }

    public String getId() {
        return id;
    }

    public String getPreferential_info() {
        return preferential_info;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getStatus() {
        return status;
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

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_price() {
        return store_price;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public String getUpd_user() {
        return upd_user;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    public void setCrt_user(String crt_user) {
        this.crt_user = crt_user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreferential_info(String preferential_info) {
        this.preferential_info = preferential_info;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
    }

    public void setUpd_user(String upd_user) {
        this.upd_user = upd_user;
    }
}
