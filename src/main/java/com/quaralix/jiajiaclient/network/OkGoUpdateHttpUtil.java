/*
 * Sends the update library's HTTP requests through the OkHttpClient that OkGo holds, so they share
 * that client's settings. Both asyncGet and asyncPost build an OkHttp Request and pass it to send,
 * which queues it. The outcome is reported back through MAIN, so Callback methods run on the main
 * thread and may touch views.
 */
package com.quaralix.jiajiaclient.network;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新的网络请求: 经 OkGo 的 OkHttpClient 发出，GET 的参数放在地址上，POST 的参数以表单发送；
 * 把响应的原文交给 onResponse(HTTP 状态非 2xx 或连接失败调 onError)，均在主线程。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * OkHttp calls its own callbacks on a background thread, so each result is posted to the main
     * looper through this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for text that is not an http or https URL,
        // before any request is made.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // FormBody.add does not take a null value, so entries with a null value are left out
            // of the form.
            if (param.getValue() != null) form.add(param.getKey(), param.getValue());
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private static void send(Request request, final Callback callBack) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Some IOExceptions have no message, so a fixed text takes its place, and onError
                // never gets null.
                MAIN.post(() -> callBack.onError(e.getMessage() == null ? "网络连接失败" : e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int httpCode = response.code();
                // The body is read here, on the OkHttp thread, before posting. string() reads and
                // closes it, and a missing body becomes "".
                final String text = response.body() == null ? "" : response.body().string();
                // isSuccessful means a status from 200 to 299. Any other status, such as 404,
                // reports "服务器异常(404)" and drops the body text.
                if (response.isSuccessful()) MAIN.post(() -> callBack.onResponse(text));
                else MAIN.post(() -> callBack.onError("服务器异常(" + httpCode + ")"));
            }
        });
    }
}
