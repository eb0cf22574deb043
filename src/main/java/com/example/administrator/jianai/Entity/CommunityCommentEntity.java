/*
 * Holds two lists: initiator entries of type InitiatorEntity and sissi entries of type
 * CommunitySissiEntity, the same element type CommunityInfoEntity uses. Either list is null until
 * set. The getters return the stored list itself, so a caller that changes it changes this object.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class CommunityCommentEntity {
    private List<InitiatorEntity> initiator;
    private List<CommunitySissiEntity> sissi;

    public List<InitiatorEntity> getInitiator() {
        return initiator;
    }

    public List<CommunitySissiEntity> getSissi() {
        return sissi;
    }

    public void setInitiator(List<InitiatorEntity> initiator) {
        this.initiator = initiator;
    }

    public void setSissi(List<CommunitySissiEntity> sissi) {
        this.sissi = sissi;
    }

    /**
     * Static nested, so it can be created without an outer CommunityCommentEntity. Every field is
     * a String, times and IDs included, so nothing here parses or checks a format.
     */
    public static class InitiatorEntity {
        private String headimg;
        private String initiator_content;
        private String initiator_create_time;
        private String initiator_img;
        private String initiator_name;
        /**
         * initiator_photo has no counterpart in CommunityInfoEntity, which otherwise repeats these
         * initiator fields, so copying between the two types drops this value.
         */
        private String initiator_photo;
        private String initiator_title;
        private String initiator_user_id;
        private String real_name;

        public String getHeadimg() {
            return headimg;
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

        public String getInitiator_photo() {
            return initiator_photo;
        }

        public String getInitiator_title() {
            return initiator_title;
        }

        public String getInitiator_user_id() {
            return initiator_user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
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

        public void setInitiator_photo(String initiator_photo) {
            this.initiator_photo = initiator_photo;
        }

        public void setInitiator_title(String initiator_title) {
            this.initiator_title = initiator_title;
        }

        public void setInitiator_user_id(String initiator_user_id) {
            this.initiator_user_id = initiator_user_id;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
