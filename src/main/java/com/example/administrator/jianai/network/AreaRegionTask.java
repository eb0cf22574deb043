/*
 * Sends a province_id to the store endpoint and turns the JSON reply into a list of
 * OrderRegionEntity, delivered as message 32. The three overrides give the URL, the form field and
 * the conversion from reply to message.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderRegionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AreaRegionTask extends BaseHttpTask {

	public AreaRegionTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_store.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Gson g = new Gson();
		// The anonymous TypeToken keeps the element type, so Gson builds OrderRegionEntity objects
		// rather than untyped maps.
		List<OrderRegionEntity> regionList = g.fromJson(result, new TypeToken<List<OrderRegionEntity>>(){}.getType());
		Message msg = new Message();
		msg.obj = regionList;
		msg.what = 32;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		// The first argument must be a String; another type fails this cast with
		// ClassCastException, and a missing one gives ArrayIndexOutOfBoundsException.
		list.add(new BasicNameValuePair("province_id",(String)params[0]));
		return list;
	}

}
