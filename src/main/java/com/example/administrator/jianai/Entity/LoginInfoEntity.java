/*
 * Holds account data as Strings plus an untyped number, and also serves as a DbUtils table row.
 * App saves it in saveUserEntity, reads it back in initDatabase and checks store_id and
 * hairdresser_id in hasStoreAndHairdresser.
 */
package com.example.administrator.jianai.Entity;

import com.lidroid.xutils.db.annotation.Id;

public class LoginInfoEntity {
    private String deliver;
    private String email;
    private String hairdresser_id;//理发师身份，空-表示非理发师
    /**
     * Declared Object, so its runtime type depends on what was assigned, and nothing here converts
     * it.
     */
    private Object number;
    private String pay_points;
    private String payment;
    private String quan;
    private String receipt;
    private String store_id;//门店ID，空-表示无关联门店
    /**
     * user_bonus, user_money, user_points and pay_points are Strings, so arithmetic on them needs
     * parsing first.
     */
    private String user_bonus;
    @Id(column = "user_id")
    private String user_id;
    private String user_money;
    private String user_name;
    private String user_points;
    /**
     * user_name and username are separate fields, and nothing keeps them equal.
     */
    private String username;

    public String getDeliver() {
        return deliver;
    }

    public String getEmail() {
        return email;
    }

    public String getHairdresser_id() {
        return hairdresser_id;
    }

    public Object getNumber() {
        return number;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getPayment() {
        return payment;
    }

    public String getQuan() {
        return quan;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getUser_bonus() {
        return user_bonus;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_points() {
        return user_points;
    }

    public String getUsername() {
        return username;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHairdresser_id(String hairdresser_id) {
        this.hairdresser_id = hairdresser_id;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setUser_bonus(String user_bonus) {
        this.user_bonus = user_bonus;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
