package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.H0;
import com.google.android.gms.ads.internal.client.K0;
import com.google.android.gms.ads.internal.client.M0;
import com.google.android.gms.ads.internal.client.O0;
import com.google.android.gms.ads.internal.client.T;
import com.google.android.gms.ads.internal.client.c1;
import com.google.android.gms.ads.internal.client.h0;
import com.google.android.gms.ads.internal.client.i1;
import com.google.android.gms.ads.internal.client.j1;
import com.google.android.gms.ads.internal.client.s;
import com.google.android.gms.ads.internal.util.client.i;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.dc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** This class gives access to the Google Mobile Ads SDK. */
public class MobileAds {
  /**
   * Initialize the Google Mobile Ads SDK.
   *
   * @param context an Android {@link Context}.
   */
  public static void initialize(Context context) {
    // Same as the two-argument overload, with no listener.
    O0.e().g(context, null);
  }

  /**
   * Initialize the Google Mobile Ads SDK.
   *
   * @param context an Android {@link Context}.
   * @param listener notifies when mobile ads initialization is complete.
   */
  public static void initialize(
      Context context, OnInitializationCompleteListener listener) {
    O0.e().g(context, listener);
  }

  /**
   * Registers a custom tabs session.
   *
   * @return the registered session object, or null if registration failed.
   */
  public static androidx.browser.customtabs.CustomTabsSession registerCustomTabsSession(
      Context context,
      androidx.browser.customtabs.CustomTabsClient client,
      String origin,
      androidx.browser.customtabs.CustomTabsCallback callback) {
    O0.e();
    y.d("#008 Must be called on the main UI thread.");
    Cd generator = dc.r(context);

    // Returns null both when no generator is available and when registration fails.
    if (generator == null) {
      i.f("Internal error, query info generator is null.");
      return null;
    }

    try {
      return (androidx.browser.customtabs.CustomTabsSession)
          com.google.android.gms.dynamic.b.P2(
              generator.b1(
                  new com.google.android.gms.dynamic.b(context),
                  new com.google.android.gms.dynamic.b(client),
                  origin,
                  new com.google.android.gms.dynamic.b(callback)));
    } catch (RemoteException | IllegalArgumentException e) {
      i.g("Unable to register custom tabs session. Error: ", e);
      return null;
    }
  }

  /** Registers a web view with the query info generator. */
  public static void registerWebView(WebView webView) {
    O0.e();
    y.d("#008 Must be called on the main UI thread.");

    // A null WebView is logged and ignored. Its own context is used for the generator lookup.
    if (webView == null) {
      i.f("The webview to be registered cannot be null.");
      return;
    }

    Cd generator = dc.r(webView.getContext());

    if (generator == null) {
      i.f("Internal error, query info generator is null.");
      return;
    }

    try {
      generator.C(new com.google.android.gms.dynamic.b(webView));
    } catch (RemoteException e) {
      i.g("", e);
    }
  }

  /** Returns an {@link InitializationStatus} that describes the adapter statuses. */
  public static InitializationStatus getInitializationStatus() {
    return O0.e().d();
  }

  /** Sets the request configuration. */
  public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    O0 adService = O0.e();
    adService.getClass();
    y.a("Null passed to setRequestConfiguration.", requestConfiguration != null);
    // The swap happens under g, so two concurrent setters cannot interleave. A running service is
    // given the new configuration.
    synchronized (adService.g) {
      RequestConfiguration previousConfiguration = adService.requestConfiguration;
      adService.requestConfiguration = requestConfiguration;
      h0 service = adService.h;
      if (service != null) {
        previousConfiguration.getClass();
        requestConfiguration.getClass();
        try {
          service.H2(requestConfiguration);
        } catch (RemoteException e) {
          i.g("Unable to set request configuration.", e);
        }
      }
    }
  }

  /** Returns the current request configuration. */
  public static RequestConfiguration getRequestConfiguration() {
    return O0.e().requestConfiguration;
  }

  /**
   * Allows an app to open the ad inspector.
   *
   * @param context an Android {@link Context}.
   * @param listener notified if the ad inspector could not be opened.
   */
  public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      // c(context) runs first, under the same lock, before h is used.
      adService.c(context);
      try {
        adService.h.o0(new M0(0));
      } catch (RemoteException e) {
        i.f("Unable to open the ad inspector.");
        // The listener is only told about a RemoteException. A null listener is allowed.
        if (listener != null) {
          listener.onAdInspectorClosed();
        }
      }
    }
  }

  /**
   * Opens the debug menu.
   *
   * @param context an Android {@link Context}.
   * @param adUnitId the AdUnitId for which the debug menu is opened.
   */
  public static void openDebugMenu(Context context, String adUnitId) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      // The message states that initialize() must come first. h is dereferenced right after this
      // check.
      y.k("MobileAds.initialize() must be called prior to opening debug menu.", adService.h != null);
      try {
        adService.h.z2(new com.google.android.gms.dynamic.b(context), adUnitId);
      } catch (RemoteException e) {
        i.g("Unable to open debug menu.", e);
      }
    }
  }

  /** Returns the internal SDK version string, or an empty string if it is unavailable. */
  private static String getInternalVersion() {
    O0 adService = O0.e();
    synchronized (adService.g) {
      String version = "";
      y.k(
          "MobileAds.initialize() must be called prior to getting version string.",
          adService.h != null);
      try {
        version = adService.h.D1();
        // A null or failed remote result both become "", so callers never get null.
        if (version == null) {
          version = "";
        }
      } catch (RemoteException e) {
        i.g("Unable to get internal version.", e);
      }
      return version;
    }
  }

  /** Sets the plugin name. */
  private static void setPlugin(String plugin) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      y.k("MobileAds.initialize() must be called prior to setting the plugin.", adService.h != null);
      try {
        adService.h.N(plugin);
      } catch (RemoteException e) {
        i.g("Unable to set plugin.", e);
      }
    }
  }

  /**
   * Mutes or unmutes the app.
   *
   * @param mute boolean indicating whether or not to mute the app.
   */
  public static void setAppMuted(boolean mute) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      y.k(
          "MobileAds.initialize() must be called prior to setting app muted state.",
          adService.h != null);
      try {
        adService.h.Z3(mute);
      } catch (RemoteException e) {
        i.g("Unable to set app mute state.", e);
      }
    }
  }

  /**
   * Sets the app volume.
   *
   * <p>The volume value must be between {@code 0.0f} and {@code 1.0f} inclusive.
   *
   * @param volume the new app volume.
   */
  public static void setAppVolume(float volume) {
    O0 adService = O0.e();
    adService.getClass();
    // Checked before taking the lock. Both 0.0 and 1.0 are accepted, and NaN fails both
    // comparisons.
    y.a("The app volume must be a value between 0 and 1 inclusive.", 0.0f <= volume && volume <= 1.0f);
    synchronized (adService.g) {
      y.k(
          "MobileAds.initialize() must be called prior to setting the app volume.",
          adService.h != null);
      try {
        adService.h.i1(volume);
      } catch (RemoteException e) {
        i.g("Unable to set app volume.", e);
      }
    }
  }

  /**
   * Returns the version of the SDK, or 0.0.0 if the version string cannot be parsed.
   */
  public static VersionInfo getVersion() {
    O0.e();
    // The version is a fixed literal, so this normally gives (23, 4, 0). The pattern is a regex,
    // so the dot is escaped. Anything that does not split into exactly three numeric parts gives
    // 0.0.0 rather than throwing.
    String[] split = TextUtils.split("23.4.0", "\\.");
    if (split.length != 3) {
      return new VersionInfo(0, 0, 0);
    }
    try {
      return new VersionInfo(
          Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
    } catch (NumberFormatException unused) {
      return new VersionInfo(0, 0, 0);
    }
  }

  /**
   * Sets whether the publisher first-party ID is enabled.
   *
   * @param isCollectionEnabled whether to enable the publisher first-party ID.
   * @return A boolean to indicate whether or not the method call succeeds.
   */
  public static boolean putPublisherFirstPartyIdEnabled(boolean isCollectionEnabled) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      y.k(
          "MobileAds.initialize() must be called prior to enable/disable the publisher"
              + " first-party ID.",
          adService.h != null);
      try {
        adService.h.u(isCollectionEnabled);
        // True only when the remote call returned without RemoteException.
        return true;
      } catch (RemoteException e) {
        // Builds, for example, "Unable to disable the publisher first-party ID."
        StringBuilder sb = new StringBuilder();
        sb.append(isCollectionEnabled ? "enable" : "disable");
        sb.append(" the publisher first-party ID.");
        i.g("Unable to ".concat(sb.toString()), e);
        return false;
      }
    }
  }

  /** Disables mediation adapter initialization. */
  public static void disableMediationAdapterInitialization(Context context) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      adService.c(context);
      try {
        adService.h.E1();
      } catch (RemoteException e) {
        i.f("Unable to disable mediation adapter initialization.");
      }
    }
  }

  /** This class should not be instantiated. */
  private MobileAds() {}

  /** Registers the RTB adapter of the specified adapter class. */
  public static void registerRtbAdapter(Class<? extends RtbAdapter> adapterClass) {
    O0 adService = O0.e();
    synchronized (adService.g) {
      try {
        // getCanonicalName returns null for anonymous and local classes, so null is what gets
        // passed for those.
        adService.h.s1(adapterClass.getCanonicalName());
      } catch (RemoteException e) {
        i.g("Unable to register RtbAdapter", e);
      }
    }
  }

  /**
   * Validates the preload configurations and starts preloading ads for them.
   *
   * @param context the context for ad loading.
   * @param preloadConfigurationList the preload configuration list.
   * @param preloadCallback the preload callback.
   */
  public static void startPreload(
      Context context,
      List<com.google.android.gms.ads.preload.PreloadConfiguration> preloadConfigurationList,
      com.google.android.gms.ads.preload.PreloadCallback preloadCallback) {
    O0 adService = O0.e();
    adService.getClass();
    // Because this is a set, identical messages appear once in the joined status text, and their
    // order is not fixed.
    Set<String> errors = new HashSet<>();

    // Counts configurations per ad format and ad unit ID combination.
    Map<String, Integer> configurationCounts = new HashMap<>();
    for (com.google.android.gms.ads.preload.PreloadConfiguration preloadConfiguration : preloadConfigurationList) {
      String key =
          androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.concat(
              String.valueOf(preloadConfiguration.adFormat), "#", preloadConfiguration.adUnitId);
      // Duplicates are detected by key, which is the format's string form, then "#", then the ad
      // unit ID. Two configurations with equal format and ID push the count to 2.
      configurationCounts.put(key, configurationCounts.getOrDefault(key, 0) + 1);
    }
    boolean hasErrors = false;
    for (Map.Entry<String, Integer> entry : configurationCounts.entrySet()) {
      if (entry.getValue().intValue() > 1) {
        errors.add(
            "Preload configurations include duplicated ad unit IDs and ad format combinations");
        hasErrors = true;
        // One duplicate is enough because every duplicate produces the same message.
        break;
      }
    }

    // Checks the ad formats and buffer sizes, and counts configurations per ad format.
    Map<AdFormat, Integer> formatCounts = new HashMap<>();
    for (com.google.android.gms.ads.preload.PreloadConfiguration preloadConfiguration : preloadConfigurationList) {
      AdFormat format = preloadConfiguration.adFormat;
      // Unsupported formats are not counted and their buffer size is not checked, so they never
      // reach the per-format limit check below.
      if (!O0.j.contains(format)) {
        errors.add(
            "PreloadConfiguration ad format is not supported:"
                .concat(String.valueOf(preloadConfiguration.adFormat)));
        hasErrors = true;
      } else {
        formatCounts.compute(format, new H0());
        int bufferSize = preloadConfiguration.bufferSize;
        // Buffer sizes from 0 to 15 inclusive pass this check.
        if (bufferSize > 15) {
          errors.add(
              "Preload configurations' buffer size exceeds the maximum limit 15 for "
                  + format.name());
          hasErrors = true;
        } else if (bufferSize < 0) {
          errors.add("Preload configurations' buffer size less than 0 for " + format.name());
          hasErrors = true;
        }
      }
    }

    Integer appOpenLimit = (Integer) s.d.c.a(H7.t4);
    Integer interstitialLimit = (Integer) s.d.c.a(H7.r4);
    Integer rewardedLimit = (Integer) s.d.c.a(H7.s4);
    Map<AdFormat, Integer> limits = new HashMap<>(3);
    // requireNonNull throws NullPointerException if any limit flag yields null.
    limits.put(AdFormat.APP_OPEN_AD, Objects.requireNonNull(appOpenLimit));
    limits.put(AdFormat.INTERSTITIAL, Objects.requireNonNull(interstitialLimit));
    limits.put(AdFormat.REWARDED, Objects.requireNonNull(rewardedLimit));
    Map<AdFormat, Integer> formatLimits = Collections.unmodifiableMap(limits);
    for (Map.Entry<AdFormat, Integer> entry : formatCounts.entrySet()) {
      AdFormat format = entry.getKey();
      int count = entry.getValue();
      Integer limit = formatLimits.get(format);
      if (count > limit.intValue()) {
        errors.add(
            "Preload configurations' size exceeds the maximum limit "
                + limit
                + " for "
                + format.name());
        hasErrors = true;
      }
    }

    Status status;
    if (hasErrors) {
      String message = TextUtils.join(", ", errors);
      i.f(message);
      // When any check failed, the status carries code 13 and every message joined with ", ".
      status = new Status(13, message, null, null);
    } else {
      status = Status.RESULT_SUCCESS;
    }
    y.a(status.getStatusMessage() != null ? status.getStatusMessage() : "", status.getStatusCode() <= 0);
    H7.a(context);
    synchronized (adService.preloaderLock) {
      // The preloader is created once, lazily, under preloaderLock. Later calls reuse it.
      if (adService.preloader == null) {
        adService.preloader =
            (T)
                new com.google.android.gms.ads.internal.client.l(
                        com.google.android.gms.ads.internal.client.r.f.b, context, new La())
                    .d(context, false);
      }
      ArrayList<c1> preloadAdRequests = new ArrayList<>();
      for (com.google.android.gms.ads.preload.PreloadConfiguration preloadConfiguration : preloadConfigurationList) {
        i1 request = j1.a(context, preloadConfiguration.adRequest.a);
        // Marks every request built here as an SDK preload.
        request.d.putBoolean("is_sdk_preload", true);
        int bufferSize = preloadConfiguration.bufferSize;
        // A non-positive buffer size means the per-format default is used, so a size of 0 passes
        // validation and still preloads.
        if (bufferSize <= 0) {
          // These switches match on enum ordinals, so reordering the constants of AdFormat changes
          // which values apply. Other formats get 1 for buffer, maximum and minimum, so their limit
          // is always 1.
          switch (preloadConfiguration.adFormat.ordinal()) {
            case 1:
              bufferSize = ((Integer) s.d.c.a(H7.z)).intValue();
              break;
            case 2:
              bufferSize = ((Integer) s.d.c.a(H7.A)).intValue();
              break;
            case 5:
              bufferSize = ((Integer) s.d.c.a(H7.y)).intValue();
              break;
            default:
              bufferSize = 1;
              break;
          }
        }
        int maxLimit;
        switch (preloadConfiguration.adFormat.ordinal()) {
          case 1:
            maxLimit = ((Integer) s.d.c.a(H7.w)).intValue();
            break;
          case 2:
            maxLimit = ((Integer) s.d.c.a(H7.x)).intValue();
            break;
          case 5:
            maxLimit = ((Integer) s.d.c.a(H7.v)).intValue();
            break;
          default:
            maxLimit = 1;
            break;
        }
        int maxReplenishLimit = Math.max(Math.min(maxLimit, 15), 1);
        int minLimit;
        switch (preloadConfiguration.adFormat.ordinal()) {
          case 1:
            minLimit = ((Integer) s.d.c.a(H7.C)).intValue();
            break;
          case 2:
            minLimit = ((Integer) s.d.c.a(H7.D)).intValue();
            break;
          case 5:
            minLimit = ((Integer) s.d.c.a(H7.B)).intValue();
            break;
          default:
            minLimit = 1;
            break;
        }
        int initialLimit = Math.min(minLimit, maxReplenishLimit);
        // Each request's limit is clamped. maxReplenishLimit is the per-format maximum kept within
        // 1..15. The limit is the buffer size capped by that maximum, but never below the
        // per-format minimum. With maxLimit 10 and minLimit 2: a buffer size of 1 gives 2, 12
        // gives 10, and 5 gives 5.
        int preloadLimit = Math.max(Math.min(bufferSize, maxReplenishLimit), initialLimit);
        preloadAdRequests.add(
            new c1(
                preloadConfiguration.adUnitId,
                preloadConfiguration.adFormat.value,
                request,
                preloadLimit));
      }

      try {
        adService.preloader.n3(
            preloadAdRequests,
            new K0("com.google.android.gms.ads.internal.client.IAdPreloadCallback", preloadCallback));
      } catch (RemoteException e) {
        i.g("Unable to start preload.", e);
      }
    }
  }

  /** The error domain of this SDK. */
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
}
