/*
 * Gson type token for a single MCollectionEntity; each instance keeps the CollectionListRequest
 * given to its constructor.
 */
package com.example.administrator.jianai.network;

import com.example.administrator.jianai.Entity.MCollectionEntity;
import com.google.gson.reflect.TypeToken;

class MCollectionTypeToken extends TypeToken<MCollectionEntity> {

    final CollectionListRequest request;

    MCollectionTypeToken(CollectionListRequest collectionlistrequest) {
        request = collectionlistrequest;
    }
}
