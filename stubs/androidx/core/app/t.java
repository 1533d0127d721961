// Stand-in for the Google Mobile Ads SDK's base ad-request builder (R8 put it in this package; not
// AndroidX Core's): b(Bundle, Class) adds custom-event extras, d(Bundle) the AdMob network extras.
package androidx.core.app;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public abstract class t {
    public final Object b_3 = new androidx.appcompat.widget.d0();

    public final AdRequest.Builder b(Bundle extras, Class<?> adapterClass) {
        ((androidx.appcompat.widget.d0) b_3).b.putBundle(adapterClass.getName(), extras);
        return (AdRequest.Builder) this;
    }

    public final AdRequest.Builder d(Bundle extras) {
        ((androidx.appcompat.widget.d0) b_3).a.putBundle("com.google.ads.mediation.admob.AdMobAdapter", extras);
        return (AdRequest.Builder) this;
    }
}
