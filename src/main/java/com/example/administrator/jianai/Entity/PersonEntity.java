/*
 * Holds a user profile row as Strings: user_id, user_name, headimg, real_name, sex, mobile_phone
 * and point, each with a plain accessor pair. The xUtils @Id annotation makes user_id the key
 * column when this class is stored through that library's database layer.
 */
package com.example.administrator.jianai.Entity;

import com.lidroid.xutils.db.annotation.Id;

public class PersonEntity {
    /**
     * Marks user_id as the primary-key column named "user_id". Two instances with equal user_id
     * values map to the same stored row.
     */
    @Id(column = "user_id")
    private String user_id;
    private String user_name;
    private String headimg;
    private String real_name;
    private String sex;
    private String mobile_phone;
    /**
     * point is kept as text, so a value "120" needs parsing before any arithmetic.
     */
    private String point;

    public String getHeadimg() {
        return headimg;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getPoint() {
        return point;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
