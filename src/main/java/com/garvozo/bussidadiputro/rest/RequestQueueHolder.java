/*
 * Shared static slot for a Volley RequestQueue; nothing here assigns it.
 */
package com.garvozo.bussidadiputro.rest;

import com.android.volley.RequestQueue;

public abstract class RequestQueueHolder {
    public static RequestQueue requestQueue;
}
