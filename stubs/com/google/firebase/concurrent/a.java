// Stand-in for Firebase's thread factory settings: c = the thread priority, d = the StrictMode policy
// (null for none).
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class a {
    public int c;
    public StrictMode.ThreadPolicy d;
}
