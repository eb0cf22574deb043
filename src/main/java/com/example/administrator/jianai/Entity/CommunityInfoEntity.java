/*
 * Describes one entry of CommunityEntity's jsoninfo list: the initiator's fields, an id, the
 * values dcount, scount and is_dianzhan, and a nested list of CommunitySissiEntity. No field
 * carries an annotation, so any mapper that matches by field name needs these exact spellings.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class CommunityInfoEntity {
    /**
     * dcount, scount and is_dianzhan are kept as text. Numeric use needs parsing, and null or
     * non-numeric text would make Integer.parseInt throw.
     */
    private String dcount;
    private String headimg;
    private String id;
    private String initiator_content;
    private String initiator_create_time;
    private String initiator_img;
    private String initiator_name;
    private String initiator_title;
    private String initiator_user_id;
    private String is_dianzhan;
    private String real_name;
    private String scount;
    /**
     * Null until set. getSissi returns the stored list, not a copy.
     */
    private List<CommunitySissiEntity> sissi;

    public String getDcount() {
        return dcount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getInitiator_content() {
        return initiator_content;
    }

    public String getInitiator_create_time() {
        return initiator_create_time;
    }

    public String getInitiator_img() {
        return initiator_img;
    }

    public String getInitiator_name() {
        return initiator_name;
    }

    public String getInitiator_title() {
        return initiator_title;
    }

    public String getInitiator_user_id() {
        return initiator_user_id;
    }

    public String getIs_dianzhan() {
        return is_dianzhan;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getScount() {
        return scount;
    }

    public List<CommunitySissiEntity> getSissi() {
        return sissi;
    }

    public void setDcount(String dcount) {
        this.dcount = dcount;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitiator_content(String initiator_content) {
        this.initiator_content = initiator_content;
    }

    public void setInitiator_create_time(String initiator_create_time) {
        this.initiator_create_time = initiator_create_time;
    }

    public void setInitiator_img(String initiator_img) {
        this.initiator_img = initiator_img;
    }

    public void setInitiator_name(String initiator_name) {
        this.initiator_name = initiator_name;
    }

    public void setInitiator_title(String initiator_title) {
        this.initiator_title = initiator_title;
    }

    public void setInitiator_user_id(String initiator_user_id) {
        this.initiator_user_id = initiator_user_id;
    }

    public void setIs_dianzhan(String is_dianzhan) {
        this.is_dianzhan = is_dianzhan;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setScount(String scount) {
        this.scount = scount;
    }

    public void setSissi(List<CommunitySissiEntity> sissi) {
        this.sissi = sissi;
    }
}
