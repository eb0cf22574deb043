/*
 * Loads one page of comments for an initiator id and returns the parsed sissi data in a Message
 * with what 22. The int given to the constructor is stored and copied into arg1 of the result
 * Message. This lets a handler tell replies from different instances apart.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.CommunityCommentEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommunityCommentsRequest extends BaseHttpTask {

    /**
     * The -1 default is never read, because the only constructor always overwrites it.
     */
    private int messageArg = -1;

    public CommunityCommentsRequest(Context context, Handler handler, int arg) {
        super(context, handler);
        messageArg = arg;
    }

    @Override
    protected String getUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_community_sissi.php";
    }

    @Override
    protected Message parseResponse(String response) {
        CommunityCommentEntity communityCommentEntity = new Gson().fromJson(response, new TypeToken<CommunityCommentEntity>() {
        }.getType());

        Message message = new Message();
        // Only getSissi() is forwarded in obj, not the whole CommunityCommentEntity.
        message.obj = communityCommentEntity.getSissi();
        message.arg1 = messageArg;
        message.what = 22;
        return message;
    }

    @Override
    protected List<BasicNameValuePair> buildParams(Object... params) {
        List<BasicNameValuePair> paramsList = new LinkedList<>();
        // Expects at least two arguments: a String initiator id, then a page of any type turned
        // into text by concatenation. A shorter array throws ArrayIndexOutOfBoundsException.
        paramsList.add(new BasicNameValuePair("initiator_id", (String) params[0]));
        paramsList.add(new BasicNameValuePair("page", params[1] + ""));
        return paramsList;
    }

}
