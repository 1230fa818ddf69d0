// Stand-in for the maker's HTTP helper thread (com.fwlst.lib_base, not published): GETs the URL in the background and
// hands the body to the handler as message what=1 with the body under "msg" (what=0 when the request fails).
package com.fwlst.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpService extends Thread {
    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage(0);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                Bundle data = new Bundle();
                data.putString("msg", body.toString(StandardCharsets.UTF_8.name()));
                message.what = 1;
                message.setData(data);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            message.obj = e;
        }
        handler.sendMessage(message);
    }
}
