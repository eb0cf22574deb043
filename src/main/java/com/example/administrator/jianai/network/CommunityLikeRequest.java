/*
 * Sends a dianzhan action for an initiator item to wk_fashion_ex. FashionLikeRequest and
 * FashionCollectRequest use the same endpoint and are told apart by their fixed s_state and state
 * pairs. The raw reply string is passed on unparsed, in a Message with what 23 and the
 * constructor's int in arg1.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityLikeRequest extends BaseHttpTask {

    private int messageArg = -1;

    public CommunityLikeRequest(Context context, Handler handler, int arg) {
        super(context, handler);
        messageArg = arg;
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_fashion_ex.php";
    }

    @Override
    protected Message parseResponse(String response) {
        Message message = new Message();
        message.arg1 = messageArg;
        message.obj = response;
        message.what = 23;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // Both arguments must be Strings; a value of any other type makes the cast throw
        // ClassCastException.
        paramsList.add(new BasicNameValuePair("user_id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("ex_id", (String) params[1]));
        paramsList.add(new BasicNameValuePair("s_state", "dianzhan"));
        paramsList.add(new BasicNameValuePair("state", "initiator"));
        // is_del is always sent empty here, whereas FashionLikeRequest takes it from the caller.
        paramsList.add(new BasicNameValuePair("is_del", ""));
        return paramsList;
    }

}
