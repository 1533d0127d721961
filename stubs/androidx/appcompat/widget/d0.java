// Stand-in for the Google Mobile Ads SDK's request-data builder (R8 put it in this package; not
// AppCompat's): network extras (a), custom-event extras (b) and the keywords (d).
package androidx.appcompat.widget;

import android.os.Bundle;

import java.util.HashSet;

public final class d0 {
    public final Bundle a = new Bundle();
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
