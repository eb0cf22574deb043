/*
 * Gson type token for one OrderStoreDetailEntity. StoreDetailTask builds it to parse the store
 * detail response.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.OrderStoreDetailEntity;
import com.google.gson.reflect.TypeToken;

class OrderStoreDetailTypeToken extends TypeToken<OrderStoreDetailEntity> {

    final StoreDetailTask task;

    OrderStoreDetailTypeToken(StoreDetailTask storedetailtask) {
        task = storedetailtask;
    }
}
