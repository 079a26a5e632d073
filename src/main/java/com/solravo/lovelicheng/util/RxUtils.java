/*
 * Turns one HTTP call into an Observable: request() puts the params in the query string or in a
 * body depending on the method, sends through one static OkHttpClient, and decodes the response
 * text with one static Gson. Work starts per subscription inside fromCallable, so every subscriber
 * sends its own request, on the subscribing thread unless the caller moves it with subscribeOn.
 */
package com.solravo.lovelicheng.util;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request with the shared OkHttpClient and parses the JSON answer into the given class.
 * Nothing is sent before subscription; the parsed object is emitted once, failures go to onError.
 */
public class RxUtils {

    /**
     * Shared by all calls so that OkHttp can reuse its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz, HttpParams params, Map<String, String> headers) {
        return Observable.fromCallable(() -> {
            Request.Builder builder = new Request.Builder();
            // GET carries params only in the query string; every other method sends them in a body
            // built by body().
            if (method == HttpMethod.GET) {
                // Params already in the URL are kept; ours are appended
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(urlBuilder.build());
            } else {
                // The enum name is used as the HTTP verb, e.g. POST or PUT.
                builder.url(url).method(method.name(), body(params));
            }
            // execute() blocks until the answer arrives; try-with-resources closes the response
            // both on return and on throw.
            try (Response response = client.newCall(builder.build()).execute()) {
                // Any non-2xx status, e.g. 404, ends in onError as IOException "HTTP 404 <url>"
                // without the body being read.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return gson.fromJson(response.body().string(), clazz);
            }
        });
    }

    // A form, or multipart when a file is among the params
    private static RequestBody body(HttpParams params) {
        // With no files the body is a url-encoded form, e.g. a=1&b=2.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            // The type comes from the file name's extension, e.g. a.png gives image/png; a name
            // without one, like photo, falls back to image/jpeg.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), file));
        }
        return multipart.build();
    }
}
