/*
 * Bundles many small service roles into one object: a list factory, lookups and a choice between
 * local and remote dynamite module versions, a consent form failure logger, a clock, fixed reward
 * and initialization answers, and a value source whose result depends on the variant fixed at
 * construction. Static helpers fetch a CookieManager, turning failures into null, and start an ad
 * overlay either in place or through AdActivity. The method f sends a request to the app set
 * service over a raw binder transaction. Most other methods return fixed values, and no mutable
 * state is kept.
 */
package com.bumptech.glide.util.pool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.L0;
import com.google.android.gms.ads.internal.k;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.L;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.i;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.consent_sdk.M;
import com.google.android.gms.internal.consent_sdk.O;
import com.google.android.gms.internal.consent_sdk.x;
import com.google.android.gms.internal.consent_sdk.y;
import com.google.android.gms.internal.consent_sdk.z;
import com.google.android.gms.internal.measurement.G3;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.L3;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.V2;
import com.google.android.gms.internal.measurement.W2;
import com.google.android.gms.internal.measurement.X2;
import com.google.android.gms.internal.measurement.Y2;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.f4;
import com.google.android.gms.internal.measurement.h3;
import com.google.android.gms.internal.measurement.j3;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.p3;
import com.google.android.gms.internal.measurement.t3;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.measurement.internal.F;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Instances differ only in variant, which is set once at construction and affects nothing but i().
 */
public class AdsCompatibilityHelper implements ObjectFactory, com.google.android.gms.ads.rewarded.RewardItem,
        com.google.android.datatransport.runtime.dagger.internal.b, com.google.android.datatransport.runtime.time.Clock,
        InitializationStatus, com.google.android.gms.dynamite.b, com.google.android.gms.dynamite.c, i,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, M, g, F {
    /** Selects which value {@link #i()} supplies. */
    public final int variant;

    public AdsCompatibilityHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Returns null instead of throwing, so callers must check the result; any throwable from
     * CookieManager.getInstance is logged and reported under the ApiLevelUtil.getCookieManager tag
     * first.
     */
    public static CookieManager getCookieManager() {
        L util = k.A.c;
        int myUid = android.os.Process.myUid();
        // Root and system processes get no cookie manager.
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            com.google.android.gms.ads.internal.util.client.i.g("Failed to obtain CookieManager.", th);
            k.A.g.h("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }

    @Override // com.bumptech.glide.util.pool.ObjectFactory
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public int c(Context context, String moduleId, boolean loadRemote) {
        return com.google.android.gms.dynamite.d.d(context, moduleId, loadRemote);
    }

    @Override
    public com.bumptech.glide.load.engine.cache.f d(Context context, String moduleId, com.google.android.gms.dynamite.b versions) {
        com.bumptech.glide.load.engine.cache.f selection = new com.bumptech.glide.load.engine.cache.f();
        selection.a = versions.e(context, moduleId);
        int remoteVersion = versions.c(context, moduleId, true);
        selection.b = remoteVersion;
        int localVersion = selection.a;
        // 0 when neither version exists, -1 to prefer the local one, 1 to prefer the remote one.
        selection.c = (localVersion == 0 && remoteVersion == 0) ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return selection;
    }

    @Override
    public int e(Context context, String moduleId) {
        return com.google.android.gms.dynamite.d.a(context, moduleId);
    }

    @Override
    public String a(String first, String second) {
        return null;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
    }

    @Override
    public Object get() {
        return new androidx.work.impl.utils.taskexecutor.b(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public Object i() {
        switch (variant) {
            case 13: {
                x provider = y.b;
                z.c(provider);
                return new O(provider);
            }
            case 15:
                d4.c.get();
                return ((Boolean) f4.h.a()).booleanValue();
            case 16:
                d4.c.get();
                return ((Boolean) f4.j.a()).booleanValue();
            case 17:
                d4.c.get();
                return ((Boolean) f4.e.a()).booleanValue();
            case 18:
                d4.c.get();
                return ((Boolean) f4.a.a()).booleanValue();
            case 19:
                d4.c.get();
                return ((Boolean) f4.k.a()).booleanValue();
            case 20:
                h3.c.get();
                return ((Boolean) j3.c.a()).booleanValue();
            case 21:
                n3.c.get();
                return ((Boolean) p3.b.a()).booleanValue();
            case 22:
                n3.c.get();
                return ((Boolean) p3.c.a()).booleanValue();
            case 23:
                L3.c.get();
                return ((Boolean) N3.b.a()).booleanValue();
            case 24:
                t3.c.get();
                return ((Boolean) v3.a.a()).booleanValue();
            case 25:
                W2.c.get();
                // This is the only non-Boolean case: the Long is narrowed to int, so values
                // outside the int range wrap; for example, 2^32 + 5 becomes 5.
                return (int) ((Long) Y2.V.a()).longValue();
            case 26:
                h3.c.get();
                return ((Boolean) j3.b.a()).booleanValue();
            case 27:
                V2.c.get();
                return ((Boolean) X2.a.a()).booleanValue();
            case 28:
                G3.c.get();
                return ((Boolean) I3.a.a()).booleanValue();
            default:
                // An instance built with variant 14, or by the settings constructor with 11, lands
                // here.
                c3.c.get();
                return ((Boolean) e3.a.a()).booleanValue();
        }
    }

    public boolean shouldUseFallback(Context context) {
        return false;
    }

    @Override // com.google.android.gms.ads.initialization.InitializationStatus
    public Map getAdapterStatusMap() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("com.google.android.gms.ads.MobileAds", new L0());
        return hashMap;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    public int getAudioMode(AudioManager audioManager) {
        return 0;
    }

    public int getNetworkType(Context context) {
        // Looks up the telephony service by its "phone" name; a missing service gives null and
        // then a NullPointerException, and recent Android versions throw SecurityException without
        // the phone-state permission.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    public int getNetworkTypeOverride(Context context, TelephonyManager telephonyManager) {
        // Returns 3 whatever the arguments, without consulting the telephony manager.
        return 3;
    }

    public void onActivityPrepared(Activity activity) {
    }

    public void onBeforeLaunch(Context context) {
    }

    public boolean isConfigChangeHandled(Activity activity, Configuration configuration) {
        return false;
    }

    public Intent createNotificationSettingsIntent(Activity activity) {
        // The app_package and app_uid extras identify this app to the settings screen; the uid
        // comes from the activity's ApplicationInfo.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    @Override
    public long getTime() {
        // Milliseconds since boot, including deep sleep, so the value keeps rising even if the
        // wall clock changes; only differences between readings mean anything.
        return SystemClock.elapsedRealtime();
    }

    /**
     * When m equals 4 and d is null, the overlay starts in place and the method returns early;
     * every other parcel goes into an intent for AdActivity, the only path that uses
     * callOnOverlayOpened.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean callOnOverlayOpened) {
        if (adOverlayInfoParcel.m == 4 && adOverlayInfoParcel.d == null) {
            com.google.android.gms.ads.internal.client.a clickListener = adOverlayInfoParcel.c;
            // The click listener and callback are both optional; each null one is skipped, and
            // both run before the launch.
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            pj callback = adOverlayInfoParcel.w;
            if (callback != null) {
                callback.E();
            }
            Activity activity = adOverlayInfoParcel.f.E1();
            com.google.android.gms.ads.internal.overlay.e launchInfo = adOverlayInfoParcel.b;
            // Uses the activity from f.E1() only when launchInfo exists, its l flag is set and
            // that activity is non-null; otherwise it uses the caller's context.
            Context launchContext = (launchInfo == null || !launchInfo.l || activity == null) ? context : activity;
            AdsInternalsHelper launcher = k.A.a;
            com.google.android.gms.ads.internal.overlay.a overlayData = launchInfo != null ? launchInfo.k : null;
            // The launcher fetched above is unused; the static launchOverlayIntent call does the launch.
            AdsInternalsHelper.launchOverlayIntent(launchContext, launchInfo, adOverlayInfoParcel.k, overlayData);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.o.f);
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        // The parcel travels inside a one-entry Bundle, and the bundle is stored under that same
        // key.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; an Activity context starts it in its current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        L util = k.A.c;
        L.p(context, intent);
    }

    @Override
    public void f(Object clientObject, Object taskSource) {
        try {
            com.google.android.gms.common.internal.e client = (com.google.android.gms.internal.appset.b) clientObject;
            TaskCompletionSource source = (TaskCompletionSource) taskSource;
            com.google.android.gms.internal.appset.c service = (com.google.android.gms.internal.appset.c) client.t();
            Parcelable request = new zza(null, null);
            com.google.android.gms.internal.appset.f callback = new com.google.android.gms.internal.appset.f(source);
            // Sends the request to the app set service over its binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int ignored = com.google.android.gms.internal.appset.a.a;
            // Writes 1 as the non-null marker that precedes a parcelable in the AIDL wire format.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make the call block until the reply arrives; readException rethrows any
                // exception the service wrote, and the finally block recycles both parcels on
                // every path.
                service.b.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the settings argument and fixes variant to 11.
     */
    public AdsCompatibilityHelper(com.google.android.gms.internal.appset.g settings) {
        this.variant = 11;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, checked or not, propagates;
        // the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
