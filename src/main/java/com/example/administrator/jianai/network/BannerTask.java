/*
 * Fetches the banner data and returns it in a message tagged 18, with the parsed BannerEntity as
 * obj. Gson maps the response JSON into one BannerEntity, and the request sends no form fields.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.BannerEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BannerTask extends BaseHttpTask {

	public BannerTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_app.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Gson g = new Gson();
		// Gson throws JsonSyntaxException on malformed JSON, so a bad body leaves parseResponse by
		// exception instead of producing a message.
		BannerEntity banners = g.fromJson(result, new TypeToken<BannerEntity>(){}.getType());

		Message msg = new Message();
		msg.what = 18;
		msg.obj = banners;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		return null;
	}

}
