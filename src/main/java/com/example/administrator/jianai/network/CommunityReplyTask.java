/*
 * Sends a reply to a community post and returns the raw reply text in a message tagged 24. The
 * list position goes in arg1 and the constructor's id, parsed to an int, goes in arg2. That id is
 * only used for arg2; the request fields come from params.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityReplyTask extends BaseHttpTask {

    private int position = -1;
    private int parsedId = -1;

	public CommunityReplyTask(Context context, Handler handler , int position , String id) {
		super(context, handler);
        this.position = position;
        // A null or non-numeric id such as "12a" throws inside parseInt and is swallowed, leaving
        // parsedId at -1, so arg2 is -1 in that case.
        try {
            parsedId = Integer.parseInt(id);
        }
        catch (Exception e) {

        }
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_community_reply_get.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Message msg = new Message();
        msg.arg1 = position;
		msg.obj = result;
        msg.arg2 = parsedId;
		msg.what = 24;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("user_id",(String)params[0]));
		list.add(new BasicNameValuePair("initiator_id",(String)params[1]));
		// params[1] is the initiator id sent to the server; it is separate from the constructor
		// id, and the two are not checked against each other.
		list.add(new BasicNameValuePair("sissi_content",(String)params[2]));
		
		return list;
	}
}
