package com.example.administrator.jianai.Entity;

import java.io.Serializable;

/**
 * One region (province, city or area) of the store picker; the sort choices reuse it.
 */
public class OrderRegionEntity implements Serializable {
    private String id;
    private String name;

    public OrderRegionEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
