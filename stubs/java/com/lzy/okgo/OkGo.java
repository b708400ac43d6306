package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Stand-in for OkGo 2.x (not served on Maven Central): only the members this app calls, handing the requests on to okhttp3. */
public class OkGo {
  private static final OkGo INSTANCE = new OkGo();
  private final OkHttpClient client = new OkHttpClient();

  public static OkGo getInstance() {
    return INSTANCE;
  }

  public static GetRequest get(String url) {
    return new GetRequest(url);
  }

  public OkHttpClient getOkHttpClient() {
    return client;
  }

  /** Cancels the queued and running requests made with this tag; their callbacks are not called. */
  public void cancelTag(Object tag) {
    for (Call call : client.dispatcher().queuedCalls()) {
      if (tag.equals(call.request().tag())) call.cancel();
    }
    for (Call call : client.dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) call.cancel();
    }
  }
}
