/*
 * Gson type token for one OrderDresserDetailEntity. DresserDetailTask builds it so Gson can parse
 * the detail response into that entity.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;
import com.google.gson.reflect.TypeToken;

class OrderDresserDetailTypeToken extends TypeToken<OrderDresserDetailEntity> {

    final DresserDetailTask task;

    OrderDresserDetailTypeToken(DresserDetailTask dresserdetailtask) {
        task = dresserdetailtask;
    }
}
