/*
 * Base for background GET requests whose result goes to a Handler. execute runs doInBackground,
 * which calls fetch. Subclasses give the endpoint through getUrl and the query pairs through
 * buildParams, and fetch returns the body text or null. On the UI thread, onPostExecute hands that
 * text to handleResult, which turns it into a Message with the subclass's parseResponse and sends
 * it to the handler. Failures reach the handler as empty messages with what -1 (no body) or -2
 * (parse failure), and each also shows a toast.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public abstract class BaseHttpTask extends AsyncTask {
    /**
     * Evaluated once when the task is constructed; subclasses append their endpoint paths to it.
     */
    protected final String baseUrl = ServerSetting.baseUrl();
    /**
     * Either field may be null. A null context skips the toasts and a null handler skips the
     * messages.
     */
    private Context context = null;
    private Handler handler = null;

    public BaseHttpTask(Context _context, Handler _handler) {
        context = _context;
        handler = _handler;
    }

    protected abstract String getUrl();
    /**
     * Runs on the background thread. It returns null both on a non-200 status and on any
     * exception, so callers cannot tell those cases apart.
     */
    protected String fetch(Object... args) {
        HttpClient httpClient = new DefaultHttpClient();

        try {
            String params = "";
            List<BasicNameValuePair> list = buildParams(args);
            // Builds the query string. The first pair is prefixed with ? and the rest with &, and
            // only the values are URL-encoded as UTF-8. For example, the pairs (page, 1) and
            // (store_id, 0) give ?page=1&store_id=0.
            if(list != null && list.size() > 0) {
                for(int i = 0; i < list.size(); i++) {
                    BasicNameValuePair pair = list.get(i);
                    if(i == 0) {
                        // A null value makes URLEncoder throw here, which lands in the catch, so
                        // fetch returns null.
                        params = "?" + pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "utf-8");
                    } else {
                        params = params + "&" + pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "utf-8");
                    }
                }
            }
            HttpGet httpGet = new HttpGet(getUrl() + params);

            // The connect timeout and the read timeout are each 3000 ms.
            httpClient.getParams().setParameter("http.connection.timeout", 3000);
            httpClient.getParams().setParameter("http.socket.timeout", 3000);

            HttpResponse response = httpClient.execute(httpGet);
            if(HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
                return null;
            }

            StringBuilder builder  = new StringBuilder();
            BufferedReader bf =  new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
            // Lines are joined without their line breaks, so a body of several lines comes back as
            // one line.
            String result = bf.readLine();
            while (result !=null){
                builder.append(result);
                result =bf.readLine();
            }
            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on every path, the early null return included, so the connection manager is
            // always shut down.
            httpClient.getConnectionManager().shutdown();
        }
        return null;
    }

    protected void showErrorToast(int errNo) {
        // Only codes -1 and -2 show a toast; any other code does nothing.
        if(context == null) return;

        switch(errNo) {
            case -1:
                ToastUtil.show(context, R.drawable.delete, R.string.error_empty, 1);
                break;
            case -2:
                ToastUtil.show(context, R.drawable.delete, R.string.error_network, 1);
                break;
        }
    }

    /**
     * Called on the UI thread from onPostExecute with the text that fetch returned.
     */
    protected void handleResult(String result) {
        super.onPostExecute(result);
        if( result != null) {
            try {
                // Any exception from parseResponse, not only JSONException, takes the -2 path. A
                // null message is dropped without notice.
                Message msg = parseResponse(result);
                if(msg != null && handler != null) {
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                if(handler != null) {
                    handler.sendEmptyMessage(-2);
                }
                showErrorToast(-2);
            }
        } else {
            if(handler != null) {
                handler.sendEmptyMessage(-1);
            }
            showErrorToast(-1);
        }
    }

    protected abstract Message parseResponse(String response) throws JSONException;
    protected abstract List<BasicNameValuePair> buildParams(Object... args);

    @Override
    protected Object doInBackground(Object[] params) {
        return fetch(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String)result);
    }

}
