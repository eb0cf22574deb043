/*
 * Gson type token for a List of HairRecordEntity. HairListTask builds it to parse its JSON array
 * response into typed records.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.HairRecordEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HairRecordListTypeToken extends TypeToken<List<HairRecordEntity>> {

    final HairListTask task;

    HairRecordListTypeToken(HairListTask hairlisttask) {
        task = hairlisttask;
    }
}
