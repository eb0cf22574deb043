/*
 * Asks the delete endpoint to remove one community entry by id, always under the fixed type
 * community_sisi. The reply is passed on unparsed as message 26, so the receiving handler must
 * interpret the response text.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunitySissiDeleteRequest extends BaseHttpTask {

    public CommunitySissiDeleteRequest(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_delcommunity.php";
    }

    @Override
    protected Message parseResponse(String response) {
        Message message = new Message();
        message.obj = response;
        message.what = 26;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // The id is the first execute argument and must already be a String; only the id varies
        // between calls.
        paramsList.add(new BasicNameValuePair("id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("type", "community_sisi"));
        return paramsList;
    }

}
