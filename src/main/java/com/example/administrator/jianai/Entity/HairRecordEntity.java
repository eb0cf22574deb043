/*
 * Holds one hair record as thirteen String fields: store and hairdresser details, the user's name
 * and head image, service content, start time, supplies, and four fixed picture slots. Nothing is
 * parsed or validated.
 */
package com.example.administrator.jianai.Entity;

public class HairRecordEntity {
    /**
     * Unlike the other fields, this name starts with a capital H. The getter and setter hide that,
     * but anything that maps by field name must use Hairdressing_supplies exactly.
     */
    private String Hairdressing_supplies;
    private String hairdresser_headimg;
    private String hairdresser_level;
    private String hairdresser_name;
    private String service_content;
    /**
     * Kept as text, with no parsing or format check here.
     */
    private String start_time;
    private String store_name;
    private String user_headimg;
    private String user_name;
    /**
     * The pictures are four separate fields rather than a list, so readers check each slot for
     * null, and a fifth picture needs a new field with its own accessors.
     */
    private String usershairpicture1;
    private String usershairpicture2;
    private String usershairpicture3;
    private String usershairpicture4;

    public String getHairdresser_headimg() {
        return hairdresser_headimg;
    }

    public String getHairdresser_level() {
        return hairdresser_level;
    }

    public String getHairdresser_name() {
        return hairdresser_name;
    }

    public String getHairdressing_supplies() {
        return Hairdressing_supplies;
    }

    public String getService_content() {
        return service_content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUsershairpicture1() {
        return usershairpicture1;
    }

    public String getUsershairpicture2() {
        return usershairpicture2;
    }

    public String getUsershairpicture3() {
        return usershairpicture3;
    }

    public String getUsershairpicture4() {
        return usershairpicture4;
    }

    public void setHairdresser_headimg(String hairdresser_headimg) {
        this.hairdresser_headimg = hairdresser_headimg;
    }

    public void setHairdresser_level(String hairdresser_level) {
        this.hairdresser_level = hairdresser_level;
    }

    public void setHairdresser_name(String hairdresser_name) {
        this.hairdresser_name = hairdresser_name;
    }

    /**
     * No this. is needed because the parameter differs from the field in case. Renaming the
     * parameter to Hairdressing_supplies would turn this line into a self-assignment.
     */
    public void setHairdressing_supplies(String hairdressing_supplies) {
        Hairdressing_supplies = hairdressing_supplies;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUsershairpicture1(String usershairpicture1) {
        this.usershairpicture1 = usershairpicture1;
    }

    public void setUsershairpicture2(String usershairpicture2) {
        this.usershairpicture2 = usershairpicture2;
    }

    public void setUsershairpicture3(String usershairpicture3) {
        this.usershairpicture3 = usershairpicture3;
    }

    public void setUsershairpicture4(String usershairpicture4) {
        this.usershairpicture4 = usershairpicture4;
    }
}
