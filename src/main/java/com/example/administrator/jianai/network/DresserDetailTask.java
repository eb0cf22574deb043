/*
 * Requests one hairdresser's details by id. The body is parsed into an OrderDresserDetailEntity,
 * which goes to the handler in a message with what 34. Pass the id string as the first argument to
 * execute.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 *  理发师详情
 *
 */

public class DresserDetailTask extends BaseHttpTask {

    @Override
    protected String getUrl() {
        return baseUrl + "wk_interface/wk_hairdresser_info.php";
    }


    public DresserDetailTask(Context _context, Handler _handler) {
        super(_context, _handler);
    }

    @Override
    protected Message parseResponse(String response) {
        Gson gson = new Gson();
        // Gson maps the whole body onto one entity, using the type the token describes.
        OrderDresserDetailEntity entity = gson.fromJson(response, new OrderDresserDetailTypeToken(this).getType());
        Message msg = new Message();
        msg.obj = entity;
        msg.what = 34;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... args) {
        List<BasicNameValuePair> list = new LinkedList<>();
        // A missing or non-String first argument throws inside fetch, so the handler receives -1.
        list.add(new BasicNameValuePair("hairdresser_id", (String)args[0]));
        return list;
    }
}
