/*
 * Requests a user's QR code image. The ewm_img string from the response goes to the handler in a
 * message with what 8, and the only argument is the user id string.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息的二维码获取
 */

public class UserQrCodeTask extends BaseHttpTask {
    public UserQrCodeTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return baseUrl + "wk_interface/userewm.php";
    }

    @Override
    protected Message parseResponse(String response) throws JSONException {
        // Expects a JSON array and reads only its first object. An empty array, a non-array body
        // or a missing ewm_img key throws JSONException, which the base class turns into error -2.
        JSONArray array = new JSONArray(response);
        JSONObject obj = array.getJSONObject(0);
        Message msg = new Message();
        msg.obj = obj.getString("ewm_img");
        msg.what = 8;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... args) {
        List<BasicNameValuePair> list = new LinkedList<>();
        list.add(new BasicNameValuePair("user_id", (String)args[0]));
        return list;
    }

}
