/*
 * Asks the server to send an SMS with the given content to a mobile number. It returns the raw
 * reply in a message tagged 1.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SmsSendTask extends FormPostTask {

	public SmsSendTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String requestUrl() {
		return ServerSetting.baseUrl() + "sms/sms.php?act=send11";
	}

	/**
	 * This override is empty, so failures still reach the handler as -1 or -2 from FormPostTask,
	 * but no toast is shown.
	 */
	@Override
	protected void showErrorToast(int errType){

	}

	@Override
	protected Message createMessage(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("mobile",(String)params[0]));
		list.add(new BasicNameValuePair("content",(String)params[1]));
		return list;
	}
}
