/*
 * Saves a user's edited real name and sex with act edit_info. It then reads the info string out of
 * the JSON reply into a message tagged 6.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人信息
 */
public class UserInfoEditTask extends BaseHttpTask {

	public UserInfoEditTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return baseUrl + "json/userInfo.php";
	}

	@Override
	protected Message parseResponse(String result) throws JSONException {
		Message msg = new Message();

		JSONObject jo = new JSONObject(result);
		msg.obj = jo.getString("info");
		msg.what = 6;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("uid",(String)params[0]));
		list.add(new BasicNameValuePair("real_name",(String)params[1]));
		// sex is stringified, so an Integer 1 sends sex=1, while uid and real_name must be
		// Strings.
		list.add(new BasicNameValuePair("sex","" + params[2]));
		list.add(new BasicNameValuePair("act","edit_info"));

		return list;
	}

}
