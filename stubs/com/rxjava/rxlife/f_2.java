// Stand-in for RxHttp's call bound by RxLife to a lifecycle (minified, not served): POSTs the
// form on a background thread and hands the Gson-parsed answer to the observer on the main
// thread, unless the owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class f_2<T> {
    private final String url;
    private final String form;
    private final Class<T> type;
    private LifecycleOwner owner;

    public f_2(String url, String form, Class<T> type) {
        this.url = url;
        this.form = form;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        owner = scope.owner;
        return this;
    }

    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable answer;
            try {
                T result = new Gson().fromJson(post(), type);
                answer = () -> {
                    observer.d(result);
                    observer.onComplete();
                };
            } catch (Exception e) {
                answer = () -> observer.onError(e);
            }
            Runnable deliver = answer;
            main.post(() -> {
                // The POST always runs to its end, and a destroyed owner only drops the answer,
                // whereas disposing a real RxHttp call cancels the request.
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    deliver.run();
                }
            });
        }).start();
    }

    private String post() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
