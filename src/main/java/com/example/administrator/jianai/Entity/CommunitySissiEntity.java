/*
 * Holds nine String fields and no logic. Instances appear in both CommunityCommentEntity.sissi and
 * CommunityInfoEntity.sissi, so a field change here affects both.
 */
package com.example.administrator.jianai.Entity;

public class CommunitySissiEntity {
    private String headimg;
    private String id;
    /**
     * Shares its name with the field in InitiatorEntity and CommunityInfoEntity, and nothing here
     * checks that the values match.
     */
    private String initiator_user_id;
    private String real_name;
    private String sissi_content;
    private String sissi_create_time;
    private String sissi_img;
    private String sissi_name;
    private String sissi_photo;

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getInitiator_user_id() {
        return initiator_user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSissi_content() {
        return sissi_content;
    }

    public String getSissi_create_time() {
        return sissi_create_time;
    }

    public String getSissi_img() {
        return sissi_img;
    }

    public String getSissi_name() {
        return sissi_name;
    }

    public String getSissi_photo() {
        return sissi_photo;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitiator_user_id(String initiator_user_id) {
        this.initiator_user_id = initiator_user_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSissi_content(String sissi_content) {
        this.sissi_content = sissi_content;
    }

    public void setSissi_create_time(String sissi_create_time) {
        this.sissi_create_time = sissi_create_time;
    }

    public void setSissi_img(String sissi_img) {
        this.sissi_img = sissi_img;
    }

    public void setSissi_name(String sissi_name) {
        this.sissi_name = sissi_name;
    }

    public void setSissi_photo(String sissi_photo) {
        this.sissi_photo = sissi_photo;
    }
}
