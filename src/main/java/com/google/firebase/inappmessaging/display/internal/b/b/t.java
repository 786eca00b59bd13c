package com.google.firebase.inappmessaging.display.internal.b.b;

import d.f.a.B;
import d.f.a.H;
import d.f.a.K;

import java.io.IOException;

class t implements B {

  final u a;

  t(u module) {
    this.a = module;
  }

  @Override
  public K a(B.a_2 chain) throws IOException {
    H.a_2 originalRequest = chain.a().g();
    originalRequest.a("Accept", "image/*");
    return chain.a(originalRequest.a());
  }
}
