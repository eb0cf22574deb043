/*
 * Same store endpoint and province_id field as AreaRegionTask, but its parsed list goes out as
 * message 31, so one handler can tell the two replies apart by what.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SubRegionTask extends BaseHttpTask {

    @Override
    protected String getUrl() {
        // baseUrl is not declared here; it is a field inherited from BaseHttpTask, not the
        // ServerSetting method.
        return baseUrl + "wk_interface/wk_store.php";
    }


    public SubRegionTask(Context _context, Handler _handler) {
        super(_context, _handler);
    }

    @Override
    protected Message parseResponse(String response) {
        Gson gson = new Gson();
        // OrderRegionListTypeToken supplies the element type, and the raw List is handed on
        // unchecked in msg.obj.
        List list = gson.fromJson(response, new OrderRegionListTypeToken(this).getType());
        Message msg = new Message();
        msg.obj = list;
        msg.what = 31;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... args) {
        List<BasicNameValuePair> list = new LinkedList<>();
        list.add(new BasicNameValuePair("province_id", (String)args[0]));
        return list;
    }
}
