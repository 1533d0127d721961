package com.unity3d.mediation.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.unity3d.mediation.tracking.v2.proto.DeviceInfoBuilder
import com.garvozo.bussidadiputro.ui.ResponseHandler

class DeviceInfo(@JvmField val context: Context) : DeviceInfoSource {

    val make: String = Build.MANUFACTURER ?: ""
    val model: String = Build.MODEL ?: ""

    val intSDKVersion: Int = Build.VERSION.SDK_INT

    val osVersion: String = Build.VERSION.RELEASE ?: ""

    @JvmField
    val density: Float = Resources.getSystem().displayMetrics?.density ?: 1f

    @JvmField
    val screenHeight: Int = Resources.getSystem()?.displayMetrics?.heightPixels ?: 1

    @JvmField
    val screenWidth: Int = Resources.getSystem()?.displayMetrics?.widthPixels ?: 1

    var label: String = ""

    // The user agent of the configuration requests, read once by InstantiationServiceClient.
    var userAgent: String = ""

    // intSDKVersion, as InstantiationServiceClient reads it.
    val sdkVersion: Int
        get() = intSDKVersion

    // 3 for a TV, 2 for a large screen, 4 for a device without a phone radio, otherwise 1.
    val deviceType: Int = run {
        val uiManager: UiModeManager? = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // TV is checked first, so a TV with a large screen still reports 3.
        if (uiManager != null && uiManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return@run 3
        }
        // Without a configuration this is -1, below every size class, so the phone radio check
        // decides.
        val screenLayout = context.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK)
            ?: -1
        // Covers both LARGE and XLARGE.
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            2
        } else {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A missing TelephonyManager yields null, which is not PHONE_TYPE_NONE, so the result
            // is 1.
            if (telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE) 4 else 1
        }
    }

    /**
     * Identify as unity player if it can find the unity player class.
     *
     * true if Unity player exists, otherwise false.
     */
    @JvmField
    val hasUnityPlayer: Boolean = try {
        // Loading the class also runs its static initializers; only ClassNotFoundException is
        // caught.
        Class.forName("com.unity3d.player.UnityPlayer")
        true
    } catch (ignored: ClassNotFoundException) {
        false
    }

    /**
     * Logged once for each DeviceInfo constructed.
     */
    @JvmField
    val mediationVersion: String = "1.1.0".also { version ->
        ResponseHandler.logInfo("Mediation SDK version: $version")
    }

    override fun buildInfo(): DeviceInfoBuilder {
        // Connectivity is read on every call; the other fields are fixed when this object is
        // built.
        val connectivityType = getConnectivityType()
        val info = DeviceInfoBuilder()
        info.make = make
        info.model = model
        info.apiLevel = intSDKVersion
        info.osVersion = osVersion
        info.connectivity = connectivityType
        return info
    }

    /**
     * Get the current connectivity type from the [ConnectivityManager] found
     * from the Android Context using the ConnectivityManager.CONNECTIVITY_SERVICE.
     * Returns WIFI if the active network is connected and of WIFI type, CELLULAR if it
     * is connected otherwise. If the connectivity manager or the active network info is null,
     * or the network is not connected, returns UNKNOWN_CONNECTIVITY_TYPE.
     */
    fun getConnectivityType(): Int {
        // Any connected network that is not Wi-Fi, such as Ethernet, reports CELLULAR.
        return when {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.run {
                isConnected && type == ConnectivityManager.TYPE_WIFI
            } == true -> WIFI
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true -> CELLULAR
            else -> UNKNOWN_CONNECTIVITY_TYPE
        }
    }

    /** The connectivity types of getConnectivityType, as InstantiationServiceClient names them. */
    object ConnectivityType {
        const val CELLULAR = DeviceInfo.CELLULAR
        const val WIFI = DeviceInfo.WIFI
    }

    /** The device types of deviceType. */
    object DeviceType {
        const val PHONE = 1
        const val TABLET = 2
        const val TV = 3
    }

    /** The screen orientation of a configuration request. */
    enum class DeviceOrientation {
        PORTRAIT,
        LANDSCAPE,
        UNKNOWN
    }

    companion object {
        const val CELLULAR = 1
        const val WIFI = 2
        const val UNKNOWN_CONNECTIVITY_TYPE = 3
    }
}
