/*
 * Gson type token for a List of OrderStoreEntity. StoreSelectTask builds it so one page of stores
 * parses into a typed list.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderStoreListTypeToken extends TypeToken<List<OrderStoreEntity>> {

    final StoreSelectTask task;

    OrderStoreListTypeToken(StoreSelectTask storeselecttask) {
        task = storeselecttask;
    }
}
