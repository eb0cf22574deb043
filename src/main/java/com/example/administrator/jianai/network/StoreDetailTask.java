/*
 * Loads one store's details and sends the parsed OrderStoreDetailEntity to the handler in a
 * message with what 33. The arguments to execute are the user id, the store id and the page, and
 * the page is turned into text.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderStoreDetailEntity;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 *  门店详情
 */
public class StoreDetailTask extends BaseHttpTask {

    @Override
    protected String getUrl() {
        return baseUrl + "wk_interface/wk_hairdresser.php";
    }


    public StoreDetailTask(Context _context, Handler _handler) {
        super(_context, _handler);
    }

    @Override
    protected Message parseResponse(String response) {
        Gson gson = new Gson();
        OrderStoreDetailEntity entity = gson.fromJson(response, new OrderStoreDetailTypeToken(this).getType());
        Message msg = new Message();
        msg.obj = entity;
        msg.what = 33;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... args) {
        List<BasicNameValuePair> list = new LinkedList<>();
        // A null user id is sent as an empty value instead of failing, so the request also runs
        // with no user. The store id has no such fallback.
        list.add(new BasicNameValuePair("user_id", args[0] != null ? (String)args[0] : ""));
        list.add(new BasicNameValuePair("store_id", (String)args[1]));
        list.add(new BasicNameValuePair("page", args[2] + ""));
        return list;
    }
}
