/*
 * Asks the server to delete a community post by id and returns the raw reply in a message tagged
 * 25. The list position given at construction rides along in arg1, so the reply can be paired with
 * the entry it refers to.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityDeleteTask extends BaseHttpTask {

    private int position = -1;

    public CommunityDeleteTask(Context context, Handler handler, int position) {
		super(context, handler);
        this.position = position;
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_delcommunity.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Message msg = new Message();
        msg.arg1 = position;
		msg.obj = result;
		msg.what = 25;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("id",(String)params[0]));
		// The type field is fixed to community, and only the id comes from the caller as
		// params[0], which must be a String.
		list.add(new BasicNameValuePair("type","community"));
		
		return list;
	}
}
