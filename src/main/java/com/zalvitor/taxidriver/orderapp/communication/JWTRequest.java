/*
 * A Volley string request that always POSTs. It encodes its body string to UTF-8 once and returns
 * those same bytes on every getBody call.
 */
package com.zalvitor.taxidriver.orderapp.communication;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

class JWTRequest extends StringRequest {
  private byte[] mBody;

  public JWTRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
    super(Method.POST, url, getListener(listener), errorListener);
    // A null body throws here, at construction, before anything is queued.
    mBody = body.getBytes(StandardCharsets.UTF_8);
  }

  private static Response.Listener<String> getListener(Response.Listener<String> l) {
    return l;
  }

  @Override
  public byte[] getBody() throws AuthFailureError {
    return mBody;
  }
}
