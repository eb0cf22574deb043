/*
 * Sends a dianzhan action on a news item to wk_fashion_ex, with is_del taken from the caller, and
 * returns the reply text unparsed in a Message with what 16. CommunityLikeRequest sends the same
 * s_state but with state initiator instead. FashionCollectRequest differs only in s_state.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FashionLikeRequest extends BaseHttpTask {

    public FashionLikeRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_fashion_ex.php";
    }

    @Override
    protected Message parseResponse(String response) {
        Message message = new Message();
        message.obj = response;
        message.what = 16;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // Expects three String arguments: the user id, the item id sent as ex_id, and the is_del
        // value.
        paramsList.add(new BasicNameValuePair("user_id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("ex_id", (String) params[1]));
        paramsList.add(new BasicNameValuePair("is_del", (String) params[2]));
        paramsList.add(new BasicNameValuePair("s_state", "dianzhan"));
        paramsList.add(new BasicNameValuePair("state", "news"));
        return paramsList;
    }

}
