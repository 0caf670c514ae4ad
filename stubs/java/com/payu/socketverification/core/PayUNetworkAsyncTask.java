// Stand-in for PayU's socket verification library (billing, not served): sends one polling request and hands the answer (or a cancel, on a failure) to its listener.
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the first data item's request, posting its data as UTF-8 when set; any exception, such as
 * an error status, gives null, which the listener hears as a cancel, while a reply reaches it with
 * the task's action.
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String action;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data[0].getUrl()).openConnection();
            connection.setRequestMethod(data[0].getHttpMethod());
            connection.setRequestProperty("Content-Type", data[0].getContentType());
            if (data[0].getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data[0].getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (listener == null) {
            return;
        }
        if (response == null) {
            listener.onTranscationCancelled();
        } else {
            listener.onPayuNetworkAsyncTaskResponse(response, action);
        }
    }
}
