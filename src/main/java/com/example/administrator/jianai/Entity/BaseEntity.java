/*
 * Builds itself from a JSON string holding an int code and an untyped info value. It runs Gson on
 * the string and copies both fields from the temporary result.
 */
package com.example.administrator.jianai.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BaseEntity {
    private int code;
    private Object info;

    public BaseEntity(String jsonString){
        // Because info is declared Object, Gson fills it with its generic form (a map, list,
        // string, number or boolean). A missing code stays 0.
        BaseEntity baseEntity =new Gson().fromJson(jsonString,new TypeToken<BaseEntity>(){}.getType());
        setCode(baseEntity.getCode());
        setInfo(baseEntity.getInfo());
    }

    public int getCode() {
        return code;
    }

    public Object getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
