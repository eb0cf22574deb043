/*
 * Gson type token for a List of OrderRegionEntity; each instance keeps the SubRegionTask given to
 * its constructor.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.OrderRegionEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderRegionListTypeToken extends TypeToken<List<OrderRegionEntity>> {

    final SubRegionTask task;

    OrderRegionListTypeToken(SubRegionTask subRegionTask) {
        task = subRegionTask;
    }
}
