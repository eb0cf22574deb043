/*
 * Fetches one fashion item by id from wk_fashion_info and returns it parsed as FashionDetailEntity
 * in a Message with what 14. FashionListRequest parses each element of its list into the same
 * entity type. List rows and the detail result therefore share one model.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FashionDetailRequest extends BaseHttpTask {

    public FashionDetailRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_fashion_info.php";
    }

    @Override
    protected Message parseResponse(String response) {
        FashionDetailEntity fashionDetailEntity = new Gson().fromJson(response, new TypeToken<FashionDetailEntity>() {
        }.getType());

        Message message = new Message();
        message.obj = fashionDetailEntity;
        message.what = 14;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // Only the fashion id is sent, unlike FashionDetailCountRequest, which also sends the user
        // id. params[0] must be a String.
        paramsList.add(new BasicNameValuePair("fashion_id", (String) params[0]));
        return paramsList;
    }

}
