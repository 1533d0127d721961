/*
 * Stand-in for the Meta Audience Network dynamic-loading method captor (not served): holds the
 * last method called through its proxy.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

public final class MethodCaptor {
    public Method lastMethod;
}
