package com.example.module_lzq_lianai.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** GET on a background thread; the listener is called on that thread. */
public class Httputils {

    public interface onResponseListener {
        void onSucess(String result);

        void onError();
    }

    public static void doGet(String url, onResponseListener listener) {
        new Thread(() -> {
            try {
                // The feed URLs may hold raw non-ASCII path text: percent-encode it (UTF-8) for the request line.
                HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    listener.onSucess(body.toString(StandardCharsets.UTF_8.name()));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                listener.onError();
            }
        }).start();
    }
}
