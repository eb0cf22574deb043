/*
 * Bundles three parts: one HairdresserInfo, a list of CommunityInfoEntity under jsoninfo, and one
 * PreferentialInfo. Each part is null until its setter runs.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class CommunityEntity {
    /**
     * HairdresserInfo has its own field also named hairdresser_info, but that one is a String, and
     * the two are unrelated despite the shared name.
     */
    private HairdresserInfo hairdresser_info;
    private List<CommunityInfoEntity> jsoninfo;
    /**
     * Reading the text takes getPreferential_info().getPreferential_info(), which throws
     * NullPointerException when the outer object is null.
     */
    private PreferentialInfo preferential_info;

    public HairdresserInfo getHairdresser_info() {
        return hairdresser_info;
    }

    public List<CommunityInfoEntity> getJsoninfo() {
        return jsoninfo;
    }

    public PreferentialInfo getPreferential_info() {
        return preferential_info;
    }

    public void setHairdresser_info(HairdresserInfo hairdresser_info) {
        this.hairdresser_info = hairdresser_info;
    }

    public void setJsoninfo(List<CommunityInfoEntity> jsoninfo) {
        this.jsoninfo = jsoninfo;
    }

    public void setPreferential_info(PreferentialInfo preferential_info) {
        this.preferential_info = preferential_info;
    }

    /**
     * Static nested, created without an outer instance. All five values, the level included, are
     * Strings.
     */
    public static class HairdresserInfo {
        private String hairdresser_id;
        private String hairdresser_img;
        private String hairdresser_info;
        private String hairdresser_level;
        private String hairdresser_name;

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
    }

    /**
     * Wraps a single String whose name repeats the outer field's name.
     */
    public static class PreferentialInfo {
        private String preferential_info;

        public String getPreferential_info() {
            return preferential_info;
        }

        public void setPreferential_info(String preferential_info) {
            this.preferential_info = preferential_info;
        }
    }
}
