/*
 * Reports the outcome of one adapter's initialization as a log line and a diagnostic event. The
 * constructor captures the ad network and reads the adapter and SDK versions from
 * MediationAdaptersManager, and the creation time is captured when the object is made. onSuccess
 * or onFailure then measures the time since construction. It sends an init-success or init-failed
 * event that carries network and parameter attributes and an SDK_INIT_TIME_MS metric.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.work.MediationUtils;

import com.google.protobuf.AdHelpers;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterListener;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;

import java.util.HashMap;

public final class AdapterInitCallback implements AdapterListener {
    /**
     * Captured at construction, so the reported init time covers everything from creating this
     * callback until the adapter calls back, including any delay before initialization starts.
     */
    public final long createdAtMillis = SystemClock.elapsedRealtime();
    public final Enums.AdNetworkName adNetworkName;
    public final String adapterVersion;
    public final String sdkVersion;
    public final HashMap extras;
    public final DiagnosticEventReporter tracker;

    public AdapterInitCallback(HashMap adapterParameters, AdapterHolder adapterHolder, DiagnosticEventReporter diagnosticEventReporter) {
        this.adNetworkName = adapterHolder.getAdNetworkName();
        AdapterSummary mediationAdapterInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adapterHolder.getAdNetworkName()));
        // Uses "N/A" when the manager has no summary for this network. The SDK version below
        // follows the same rule.
        this.adapterVersion = mediationAdapterInfo == null ? "N/A" : mediationAdapterInfo.adapterSDKVersion;
        AdapterSummary adapterInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adapterHolder.getAdNetworkName()));
        this.sdkVersion = adapterInfo == null ? "N/A" : adapterInfo.adNetworkSDKVersion;
        this.extras = adapterParameters;
        this.tracker = diagnosticEventReporter;
    }

    @Override
    public final void onSuccess() {
        // The elapsed-realtime clock is monotonic, so wall-clock changes do not affect the
        // difference. For example, creation at 10000 and a callback at 10350 gives 350 ms.
        long elapsedTime = SystemClock.elapsedRealtime() - this.createdAtMillis;
        ResponseHandler.logInfo(this.adNetworkName + " adapter initialized. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".");
        AdNetwork adNetwork = MediationUtils.toAdNetwork(this.adNetworkName);
        HashMap attributes = new HashMap<>();
        DiagnosticEventReporter.putAdNetwork(attributes, adNetwork);
        // Adapter parameters are optional. A null map leaves them out of the attributes.
        if (this.extras != null) {
            DiagnosticEventReporter.putAdapterParameters(attributes, this.extras);
        }
        HashMap metrics = new HashMap<>();
        metrics.put("SDK_INIT_TIME_MS", (int) elapsedTime);
        this.tracker.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS,
                "00000000-0000-0000-0000-000000000000", null, attributes, metrics);
    }

    @Override
    public final void onFailure(int adapterErrorCode, String message) {
        long elapsedTime = SystemClock.elapsedRealtime() - this.createdAtMillis;
        ResponseHandler.logWarning(this.adNetworkName + " adapter failed to initialize. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".");
        AdNetwork adNetwork = MediationUtils.toAdNetwork(this.adNetworkName);
        HashMap attributes = new HashMap<>();
        // Failure attributes also carry the name of the error code from
        // AdHelpers.initializationErrorName and, when given, the adapter's message. Otherwise the
        // event mirrors onSuccess.
        attributes.put("ADAPTER_INITIALIZATION_ERROR", AdHelpers.initializationErrorName(adapterErrorCode));
        DiagnosticEventReporter.putAdNetwork(attributes, adNetwork);
        if (this.extras != null) {
            DiagnosticEventReporter.putAdapterParameters(attributes, this.extras);
        }
        // A null message is left out rather than stored as an attribute value.
        if (message != null) {
            attributes.put("ERROR_MESSAGE", message);
        }
        HashMap metrics = new HashMap<>();
        metrics.put("SDK_INIT_TIME_MS", (int) elapsedTime);
        this.tracker.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
                "00000000-0000-0000-0000-000000000000", null, attributes, metrics);
    }
}
