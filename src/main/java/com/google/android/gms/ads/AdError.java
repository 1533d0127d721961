package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.z0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error with a code, a message, a domain and an optional cause.
 */
public class AdError {
  public final int code;
  public final String message;
  public final String domain;
  public final AdError cause;

  /**
   * cause may be null and may itself have a cause; nothing is checked here.
   */
  public AdError(int code, String message, String domain,
      AdError cause) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
  }

  /**
   * Returns the error code.
   */
  public int getCode() {
    return code;
  }

  /**
   * Converts this object to its corresponding {@link z0} equivalent.
   */
  public final z0 toErrorParcel() {
    z0 underlyingError;

    if (cause == null) {
      underlyingError = null;
    } else {
      // Only one level of cause is converted. Any deeper cause of cause is dropped here, while toJson()
      // keeps the whole chain.
      underlyingError = new z0(cause.code, cause.message, cause.domain, null, null);
    }

    // The last argument is always null here.
    return new z0(code, message, domain, underlyingError, null);
  }

  /**
   * Keys are capitalised. A cause is written as a nested object, recursing down the whole chain.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("Code", code);
    json.put("Message", message);
    json.put("Domain", domain);
    if (cause == null) {
      // A missing cause is written as the string "null", not as JSON null.
      json.put("Cause", "null");
    } else {
      json.put("Cause", cause.toJson());
    }
    return json;
  }

  @Override
  public String toString() {
    try {
      // Indented by 2 spaces. A JSONException yields fixed text instead of throwing.
      return toJson().toString(2);
    } catch (JSONException e) {
      return "Error forming toString output.";
    }
  }
}
