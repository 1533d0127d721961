/*
 * Fetches the ad configuration over the network when the splash screen triggers the action, and
 * sends the splash to the home screen when no open ad can be shown. The shared ScreenActivity is
 * the only state: it supplies the network check, the Volley context and the progress views. The
 * GET request passes both its success and its error result to one ResponseHandler built in mode 2,
 * through two ResponseForwarder wrappers.
 */
package com.garvozo.bussidadiputro.ui;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.synerex.ads.openadss.AppOpenAdListener;
import com.garvozo.bussidadiputro.interfaces.ActionCallback;
import com.garvozo.bussidadiputro.rest.HttpStringRequest;
import com.garvozo.bussidadiputro.rest.RequestQueueHolder;
import com.garvozo.bussidadiputro.rest.ResponseForwarder;

public final class AdsCallback implements ActionCallback, AppOpenAdListener {

    public final ScreenActivity screen;

    public AdsCallback(ScreenActivity screenActivity) {
        this.screen = screenActivity;
    }

    @Override
    public void onAction() {
        ScreenActivity screen = this.screen;
        // The request is sent only when _COROUTINE.ScreenHelpers.isNetworkAvailable returns true. Otherwise the progress
        // widgets are hidden and nothing else happens.
        if (_COROUTINE.ScreenHelpers.isNetworkAvailable(screen.activity)) {
            ResponseHandler responseHandler = new ResponseHandler(screen, 2);
            // The URL comes from the config.url system property and falls back to a built-in
            // default.
            HttpStringRequest httpStringRequest = new HttpStringRequest(Request.Method.GET, System.getProperty("config.url", "https://ads-config.example/js/testads.json"), new ResponseForwarder(responseHandler), new ResponseForwarder(responseHandler));
            // The Volley queue lives in a static holder and is created on first use, so every
            // later request shares it.
            if (RequestQueueHolder.requestQueue == null) {
                RequestQueueHolder.requestQueue = Volley.newRequestQueue(screen);
            }
            // Timeout of 30000 ms, one retry and a backoff multiplier of 1.0, so the retry also
            // waits 30000 ms.
            httpStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // Clearing the whole cache first makes Volley fetch a fresh config instead of serving
            // a stored response.
            RequestQueueHolder.requestQueue.getCache().clear();
            RequestQueueHolder.requestQueue.add(httpStringRequest);
            return;
        }
        screen.progressBar.setVisibility(View.GONE);
        screen.progressCount.setVisibility(View.GONE);
        screen.progressText.setVisibility(View.GONE);
    }

    @Override
    public void onAdUnavailable() {
        this.screen.goToHome();
    }

    /**
     * Called by the splash when there is no open-ad object to show; goes home the same way.
     */
    public void onFinished() {
        onAdUnavailable();
    }
}
