/*
 * Submits a reservation from five string arguments in a fixed order: user id, store id,
 * hairdresser id, date and content. The raw response text goes to the handler unparsed in a
 * message with what 35, so the receiver must read it itself.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 预约
 */

public class ReserveAddTask extends BaseHttpTask {

    @Override
    protected String getUrl() {
        return baseUrl + "wk_interface/wk_reserve_add.php";
    }


    public ReserveAddTask(Context _context, Handler _handler) {
        super(_context, _handler);
    }

    @Override
    protected Message parseResponse(String response) {
        Message msg = new Message();
        msg.obj = response;
        msg.what = 35;
        return msg;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... args) {
        // Each argument is cast to String. A missing, null or non-String argument makes fetch
        // return null, which reaches the handler as -1.
        List<BasicNameValuePair> list = new LinkedList<>();
        list.add(new BasicNameValuePair("user_id", (String)args[0]));
        list.add(new BasicNameValuePair("store_id", (String)args[1]));
        list.add(new BasicNameValuePair("hairdresser_id", (String)args[2]));
        list.add(new BasicNameValuePair("reserve_date", (String)args[3]));
        list.add(new BasicNameValuePair("reserve_content", (String)args[4]));
        return list;
    }
}
