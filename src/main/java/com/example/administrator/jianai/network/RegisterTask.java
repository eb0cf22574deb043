/*
 * Registers an account from a phone number and password, then reports the outcome in a message
 * tagged 2. A BaseEntity code of 1 puts the RegisterEntity info in obj with arg1 1, and code 2
 * sets arg1 2. Any other code leaves arg1 at its default of 0 with no obj.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.BaseEntity;
import com.example.administrator.jianai.Entity.RegisterEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RegisterTask extends FormPostTask {

	public RegisterTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String requestUrl() {
		return baseUrl + "json/reg.php";
	}

	@Override
	protected Message createMessage(String result) {
		BaseEntity be = new BaseEntity(result);
		Message msg = new Message();
		if (be != null) {
			switch (be.getCode()) {
				case 1:
					Gson g = new Gson();
					// The full parse happens only on code 1, and an exception here becomes a -2
					// through FormPostTask.handleResult.
					RegisterEntity registerEntity = g.fromJson(result, new TypeToken<RegisterEntity>() {
					}.getType());
					msg.obj = registerEntity.getInfo();
					msg.arg1 = 1;
					break;
				case 2:
					msg.arg1 = 2;
					break;
				default:
					break;
			}
		}
		msg.what = 2;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("mobile",(String)params[0]));
		// The phone number in params[0] fills both mobile and user, and sex is sent as the fixed
		// value none.
		list.add(new BasicNameValuePair("user",(String)params[0]));
		list.add(new BasicNameValuePair("pwd",(String)params[1]));
		list.add(new BasicNameValuePair("sex","none"));
		return list;
	}
}
