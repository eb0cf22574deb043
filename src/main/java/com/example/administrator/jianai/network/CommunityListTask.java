/*
 * Loads one page of community posts for a user. buildParams sends the user id and page number, and
 * parseResponse maps the JSON reply with Gson into a CommunityEntity carried in a message tagged
 * 21.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.CommunityEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityListTask extends BaseHttpTask {

    public CommunityListTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_community.php";
    }

    @Override
    protected Message parseResponse(String result) {
        Gson g = new Gson();
        CommunityEntity communities = g.fromJson(result, new TypeToken<CommunityEntity>(){}.getType());

        Message msg = new Message();
        msg.what = 21;
        msg.obj = communities;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("user_id",(String)params[0]));
        // The page is stringified through concatenation, so an Integer 2 or the String "2" both
        // send page=2, while a null sends the text null.
        list.add(new BasicNameValuePair("page","" + params[1]));
        return list;
    }

}
