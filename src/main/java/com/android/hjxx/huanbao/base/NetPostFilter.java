package com.android.hjxx.huanbao.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the server on a background thread and hands the reply to the caller on the main
 * thread. Every reply is {"success":..,"msg":..,"body":..}: on success the callback gets the body
 * (JSON text for an object or array, the string itself for a string, "" for null); on failure, or
 * when the request fails, msg is shown as a toast and passed to postOnFaile.
 */
public class NetPostFilter {

    private OkHttpClient client = new OkHttpClient();

    public static NetPostFilter getInstance() {
        return SingletonInner.netPostFilter;
    }

    private NetPostFilter() {
    }

    private static class SingletonInner {
        private static NetPostFilter netPostFilter = new NetPostFilter();
    }

    /**
     * Sends the map as a form (UTF-8); null values are left out.
     */
    public void postParam(String url, Map<String, Object> params, String tag, NetPostInterface netPostInterface) {
        FormBody.Builder builder = new FormBody.Builder(StandardCharsets.UTF_8);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        post(new Request.Builder().url(url).post(builder.build()).build(), tag, netPostInterface);
    }

    /**
     * Sends the JSON text as the request body.
     */
    public void postBean(String url, String json, String tag, NetPostInterface netPostInterface) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        post(new Request.Builder().url(url).post(body).build(), tag, netPostInterface);
    }

    private void post(Request request, String tag, NetPostInterface netPostInterface) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFaile(tag, e.getMessage(), netPostInterface);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // OrderedField keeps the body's keys in the order the server sent them.
                JSONObject jsonObject = JSONObject.parseObject(text, Feature.OrderedField);
                if (jsonObject.getBooleanValue("success")) {
                    String body = jsonObject.getString("body");
                    String result = body == null ? "" : body;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            netPostInterface.postOnSuccess(tag, result);
                        }
                    });
                } else {
                    onFaile(tag, jsonObject.getString("msg"), netPostInterface);
                }
            }
        });
    }

    private void onFaile(String tag, String msg, NetPostInterface netPostInterface) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(msg);
                netPostInterface.postOnFaile(tag, msg);
            }
        });
    }

    public interface NetPostInterface {
        void postOnSuccess(String tag, String response);

        void postOnFaile(String tag, String error);
    }
}
