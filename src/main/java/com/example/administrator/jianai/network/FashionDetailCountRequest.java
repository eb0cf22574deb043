/*
 * Asks the wk_fashion_xx endpoint for per-user detail data on one fashion item. It returns the
 * whole parsed FashionDetailCountEntity in a Message with what 15. Unlike CollectionListRequest,
 * it forwards the entity itself rather than one field of it.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.FashionDetailCountEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FashionDetailCountRequest extends BaseHttpTask {

    public FashionDetailCountRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_fashion_xx.php";
    }

    @Override
    protected Message parseResponse(String response) {
        // For a non-generic class this TypeToken gives the plain class type, the same as passing
        // FashionDetailCountEntity.class.
        FashionDetailCountEntity fashionDetailCountEntity = new Gson().fromJson(response, new TypeToken<FashionDetailCountEntity>() {
        }.getType());

        Message message = new Message();
        message.obj = fashionDetailCountEntity;
        message.what = 15;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // Both the user id and the fashion id must be passed as Strings.
        paramsList.add(new BasicNameValuePair("user_id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("fashion_id", (String) params[1]));
        // state is fixed to news, the same value that FashionLikeRequest and FashionCollectRequest
        // send.
        paramsList.add(new BasicNameValuePair("state", "news"));
        return paramsList;
    }

}
