package com.google.firebase.inappmessaging.display.internal.b.b;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class t implements Interceptor {

  final PicassoModule module;

  t(PicassoModule module) {
    this.module = module;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // OkHttp requests are immutable, so the header goes onto a copy made through newBuilder.
    Request.Builder requestBuilder = chain.request().newBuilder();
    // addHeader appends rather than replaces, so an existing Accept header stays alongside this
    // one.
    requestBuilder.addHeader("Accept", "image/*");
    return chain.proceed(requestBuilder.build());
  }
}
