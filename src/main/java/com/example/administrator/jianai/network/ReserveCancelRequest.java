/*
 * Sends a reservation id to the wk_reserve_cancel endpoint and returns the reply text unparsed, in
 * a Message with what 11.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ReserveCancelRequest extends BaseHttpTask {

    public ReserveCancelRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_reserve_cancel.php";
    }

    @Override
    protected Message parseResponse(String response) {
        Message message = new Message();
        // The reply is not parsed here, so the handler must interpret the raw string itself.
        message.obj = response;
        message.what = 11;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // params[0] must be a String; any extra arguments are ignored.
        paramsList.add(new BasicNameValuePair("reserve_id", (String) params[0]));
        return paramsList;
    }

}
