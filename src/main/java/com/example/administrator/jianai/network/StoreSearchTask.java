/*
 * Searches stores in a city by a search term, page by page, and returns a list of OrderStoreEntity
 * in a message tagged 28. It posts city_id, store_search and page, and maps the JSON array reply.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class StoreSearchTask extends BaseHttpTask {

	public StoreSearchTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_store.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Gson g = new Gson();
		List<OrderStoreEntity> storeList = g.fromJson(result, new TypeToken<List<OrderStoreEntity>>(){}.getType());
		Message msg = new Message();
		msg.obj = storeList;
		msg.what = 28;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		// params[0] and params[1] are cast to String, so a number for the city id throws
		// ClassCastException; params[2] is stringified and may be any type.
		list.add(new BasicNameValuePair("city_id", (String)params[0]));
		list.add(new BasicNameValuePair("store_search", (String)params[1]));
		list.add(new BasicNameValuePair("page", "" + params[2]));
		return list;
	}
}
