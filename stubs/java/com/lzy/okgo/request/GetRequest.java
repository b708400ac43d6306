package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import okhttp3.Request;

/** Stand-in for OkGo 2.x's GetRequest (not served on Maven Central): a tagged GET run by okhttp3. */
public class GetRequest {
  private final String url;
  private Object tag;

  public GetRequest(String url) {
    this.url = url;
  }

  public GetRequest tag(Object tag) {
    this.tag = tag;
    return this;
  }

  /** Runs the request in the background; the callback hears of it on the main thread. */
  public void execute(FileCallback callback) {
    Request request = new Request.Builder().url(url).tag(tag).build();
    OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
  }
}
