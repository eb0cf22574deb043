/*
 * Holds one RowBean with two String values, app_img and app_time. row stays null until setRow is
 * called, and App keeps this object in memory only.
 */
package com.example.administrator.jianai.Entity;

public class BannerEntity{
    private RowBean row;

    public RowBean getRow() {
        return row;
    }

    public void setRow(RowBean row) {
        this.row = row;
    }

    public static class RowBean {
        private String app_img;
        private String app_time;

        public String getApp_img() {
            return app_img;
        }

        public String getApp_time() {
            return app_time;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public void setApp_time(String app_time) {
            this.app_time = app_time;
        }
    }
}
