// Stand-in for the Google Mobile Ads AbstractAdRequestBuilder: a request's network extras and
// custom-event extras (each under its adapter's class name) and its keywords.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashSet;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    final Bundle networkExtras = new Bundle();
    final Bundle customEventExtras = new Bundle();
    final HashSet<String> keywords = new HashSet<>();

    public T addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
        customEventExtras.putBundle(adapterClass.getName(), extras);
        return self();
    }

    public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
        networkExtras.putBundle(adapterClass.getName(), extras);
        return self();
    }

    public T addKeyword(String keyword) {
        keywords.add(keyword);
        return self();
    }

    protected abstract T self();
}
