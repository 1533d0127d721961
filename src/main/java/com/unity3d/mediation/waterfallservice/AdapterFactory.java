/*
 * Builds a line item adapter for each ad network, and names the adapter class that is reported
 * when no adapter is found.
 */
package com.unity3d.mediation.waterfallservice;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdapterFactory {
  LineItemAdapter createAdapter(AdNetwork adNetwork);
  Class getAdapterClass();
}
