/*
 * Signs a user in by posting the user name and password with act signin, then turns the reply into
 * a message tagged 3 whose arg1 holds the outcome. The code from BaseEntity decides it: 0 gives
 * arg1 0, and 1 gives arg1 1 with the LoginEntity info as obj. Any other code gives arg1 2.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.BaseEntity;
import com.example.administrator.jianai.Entity.LoginEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LoginTask extends FormPostTask {

	public LoginTask(Context context ,Handler handler){
		super(context, handler);
	}

	@Override
	protected String requestUrl() {
		return baseUrl + "json/user.php";
	}

	@Override
	protected Message createMessage(String result) {
		BaseEntity be = new BaseEntity(result);
		Message msg = new Message();
		switch (be.getCode()) {
			case 0:
				msg.arg1 = 0;
				break;
			case 1:
				Gson g = new Gson();
				// Only on code 1 is the full reply parsed; if that parse throws,
				// FormPostTask.handleResult sends -2 instead of this message.
				LoginEntity loginEntity = g.fromJson(result, new TypeToken<LoginEntity>(){}.getType());
				msg.obj = loginEntity.getInfo();
				msg.arg1 = 1;
				break;
			default:
				msg.arg1 = 2;
				break;
		}
		msg.what = 3;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("user",(String)params[0]));
		list.add(new BasicNameValuePair("pwd",(String)params[1]));
		list.add(new BasicNameValuePair("act", "signin"));
		return list;
	}
}
