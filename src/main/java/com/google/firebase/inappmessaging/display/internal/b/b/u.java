package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import d.f.a.E;
import d.f.b.A;
import d.f.b.C;

public class u {

  /**
   * Each call builds a new HTTP client and loader. The Accept interceptor is added to the client
   * before the builder wraps it.
   */
  C a(Application application, com.google.firebase.inappmessaging.display.internal.p settings) {
    E httpClient = new E();
    httpClient.D().add(new t(this));
    C.a_2 builder = new C.a_2(application);
    builder.a(settings);
    builder.a(new A(httpClient));
    return builder.a();
  }
}
