/*
 * Publishes a new text post to the community and passes the server's raw reply back, unparsed, in
 * a message tagged 19. The user id and content are sent with status fixed to words.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityPostTask extends BaseHttpTask {

    public CommunityPostTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_community_initiator_post.php";
    }

    @Override
    protected Message parseResponse(String result) {
        Message msg = new Message();
        msg.obj = result;
        msg.what = 19;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("user_id",(String)params[0]));
        list.add(new BasicNameValuePair("initiator_content",(String)params[1]));
        // status is a constant here, and both params must be Strings or the cast throws
        // ClassCastException.
        list.add(new BasicNameValuePair("status","words"));
        return list;
    }
}
