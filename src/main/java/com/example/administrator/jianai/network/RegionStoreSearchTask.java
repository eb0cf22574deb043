/*
 * Searches stores within one region, one page at a time, and returns a list of OrderStoreEntity in
 * a message tagged 29. It posts a region id, a description filter, the page and a fixed store_id
 * of 1, and maps the JSON array reply. StoreSearchTask uses the same entity type but queries by
 * city with tag 28.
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

public class RegionStoreSearchTask extends BaseHttpTask {

	public RegionStoreSearchTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String getUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_store_select_interface.php";
	}

	@Override
	protected Message parseResponse(String result) {
		Gson g = new Gson();
		List<OrderStoreEntity> storeList = g.fromJson(result, new TypeToken<List<OrderStoreEntity>>(){}.getType());
		Message msg = new Message();
		msg.obj = storeList;
		msg.what = 29;
		return msg;
	}

	@Override
	protected List<BasicNameValuePair> buildParams(Object... params) {
		List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("region_id", (String)params[0]));
		list.add(new BasicNameValuePair("s_desc", (String)params[1]));
		// params[0] and params[1] must be Strings, while the page goes through concatenation, so
		// an Integer 3 sends page=3.
		list.add(new BasicNameValuePair("page", "" + params[2]));
		list.add(new BasicNameValuePair("store_id","1"));
		return list;
	}

}
