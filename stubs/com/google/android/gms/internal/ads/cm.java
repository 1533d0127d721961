// Stand-in for the builder of the Unity Mediation diagnostics device info message, under the
// one-letter name DeviceInfo.kt uses: e make, c model, a_4 API level, d OS version, b_3 connectivity.
package com.google.android.gms.internal.ads;

import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DeviceInfo;

public final class cm {
    public String e;
    public String c;
    public int a_4;
    public String d;
    public int b_3;

    public DiagnosticEvents$DeviceInfo build() {
        return new DiagnosticEvents$DeviceInfo(e, c, a_4, d, b_3);
    }
}
