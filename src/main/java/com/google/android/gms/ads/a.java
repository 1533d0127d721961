package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.z0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error with a code, a message, a domain and an optional cause.
 */
public class a {
  public final int a;
  public final String b;
  public final String c;
  public final a d;

  public a(int code, String message, String domain,
      a cause) {
    this.a = code;
    this.b = message;
    this.c = domain;
    this.d = cause;
  }

  /**
   * Returns the error code.
   */
  public int a() {
    return a;
  }

  /**
   * Converts this object to its corresponding {@link z0} equivalent.
   */
  public final z0 b() {
    z0 underlyingError;

    if (d == null) {
      underlyingError = null;
    } else {
      // Only one level of cause is converted. Any deeper cause of d is dropped here, while c()
      // keeps the whole chain.
      underlyingError = new z0(d.a, d.b, d.c, null, null);
    }

    return new z0(a, b, c, underlyingError, null);
  }

  public JSONObject c() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("Code", a);
    json.put("Message", b);
    json.put("Domain", c);
    if (d == null) {
      // A missing cause is written as the string "null", not as JSON null.
      json.put("Cause", "null");
    } else {
      json.put("Cause", d.c());
    }
    return json;
  }

  @Override
  public String toString() {
    try {
      // Indented by 2 spaces. A JSONException yields fixed text instead of throwing.
      return c().toString(2);
    } catch (JSONException e) {
      return "Error forming toString output.";
    }
  }
}
