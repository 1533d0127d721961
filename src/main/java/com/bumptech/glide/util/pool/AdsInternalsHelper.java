/*
 * Holds static helpers that turn overlay data into an Intent and hand it to L, telling optional
 * listeners the outcome, plus instance methods for several interfaces. The final int kind, set
 * once in a constructor, is the only instance state. The d and i methods switch on it, so one
 * instance returns a different result for each kind; the other instance methods ignore it. get
 * builds a map from each transport Priority to a value built with fixed millisecond numbers, then
 * wraps that map with a kind 4 instance used as its clock.
 */
package com.bumptech.glide.util.pool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.s;
import com.google.android.gms.ads.internal.k;
import com.google.android.gms.ads.internal.util.G;
import com.google.android.gms.ads.internal.util.L;
import com.google.android.gms.ads.internal.util.client.i;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.consent_sdk.M;
import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.H3;
import com.google.android.gms.internal.measurement.L3;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.R2;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.W2;
import com.google.android.gms.internal.measurement.Y2;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.f4;
import com.google.android.gms.internal.measurement.h3;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j3;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.l4;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.p3;
import com.google.android.gms.internal.measurement.t3;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.measurement.internal.F;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The constructor's int, kept in kind, picks which branch the shared methods take.
 */
public final class AdsInternalsHelper
    implements com.google.android.datatransport.runtime.dagger.internal.b,
               com.google.android.datatransport.runtime.time.Clock,
               com.google.android.gms.ads.internal.util.client.UrlPinger,
               com.google.android.gms.ads.mediation.customevent.d,
               com.google.android.gms.dynamite.c,
               M,
               F {
    
    // Selects which behaviour the shared methods below use.
    public final int kind;
    
    /**
     * Values in use here are 10 for d and 12 or 15 to 28 for i; any other value takes the default
     * branch of each switch.
     */
    public AdsInternalsHelper(final int kind) {
        this.kind = kind;
    }
    
    /**
     * The argument is never read; it only picks this constructor, which fixes kind at 7, so d and
     * i take their default branches.
     */
    public AdsInternalsHelper(final com.google.android.gms.ads.internal.util.client.f ignored) {
        kind = 7;
    }
    
    private final void ignore(Object ignored) {}
    
    /**
     * True only when the calling thread's Looper is the main one; a thread without a Looper gets
     * null, which never equals the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    
    /**
     * With useResolver set, passes the intent's data to {@link L} and succeeds only on result 5;
     * otherwise starts the intent directly. The outcome is reported to the listeners.
     */
    public static final boolean launchIntent(
        final Context context,
        final Intent intent,
        com.google.android.gms.ads.internal.overlay.c listener,
        com.google.android.gms.ads.internal.overlay.a resultListener,
        final boolean useResolver
    ) {
        // In this branch only the intent's data Uri is passed on, so its action, package and flags
        // are not used.
        if (useResolver) {
            final Uri uri = intent.getData();
            
            int result;
            try {
                k.A.c.getClass();
                // listener.b() below runs whenever L.B returns normally, whatever number it
                // returns.
                result = L.B(context, uri);
                
                if (listener != null) {
                    listener.b();
                }
            } catch (final ActivityNotFoundException e) {
                i.i(e.getMessage());
                // An ActivityNotFoundException still sends a result to g, as 6, and since that is
                // not 5 the method returns false.
                result = 6;
            }
            
            if (resultListener != null) {
                resultListener.g(result);
            }
            
            // Success is exactly a result of 5: for example, 5 returns true and 6 returns false.
            return result == 5;
        }
        
        try {
            G.m("Launching an intent: " + intent.toURI());
            
            final L utilities = k.A.c;
            
            // If this throws ActivityNotFoundException, b() is skipped and resultListener gets
            // h(false); otherwise both listeners hear of success.
            L.p(context, intent);
            
            if (listener != null) {
                listener.b();
            }
            
            if (resultListener != null) {
                resultListener.h(true);
            }
            
            return true;
        } catch (final ActivityNotFoundException e) {
            i.i(e.getMessage());
            
            if (resultListener != null) {
                resultListener.h(false);
            }
            
            return false;
        }
    }
    
    /**
     * Uses the intent from the overlay data, or builds a view intent from its URL, type, package,
     * component and flags, and starts it through {@link #launchIntent}.
     */
    public static final boolean launchOverlayIntent(
        final Context context,
        final com.google.android.gms.ads.internal.overlay.e paramsOrNull,
        final com.google.android.gms.ads.internal.overlay.c listenerOrNull,
        final com.google.android.gms.ads.internal.overlay.a resultListenerOrNull
    ) {
        final boolean useResolver;
        
        // Null overlay data fails early, before H7.a is called and before any listener is told
        // anything.
        if (paramsOrNull == null) {
            i.i("No intent data for launcher overlay.");
            return false;
        }
        
        H7.a(context);
        
        useResolver = paramsOrNull.l;
        
        final Intent intent = paramsOrNull.j;
        
        // A ready-made intent in the data wins: the URL, type, package, component and flags fields
        // below are then ignored.
        if (intent != null) {
            return launchIntent(context, intent, listenerOrNull, resultListenerOrNull, useResolver);
        }
        
        final Intent paramsIntent = new Intent();
        
        final String dataOrNull = paramsOrNull.c;
        
        // A URL is the one required field; without it nothing is launched and the listeners are
        // not called.
        if (TextUtils.isEmpty(dataOrNull)) {
            i.i("Open GMSG did not contain a URL.");
            return false;
        }
        
        final String typeOrNull = paramsOrNull.d;
        
        // Android's setData clears any type and setDataAndType sets both, so exactly one of them
        // is called here.
        if (!TextUtils.isEmpty(typeOrNull)) {
            paramsIntent.setDataAndType(Uri.parse(dataOrNull), typeOrNull);
        } else {
            paramsIntent.setData(Uri.parse(dataOrNull));
        }
        
        paramsIntent.setAction("android.intent.action.VIEW");
        
        final String packageOrNull = paramsOrNull.f;
        
        if (!TextUtils.isEmpty(packageOrNull)) {
            paramsIntent.setPackage(packageOrNull);
        }
        
        final String componentOrNull = paramsOrNull.g;
        
        if (!TextUtils.isEmpty(componentOrNull)) {
            // The limit of 2 keeps any later slashes in the class name: "pkg/a/B" gives "pkg" and
            // "a/B", while "pkg" alone gives one part and fails below.
            final String[] split = componentOrNull.split("/", 2);
            
            if (split.length < 2) {
                i.i("Could not parse component name from open GMSG: ".concat(componentOrNull));
                return false;
            }
            
            paramsIntent.setClassName(split[0], split[1]);
        }
        
        final String flagsOrNull = paramsOrNull.h;
        
        if (!TextUtils.isEmpty(flagsOrNull)) {
            // If parsing fails, flags stays 0 and addFlags(0) leaves the intent's flags unchanged,
            // so a bad flags string is not fatal.
            int flags = 0;
            
            try {
                flags = Integer.parseInt(flagsOrNull);
            } catch (final NumberFormatException ignored) {
                i.i("Could not parse intent flags.");
            }
            
            paramsIntent.addFlags(flags);
        }
        
        final s clientInstance = s.d;
        
        // The two checks exclude each other: with the v4 value true the u4 value is never read,
        // and L.D runs only when v4 is false and u4 is true.
        if ((Boolean) clientInstance.c.a(H7.v4)) {
            
            paramsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            paramsIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            if ((Boolean) clientInstance.c.a(H7.u4)) {
                final L utilities = k.A.c;
                L.D(context, paramsIntent);
            }
        }
        
        // useResolver comes from the data, so a built intent can still go the resolver way, where
        // only its Uri is used.
        return launchIntent(context, paramsIntent, listenerOrNull, resultListenerOrNull, useResolver);
    }
    
    @Override
    public long getTime() {
        // Wall-clock milliseconds, whatever the kind, so the kind 4 instance made in get serves
        // only as this clock.
        return System.currentTimeMillis();
    }
    
    @Override
    public boolean pingUrl(final String s) {
        // True is returned whenever start() returns normally, with no check of the ping's outcome.
        new com.google.android.gms.ads.internal.util.client.d(s).start();
        return true;
    }
    
    @Override
    public com.bumptech.glide.load.engine.cache.f d(Context context, String name, com.google.android.gms.dynamite.b loader) {
        switch (kind) {
            // Calls c with true first; a nonzero b gives c = 1 without ever calling e. Otherwise e
            // is tried, and nonzero gives -1; if both are zero, c is left unset.
            case 10:
                com.bumptech.glide.load.engine.cache.f selection = new com.bumptech.glide.load.engine.cache.f();
                selection.b = loader.c(context, name, true);
                if (selection.b != 0) {
                    selection.c = 1;
                } else {
                    selection.a = loader.e(context, name);
                    if (selection.a != 0) {
                        selection.c = -1;
                    }
                }
                return selection;
            default:
                com.bumptech.glide.load.engine.cache.f result = new com.bumptech.glide.load.engine.cache.f();
                result.a = loader.e(context, name);
                int localValue = 0;
                int remoteValue;
                // The flag passed to c is false when e found a nonzero value and true when e
                // returned 0.
                if (result.a != 0) {
                    remoteValue = loader.c(context, name, false);
                    result.b = remoteValue;
                } else {
                    remoteValue = loader.c(context, name, true);
                    result.b = remoteValue;
                }
                // Zero from both calls gives c = 0. Otherwise a is compared with b, with a counted
                // as 0 when zero: a=3, b=5 gives 1; a=4, b=4 gives -1; a=0, b=2 gives 1.
                if (result.a == 0) {
                    if (remoteValue == 0) {
                        result.c = 0;
                        return result;
                    }
                } else {
                    localValue = result.a;
                }
                result.c = localValue >= remoteValue ? -1 : 1;
                return result;
        }
    }
    
    @Override
    public Object get() {
        AdsInternalsHelper clock = new AdsInternalsHelper(4);
        
        HashMap<com.google.android.datatransport.Priority, com.google.android.datatransport.runtime.scheduling.jobscheduling.b> configs = new HashMap<>();
        
        com.google.android.datatransport.Priority defaultPriority = com.google.android.datatransport.Priority.DEFAULT;
        
        Set set;
        
        if ((set = Collections.emptySet()) == null) {
            throw new NullPointerException("Null flags");
        }
        
        // DEFAULT gets 30000 and 86400000 (24*60*60*1000) with an empty flag set.
        configs.put(defaultPriority, new com.google.android.datatransport.runtime.scheduling.jobscheduling.b(
            30000L,
            86400000L,
            set));
        
        com.google.android.datatransport.Priority highestPriority = com.google.android.datatransport.Priority.HIGHEST;
        
        if ((set = Collections.emptySet()) == null) {
            throw new NullPointerException("Null flags");
        }
        
        // HIGHEST gets 1000 with the same 86400000 and no flags.
        configs.put(highestPriority, new com.google.android.datatransport.runtime.scheduling.jobscheduling.b(
            1000L,
            86400000L,
            set));
        
        com.google.android.datatransport.Priority lowestPriority = com.google.android.datatransport.Priority.VERY_LOW;
        
        if ((set = Collections.emptySet()) == null) {
            throw new NullPointerException("Null flags");
        }
        
        // VERY_LOW gets 86400000 for both numbers and a read-only set holding only DEVICE_IDLE.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.d[] flags =
            new com.google.android.datatransport.runtime.scheduling.jobscheduling.d[]{
                com.google.android.datatransport.runtime.scheduling.jobscheduling.d.DEVICE_IDLE };
        
        if ((set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)))) == null) {
            throw new NullPointerException("Null flags");
        }
        
        configs.put(lowestPriority, new com.google.android.datatransport.runtime.scheduling.jobscheduling.b(
            86400000L,
            86400000L,
            set));
        
        // Passes only if every Priority constant has an entry, so a Priority added without a put
        // above makes get throw IllegalStateException.
        if (configs.keySet().size() < com.google.android.datatransport.Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        
        new HashMap<>();
        
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a(clock, configs);
    }
    
    @Override
    public Object i() {
        switch (kind) {
            case 12:
                return new com.google.android.gms.internal.consent_sdk.a();
            // Each case reads one value through .a(), after a .get() call on that holder's c
            // field, and returns the value.
            case 15: {
                W2.c.get();
                final Long value = (Long) Y2.a.a();
                // getClass() throws NullPointerException when the read value is null, so a missing
                // value fails here instead of reaching the caller.
                value.getClass();
                return value;
            }
            case 16: {
                i3.c.get();
                final Boolean value = (Boolean) k3.a.a();
                value.getClass();
                return value;
            }
            case 17: {
                d4.c.get();
                final Boolean value = (Boolean) f4.d.a();
                value.getClass();
                return value;
            }
            case 18: {
                d4.c.get();
                final Boolean value = (Boolean) f4.i.a();
                value.getClass();
                return value;
            }
            case 19: {
                d4.c.get();
                final Boolean value = (Boolean) f4.g.a();
                value.getClass();
                return value;
            }
            case 20: {
                W2.c.get();
                // The Long is cut to an int, so only its low 32 bits are kept; values above
                // Integer.MAX_VALUE wrap around.
                return (int) ((Long) Y2.Q.a()).longValue();
            }
            case 21: {
                j4.c.get();
                final Boolean value = (Boolean) l4.a.a();
                value.getClass();
                return value;
            }
            case 22: {
                j4.c.get();
                final Boolean value = (Boolean) l4.b.a();
                value.getClass();
                return value;
            }
            case 23: {
                n3.c.get();
                final Boolean value = (Boolean) p3.a.a();
                value.getClass();
                return value;
            }
            case 24: {
                L3.c.get();
                final Boolean value = (Boolean) N3.a.a();
                value.getClass();
                return value;
            }
            case 25: {
                t3.c.get();
                final Boolean value = (Boolean) v3.b.a();
                value.getClass();
                return value;
            }
            case 26: {
                W2.c.get();
                return (int) ((Long) Y2.U.a()).longValue();
            }
            case 27: {
                h3.c.get();
                final Boolean value = (Boolean) j3.a.a();
                value.getClass();
                return value;
            }
            case 28: {
                F3.c.get();
                final Boolean value = (Boolean) H3.a.a();
                value.getClass();
                return value;
            }
            // Kind 7, from the second constructor, and any kind without its own case read S2.a
            // here.
            default: {
                R2.c.get();
                final Boolean value = (Boolean) S2.a.a();
                value.getClass();
                return value;
            }
        }
    }
}
