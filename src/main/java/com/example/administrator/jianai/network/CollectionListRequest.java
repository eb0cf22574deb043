/*
 * Fetches one page of collection data for a user. buildParams turns the caller's user id and page
 * into form pairs, and getUrl names the wk_getcollection endpoint under ServerSetting's base URL.
 * parseResponse reads the reply into MCollectionEntity and passes on only its state, in a Message
 * with what 12.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.MCollectionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Requests a page of the user's collection list.
 */
public class CollectionListRequest extends BaseHttpTask {

    public CollectionListRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_getcollection.php";
    }

    @Override
    protected Message parseResponse(String response) {
        MCollectionEntity mCollectionEntity = new Gson().fromJson(response, new TypeToken<MCollectionEntity>() {
        }.getType());

        Message message = new Message();
        // Only the result of getState() travels on in obj; the rest of the parsed entity is
        // dropped.
        message.obj = mCollectionEntity.getState();
        message.what = 12;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // params[0] must be a String, or the cast throws ClassCastException. params[1] is turned
        // into text by concatenation, so it may be any type: an Integer 3 becomes "3".
        paramsList.add(new BasicNameValuePair("user_id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("page", params[1] + ""));
        return paramsList;
    }

}
