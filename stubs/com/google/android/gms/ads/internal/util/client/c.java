/*
 * Stand-in for the Google Mobile Ads SDK's background executor (not served).
 */
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c {
    public static final Executor b = Executors.newCachedThreadPool();
}
