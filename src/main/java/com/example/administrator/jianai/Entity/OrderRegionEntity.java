package com.example.administrator.jianai.Entity;

/**
 * One region (province, city or area) of the store picker; the sort choices reuse it.
 */
public class OrderRegionEntity {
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
}
