/*
 * Loads one page of fashion items filtered by an s_title value. The items come back as a List of
 * FashionDetailEntity in a Message with what 13.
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

public class FashionListRequest extends BaseHttpTask {

    public FashionListRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_fashion.php";
    }

    @Override
    protected Message parseResponse(String response) {
        // The generic TypeToken is needed because List<FashionDetailEntity>.class cannot be
        // written. With a raw List type, Gson would build maps instead of entities.
        List<FashionDetailEntity> fashionDetailList = new Gson().fromJson(response, new TypeToken<List<FashionDetailEntity>>() {
        }.getType());
        Message message = new Message();
        message.obj = fashionDetailList;
        message.what = 13;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // s_title must be a String. The page is turned into text by concatenation, so an Integer 1
        // becomes "1".
        paramsList.add(new BasicNameValuePair("s_title", (String) params[0]));
        paramsList.add(new BasicNameValuePair("page", params[1] + ""));
        return paramsList;
    }

}
