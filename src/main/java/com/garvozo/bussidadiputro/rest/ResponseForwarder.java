/*
 * Adapts Volley's success and error listeners to one ResponseHandler, so both outcomes arrive as a
 * single string through handleResponse.
 */
package com.garvozo.bussidadiputro.rest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvozo.bussidadiputro.ui.ResponseHandler;

public final class ResponseForwarder implements Response.Listener, Response.ErrorListener {
    public final ResponseHandler callback;

    public ResponseForwarder(ResponseHandler callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are passed on as their toString text, so the handler gets a plain string just as
        // it does for a body.
        callback.handleResponse(error.toString());
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String; any other response type throws
        // ClassCastException here.
        callback.handleResponse((String) response);
    }
}
