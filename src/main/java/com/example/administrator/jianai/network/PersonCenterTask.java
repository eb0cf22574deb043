/*
 * Loads a user's personal-center data, sending the user id as the only field. The JSON reply is
 * mapped by Gson into a PersonEntity set as obj of a message tagged 5.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.PersonEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PersonCenterTask extends BaseHttpTask {

	public PersonCenterTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_person_center.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Message msg = new Message();
		Gson g = new Gson();
		// obj is typed Object, so a receiver has to cast it back to PersonEntity; malformed JSON
		// throws here and no message is returned.
		msg.obj = g.fromJson(result, new TypeToken<PersonEntity>(){}.getType());
		msg.what = 5;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("user_id",(String)params[0]));
		return list;
	}

}
