/*
 * Builds protobuf requests for two instantiation-service calls, an initialize call and a
 * per-ad-unit waterfall configuration call, posts them through httpClient and parses the binary
 * body into Sdk response messages. Both calls read the game id and installation id from appInfo
 * and take the base URL from the endpoints map under ServiceType.INSTANTIATION. Both turn the
 * privacy map into PermissionStatus values through the companion mapper, and on failure report to
 * trackingService before rethrowing as IOException. fetchConfiguration also gathers device and
 * platform details. It shares retryBackoffStore across callers to delay ad units after a 404 and
 * clears the entry on success.
 */
package com.unity3d.mediation.instantiationservice

import android.content.res.Configuration
import android.icu.util.ULocale
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.webkit.WebSettings

import com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder
import com.google.firebase.sessions.settings.MediationService
import com.google.protobuf.InvalidProtocolBufferException as p0
import com.garvozo.bussidadiputro.ui.ResponseHandler
import com.unity3d.mediation.ServiceType
import com.unity3d.mediation.deviceinfo.DeviceInfo
import com.unity3d.mediation.exceptions.MediationException
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.tracking.DiagnosticEventReporter
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType

import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.pow

import okhttp3.Response as x

/**
 * Several collaborators share the ResponseHandler type but are used differently: endpoints' target
 * is read as a map from ServiceType to base URL, and sessionInfo's target supplies the session id.
 * httpClient sends the request bytes, and retryBackoffStore's target holds pairs of retry count
 * and timestamp per key; retryBackoffStore is also the lock for reading them.
 */
class InstantiationServiceClient(
    val appInfo: MediationService,
    val endpoints: ResponseHandler,
    val httpClient: ResponseHandler,
    val sessionInfo: ResponseHandler,
    val trackingService: DiagnosticEventReporter,
    val advertisingIdProvider: AdvertisingIdHolder,
    val deviceInfo: DeviceInfo,
    val retryBackoffStore: ResponseHandler
) {

    companion object {

        /**
         * TRACKING_REFUSED maps to REFUSED and TRACKING_GIVEN to GIVEN; any other value, including
         * null from a key missing in the caller's map, maps to UNKNOWN, so every law field in the
         * request gets a status.
         */
        @JvmStatic
        fun mediationAdapterPrivacyPermissionStatusToInstantiationService(state: com.unity3d.mediation.mediationadapter.privacy.a?): Enums.PermissionStatus {
            return when (state) {
                com.unity3d.mediation.mediationadapter.privacy.a.TRACKING_REFUSED -> {
                    Enums.PermissionStatus.PERMISSION_STATUS_REFUSED
                }
                com.unity3d.mediation.mediationadapter.privacy.a.TRACKING_GIVEN -> {
                    Enums.PermissionStatus.PERMISSION_STATUS_GIVEN
                }
                else -> {
                    Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN
                }
            }
        }
    }

    /**
     * An empty game id fails with MediationException before any network work; every HTTP or parse
     * failure after that leaves as IOException whose message starts with the request URL.
     */
    @Throws(IOException::class)
    fun initialize(privacy: Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a?>): Sdk.InitializationResponse {
        val gameId: String = appInfo.getGameId()
        // A null installation id is allowed here; the request then simply carries no installation
        // id.
        val installationId: String? = (appInfo.target as com.google.firebase.crashlytics.internal.MediationSession).installationId

        if (gameId.isEmpty()) {
            throw MediationException("Game id is empty. Please make sure a valid id is passed.")
        }

        // Construct the required URL
        val baseEndpoint: String = (endpoints.target as LinkedHashMap<*, *>)[ServiceType.INSTANTIATION] as String? ?: ""
        // With no INSTANTIATION entry in the endpoints map the base is empty, so the URL becomes
        // just "/v1/initialize".
        val instantiationServiceUrl = "${baseEndpoint}/v1/initialize"
        val errorMessage = "Request to $instantiationServiceUrl failed due to "

        // Construct the request body
        val requestBuilder = Sdk.InitializationRequest.newBuilder()
            .setAppId(gameId)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId((sessionInfo.target as com.google.firebase.crashlytics.internal.MediationSession).sessionId)
            .setSdkVersion("1.1.0")

        // Construct the privacy information
        val usPrivacy = privacy[com.unity3d.mediation.mediationadapter.privacy.b.CCPA]
        val gdprPrivacy = privacy[com.unity3d.mediation.mediationadapter.privacy.b.GDPR]
        val piplPersonalizedAds = privacy[com.unity3d.mediation.mediationadapter.privacy.b.PIPL_AD_PERSONALIZATION]
        val piplDataTransport = privacy[com.unity3d.mediation.mediationadapter.privacy.b.PIPL_DATA_TRANSPORT]

        // Keys absent from the privacy map give null, which the mapper turns into
        // PERMISSION_STATUS_UNKNOWN rather than failing.
        val instantiationServicePrivacy = Sdk.InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(mediationAdapterPrivacyPermissionStatusToInstantiationService(usPrivacy))
            .setGdpr(mediationAdapterPrivacyPermissionStatusToInstantiationService(gdprPrivacy))
            .setPiplPersonalization(mediationAdapterPrivacyPermissionStatusToInstantiationService(piplPersonalizedAds))
            .setPiplSharingOutsideChina(mediationAdapterPrivacyPermissionStatusToInstantiationService(piplDataTransport))
            .build()

        val instantiationServicePrivacyRequest = Sdk.InitializationRequest.PrivacyInformation.newBuilder()
            .setLawConsent(instantiationServicePrivacy).build()

        requestBuilder.setPrivacyInformation(instantiationServicePrivacyRequest)
        // Generated protobuf setters do not accept null, so the installation id is set only when
        // present.
        installationId?.let {
            requestBuilder.setInstallationId(it)
        }

        // Make the request and parse the associated response
        var response: x? = null
        try {
            // The call may return null, which is turned into an IOException so it goes through the
            // same tracking path as other network failures.
            response = httpClient.sendProtobufRequest(instantiationServiceUrl, requestBuilder.build().toByteArray())
            if (response == null) {
                throw IOException("Configuration http response was null.")
            }
            val responseBody = response.body
            // A non-success status with a body is thrown as IOException carrying the server text;
            // because response is already assigned, the handler below can report the real status
            // code.
            if (!response.isSuccessful && responseBody != null) {
                throw IOException("Instantiation Service initialization request failed with http status code ${response.code} and server response: ${responseBody.string()}")
            }

            return Sdk.InitializationResponse.parseFrom(responseBody!!.bytes())
        } catch (parseException: p0) {
            // InvalidProtocolBufferException is itself an IOException, so this clause must come
            // before the IOException one; a malformed body therefore sends a parse diagnostic
            // instead of an HTTP error.
            trackingService.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, "00000000-0000-0000-0000-000000000000", null, null, null)
            throw IOException(errorMessage + parseException)
        } catch (exception: IOException) {
            // A non-null response means the server answered, so its status code is tracked;
            // without one, code 0 marks a failure that produced no HTTP status.
            response?.let {
                trackingService.trackInstantiationHttpError("00000000-0000-0000-0000-000000000000", instantiationServiceUrl, it.code)
            } ?: run {
                trackingService.trackInstantiationHttpError("00000000-0000-0000-0000-000000000000", instantiationServiceUrl, 0) // Report a "fake" http error code
            }

            throw IOException(errorMessage + exception)
        } finally {
            // Closing in finally releases the underlying connection on success and on every
            // failure path.
            response?.close()
        }
    }

    @Throws(IOException::class)
    fun fetchConfiguration(
        adUnitId: String,
        package_name: String?,
        sources: ArrayList<InstantiationRequest>?,
        privacy: Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a?>,
        isTrackingDisallowed: Boolean,
    ): Sdk.ConfigurationResponse {
        val gameId: String = appInfo.getGameId()
        val installationId: String? = (appInfo.target as com.google.firebase.crashlytics.internal.MediationSession).installationId

        // Construct the required URL
        val baseEndpoint: String = (endpoints.target as LinkedHashMap<*, *>)[ServiceType.INSTANTIATION] as String? ?: ""
        val instantiationServiceUrl = "${baseEndpoint}/v1/waterfall"
        val errorMessage = "Request to $instantiationServiceUrl failed due to "

        // Platform info
        val androidInformationBuilder = Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation.newBuilder()
        // NetworkSecurityPolicy exists only from API 23; below that cleartext is reported as
        // permitted, and a null policy instance is reported as not permitted.
        if (Build.VERSION.SDK_INT >= 23) {
            val networkSecurityPolicy = NetworkSecurityPolicy.getInstance()
            androidInformationBuilder.usesClearTextTraffic = networkSecurityPolicy?.isCleartextTrafficPermitted ?: false
        } else {
            androidInformationBuilder.usesClearTextTraffic = true
        }
        val androidInformation = androidInformationBuilder.build()

        val platformInformation = Sdk.ConfigurationRequest.PlatformInformation.newBuilder()
            .setAndroidInformation(androidInformation).build()

        // Construct the request body
        val requestBuilder = Sdk.ConfigurationRequest.newBuilder()
            .setAppId(gameId)
            .setAppVersion(appInfo.holder as String)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId((sessionInfo.target as com.google.firebase.crashlytics.internal.MediationSession).sessionId)
            .setSdkVersion("1.1.0")

        // Construct the privacy information
        val usPrivacy = privacy[com.unity3d.mediation.mediationadapter.privacy.b.CCPA]
        val gdprPrivacy = privacy[com.unity3d.mediation.mediationadapter.privacy.b.GDPR]
        val piplPersonalizedAds = privacy[com.unity3d.mediation.mediationadapter.privacy.b.PIPL_AD_PERSONALIZATION]
        val piplDataTransport = privacy[com.unity3d.mediation.mediationadapter.privacy.b.PIPL_DATA_TRANSPORT]

        val instantiationServicePrivacy = Sdk.ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(mediationAdapterPrivacyPermissionStatusToInstantiationService(usPrivacy))
            .setGdpr(mediationAdapterPrivacyPermissionStatusToInstantiationService(gdprPrivacy))
            .setPiplPersonalization(mediationAdapterPrivacyPermissionStatusToInstantiationService(piplPersonalizedAds))
            .setPiplSharingOutsideChina(mediationAdapterPrivacyPermissionStatusToInstantiationService(piplDataTransport))
            .build()

        // Kept as a builder because the advertising id may still be added before build.
        var instantiationServicePrivacyRequest = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder()
            .setLawConsent(instantiationServicePrivacy)

        // Only include IFA in privacy information if tracking is not disallowed
        val advertisingId = advertisingIdProvider.value.get() as String?
        if (advertisingId != null && !isTrackingDisallowed) {
            instantiationServicePrivacyRequest.setIfa(advertisingId)
        }
        val instantiationServicePrivacyRequestBuild = instantiationServicePrivacyRequest.build()

        requestBuilder.setPrivacyInformation(instantiationServicePrivacyRequestBuild)
        requestBuilder.setAdUnitId(adUnitId)

        val connectivityType = deviceInfo.getConnectivityType()
        // Resolve the user agent once and cache it on the device info
        if (deviceInfo.userAgent.isEmpty()) {
            deviceInfo.userAgent = try {
                WebSettings.getDefaultUserAgent(deviceInfo.context) ?: ""
            } catch (e: RuntimeException) {
                System.getProperty("http.agent") ?: ""
            }
        }
        val userAgent = deviceInfo.userAgent
        // On API 24 and above the ICU default locale tag is preferred when non-empty, for example
        // "en-US"; otherwise, and on older devices, the java.util.Locale tag is used.
        val language = (Build.VERSION.SDK_INT.takeIf { it >= 24 }?.let {
            ULocale.getDefault()?.toLanguageTag()
        }?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().toLanguageTag()).orEmpty()
        // Orientation comes from the current resource configuration, so it reflects the device
        // state when the request is built; square or undefined orientation becomes UNKNOWN.
        val deviceOrientation = when (deviceInfo.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> DeviceInfo.DeviceOrientation.LANDSCAPE
            Configuration.ORIENTATION_PORTRAIT -> DeviceInfo.DeviceOrientation.PORTRAIT
            else -> DeviceInfo.DeviceOrientation.UNKNOWN
        }
        val make = deviceInfo.make
        val model = deviceInfo.model
        val osVersion = deviceInfo.osVersion
        val sdkVersion = deviceInfo.sdkVersion
        val screenHeight = deviceInfo.screenHeight
        val screenWidth = deviceInfo.screenWidth
        val deviceType = deviceInfo.deviceType
        // Device enums are translated one-to-one into proto enums, and any value without a match,
        // such as an unrecognised connectivity or device type, becomes the proto UNKNOWN value.
        val deviceInformation = Sdk.ConfigurationRequest.DeviceInformation.newBuilder()
            .setMake(make)
            .setModel(model)
            .setApiLevel(sdkVersion.toString())
            .setOsVersion(osVersion)
            .setNetworkType(when (connectivityType) {
                DeviceInfo.ConnectivityType.CELLULAR -> Enums.NetworkType.NETWORK_TYPE_CELLULAR
                DeviceInfo.ConnectivityType.WIFI -> Enums.NetworkType.NETWORK_TYPE_WIFI
                else -> Enums.NetworkType.NETWORK_TYPE_UNKNOWN
            }).setDisplayHeightPx(screenHeight.toLong())
            .setDisplayWidthPx(screenWidth.toLong())
            .setUserAgent(userAgent)
            .setLanguage(language)
            .setDeviceType(when (deviceType) {
                DeviceInfo.DeviceType.TV -> Enums.DeviceType.DEVICE_TYPE_TV
                DeviceInfo.DeviceType.TABLET -> Enums.DeviceType.DEVICE_TYPE_TABLET
                DeviceInfo.DeviceType.PHONE -> Enums.DeviceType.DEVICE_TYPE_PHONE
                else -> Enums.DeviceType.DEVICE_TYPE_UNKNOWN
            }).setDeviceOrientation(when (deviceOrientation) {
                DeviceInfo.DeviceOrientation.PORTRAIT -> Enums.DeviceOrientation.PORTRAIT
                DeviceInfo.DeviceOrientation.LANDSCAPE -> Enums.DeviceOrientation.LANDSCAPE
                else -> Enums.DeviceOrientation.UNKNOWN_ORIENTATION
            }).build()

        requestBuilder.setDeviceInformation(deviceInformation)
        requestBuilder.setPlatformInformation(platformInformation)

        // Bundle id is sent only for a non-null, non-empty package name.
        package_name?.takeIf { it.isNotEmpty() }?.let {
            requestBuilder.setBundleId(it)
        }
        sources?.let {
            val instantiationSources = mutableListOf<Sdk.ConfigurationRequest.AdapterConfiguration>()
            // Each source becomes one AdapterConfiguration: adUnitName is sent as the ad network
            // SDK version, adUnitId as the adapter version and instanceId as the token, with
            // options copied into the extra map. A null list adds nothing, and so does an empty
            // one.
            it.forEach { source ->
                val instantiationSource = Sdk.ConfigurationRequest.AdapterConfiguration.newBuilder()
                    .setAdnetworkName(source.adNetwork)
                    .setAdNetworkSdkVersion(source.adUnitName)
                    .setAdNetworkAdapterVersion(source.adUnitId)
                    .setToken(source.instanceId)
                    .putAllExtra(source.options)
                    .build()
                instantiationSources.add(instantiationSource)
            }
            requestBuilder.addAllAdapterConfigs(instantiationSources)
        }
        installationId?.let {
            requestBuilder.setInstallationId(it)
        }

        val request = requestBuilder.build() as Sdk.ConfigurationRequest

        // Exponential backoff for ad units whose earlier requests returned 404, capped at 30 seconds.
        val retryBackoffKey = "$adUnitId$baseEndpoint"
        // The key joins adUnitId and base endpoint, so one ad unit backs off separately per
        // endpoint. Delay is min(2^count, 30) seconds minus time since the stored timestamp, never
        // below 0. Example: count 3 with 3000 ms elapsed gives 8000 - 3000 = 5000 ms, and count 5
        // gives 32 capped to 30, so 30000 ms minus elapsed. Reads are synchronized on the store.
        val timeBasedBackoff = synchronized(retryBackoffStore) {
            ((retryBackoffStore.target as ConcurrentHashMap<*, *>)[retryBackoffKey] as Pair<*, *>?)?.let { (retryCount, timestamp) ->
                max(0L, TimeUnit.SECONDS.toMillis(minOf(2.0.pow((retryCount as Number).toInt()).toLong(), 30L))
                    - (System.currentTimeMillis() - (timestamp as Number).toLong()))
            } ?: 0L
        }

        // Make the request and parse the associated response
        var response: x? = null
        try {
            if (timeBasedBackoff > 0) {
                ResponseHandler.logInfo("Load for $adUnitId has been queued with a $timeBasedBackoff ms delay.")
            }
            // Blocks the calling thread for the computed delay; a delay of 0 returns at once, and
            // an interrupt here is handled by the InterruptedException clause.
            Thread.sleep(timeBasedBackoff)
            response = httpClient.sendProtobufRequest(instantiationServiceUrl, request.toByteArray())
            if (response == null) {
                throw IOException("Configuration http response was null.")
            }
            val responseBody = response.body
            if (!response.isSuccessful && responseBody != null) {
                throw IOException("Instantiation Service configuration request failed with http status code ${response.code} and server response: ${responseBody.string()}")
            }

            // A successful status clears the backoff entry before parsing, so even a body that
            // then fails to parse resets the delay for this key.
            retryBackoffStore.removeEntry(retryBackoffKey)
            return Sdk.ConfigurationResponse.parseFrom(responseBody!!.bytes())
        } catch (parseException: p0) {
            trackingService.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, adUnitId, null, null, null)
            throw IOException(errorMessage + parseException)
        } catch (exception: IOException) {
            response?.let {
                trackingService.trackInstantiationHttpError(adUnitId, instantiationServiceUrl, it.code)

                // Only a 404 raises the retry count; other status codes leave any existing entry,
                // whose delay keeps shrinking as time passes.
                when(it.code) {
                    404 -> {
                        // Schedule an exponential backoff for this ad unit
                        retryBackoffStore.incrementCount(retryBackoffKey)
                    }
                    else -> {}
                }
            } ?: run {
                trackingService.trackInstantiationHttpError(adUnitId, instantiationServiceUrl, 0) // Report a "fake" http error code
            }

            throw IOException(errorMessage + exception)
        } catch (exception: InterruptedException) {
            ResponseHandler.logError("Instantiation Service thread was interrupted ", exception);
            // Restore the interrupted status
            Thread.currentThread().interrupt();
            throw IOException(errorMessage)
        } finally {
            // As in initialize, any response obtained is closed whether the method returns or
            // throws.
            response?.close()
        }
    }
}
