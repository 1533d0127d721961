/*
 * Volley string request with no added behaviour; it only forwards the method, URL and both
 * listeners to StringRequest.
 */
package com.garvozo.bussidadiputro.rest;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HttpStringRequest extends StringRequest {
    public HttpStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
