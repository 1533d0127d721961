// Stand-in for the Unity Mediation SDK's DataPrivacy: the consent the app gave for each privacy
// law. The app passes none, so every law is reported as unknown.
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.privacy.a;
import com.unity3d.mediation.mediationadapter.privacy.b;

import java.util.HashMap;
import java.util.Map;

public final class DataPrivacy {
    private DataPrivacy() {
    }

    public static Map<b, a> a(Context context) {
        return new HashMap<>();
    }
}
