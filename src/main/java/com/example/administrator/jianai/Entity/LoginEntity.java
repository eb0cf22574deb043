/*
 * Holds a response code and its info as a typed LoginInfoEntity, where BaseEntity keeps info as an
 * untyped Object. With no constructor declared, the default one leaves code 0 and info null.
 */
package com.example.administrator.jianai.Entity;

public class LoginEntity {
    private int code;
    private LoginInfoEntity info;

    public int getCode() {
        return code;
    }

    public LoginInfoEntity getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(LoginInfoEntity info) {
        this.info = info;
    }
}
