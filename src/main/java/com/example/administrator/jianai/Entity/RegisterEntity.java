/*
 * Pairs an int result code with a RegisterInfoEntity. code reads 0 until set, since int fields
 * default to zero, and info reads null.
 */
package com.example.administrator.jianai.Entity;

public class RegisterEntity {
    private int code;

    private RegisterInfoEntity info;

    public int getCode() {
        return code;
    }

    public RegisterInfoEntity getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(RegisterInfoEntity info) {
        this.info = info;
    }
}
