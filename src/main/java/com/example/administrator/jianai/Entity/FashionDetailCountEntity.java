/*
 * Holds three String values, count, is_D and is_S, with plain accessors. count is text and must be
 * parsed before any arithmetic.
 */
package com.example.administrator.jianai.Entity;

public class FashionDetailCountEntity {
    private String count;
    private String is_D;
    private String is_S;

    public String getCount() {
        return count;
    }

    public String getIs_D() {
        return is_D;
    }

    public String getIs_S() {
        return is_S;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIs_D(String is_D) {
        this.is_D = is_D;
    }

    public void setIs_S(String is_S) {
        this.is_S = is_S;
    }
}
