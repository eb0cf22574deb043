/*
 * Base for form-encoded POST requests run as an AsyncTask. doInBackground calls sendRequest off
 * the main thread, which posts the subclass's buildParams fields to requestUrl and returns the
 * body text. onPostExecute then passes that text to handleResult on the main thread, which asks
 * createMessage for a message and sends it to the handler. It sends -1 when no body came back and
 * -2 when createMessage threw, each with a matching toast through showErrorToast.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

public abstract class FormPostTask extends AsyncTask {

    protected final String baseUrl = ServerSetting.baseUrl();
    private Context context = null;
    private Handler handler = null;

    public FormPostTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    protected abstract String requestUrl();

    protected String sendRequest(Object... params){
        // A new client is made for each request, and the finally block shuts its connection
        // manager down on every path, including the early return of the body.
        HttpClient client = new DefaultHttpClient();
        String resp = null;
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();

        try {
            HttpPost post = new HttpPost(requestUrl());

            // buildParams is evaluated once for the null check and again for the entity, so it
            // must give the same list both times; a null result posts an empty form.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(buildParams(params) != null ? buildParams(params) : list, "utf-8");
            post.setEntity(entity);

            // Both the connect and the read timeout are 3000 ms; a slow server ends in an
            // exception, which is caught below and turns into a null result.
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
            client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 3000);

            HttpResponse response = client.execute(post);
            int code = response.getStatusLine().getStatusCode();
            // Only status 200 yields a body; any other status falls through to return null, which
            // handleResult treats like a network failure.
            if(HttpStatus.SC_OK == code){
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
                String line = reader.readLine();

                // readLine strips line breaks, so a body with the lines a and b comes back as ab.
                while (line != null){
                    builder.append(line);
                    line = reader.readLine();
                }

                resp = builder.toString();
                return resp;
            }
        } catch (Exception e) {
            // Any failure, including timeouts and encoding errors, is only logged, and the method
            // then returns null.
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }

        return null;
    }

    protected abstract Message createMessage(String result);

    /**
     * -1 shows the network-problem toast and -2 the data-problem toast, while other codes and a
     * null context show nothing. Subclasses may override it, as SmsSendTask does to stay silent.
     */
    protected void showErrorToast(int errType) {
        if (context == null) {
            return;
        }

        switch (errType) {
            case -1:
                ToastUtil.show(context, R.drawable.wrong, R.string.exception_network_problem, Toast.LENGTH_LONG);
                break;

            case -2:
                ToastUtil.show(context, R.drawable.wrong, R.string.exception_data_problem, Toast.LENGTH_LONG);
                break;

            default:
                break;
        }
    }

    protected void handleResult(String result) {
        super.onPostExecute(result);
        if (result != null) {
            try {
                Message msg = createMessage(result);
                // A null message from createMessage is dropped silently; with a null handler
                // nothing is sent, but the toasts still appear.
                if (msg != null && handler != null) {
                    handler.sendMessage(msg);
                }
            }
            catch (Exception e) {
                // Any exception thrown while building the message, such as a JSON parse error, is
                // reported as -2.
                if (handler != null) {
                    handler.sendEmptyMessage(-2);
                }

                showErrorToast(-2);
            }
        } else {
            // A null result means sendRequest failed or got a non-200 status, and it is reported
            // as -1.
            if (handler != null) {
                handler.sendEmptyMessage(-1);
            }

            showErrorToast(-1);
        }
    }

    protected abstract List<BasicNameValuePair> buildParams(Object... params);

    /**
     * objects are the arguments given to execute, and they reach buildParams unchanged.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        return sendRequest(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((String)o);
    }
}
