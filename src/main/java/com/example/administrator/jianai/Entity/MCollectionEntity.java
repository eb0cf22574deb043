/*
 * Wraps a FashionDetailEntity list as state. The getter returns the stored reference itself, and
 * it is null until set.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class MCollectionEntity {
    private List<FashionDetailEntity> state;

    public List<FashionDetailEntity> getState() {
        return state;
    }

    public void setState(List<FashionDetailEntity> state) {
        this.state = state;
    }
}
