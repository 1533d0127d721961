package com.google.protobuf

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import kotlin.jvm.internal.Intrinsics

abstract class L1 {
    companion object {
        @JvmStatic
        fun a(
            layoutResId: Int,
            titleTextViewId: Int,
            bodyTextViewId: Int,
            advertiserTextViewId: Int,
            iconImageViewId: Int
        ) = MaxNativeAdViewBinder.Builder(layoutResId)
            .setTitleTextViewId(titleTextViewId)
            .setBodyTextViewId(bodyTextViewId)
            .setAdvertiserTextViewId(advertiserTextViewId)
            .setIconImageViewId(iconImageViewId)

        /**
         * Builds from a builder made by a; the builder is changed in place, so reusing it carries
         * these ids along.
         */
        @JvmStatic
        fun b(
            builder: MaxNativeAdViewBinder.Builder,
            mediaContentViewGroupId: Int,
            optionsContentViewGroupId: Int,
            callToActionButtonId: Int
        ): MaxNativeAdViewBinder = builder.apply {
            setMediaContentViewGroupId(mediaContentViewGroupId)
            setOptionsContentViewGroupId(optionsContentViewGroupId)
            setCallToActionButtonId(callToActionButtonId)
        }.build()

        @JvmStatic
        fun c(value: Int, message: String) {
            // Zero is the only failing value; any other value, negative ones included, returns
            // without effect.
            if (value == 0) {
                val exception = NullPointerException(message)
                throw exception
            }
        }

        @JvmStatic
        fun d(value: Int, message: String) {
            if (value == 0) {
                val exception = IllegalArgumentException(message)
                throw exception
            }
        }

        // Unknown codes throw a NullPointerException
        @JvmStatic
        fun e(errorCode: Int) = when (errorCode) {
            1 -> "UNKNOWN"
            2 -> "ADAPTER_AD_NETWORK_ERROR"
            3 -> "ADAPTER_PARAM_FAILURE"
            else -> throw NullPointerException()
        }

        /**
         * Never throws: any code outside 1..3 makes e throw, and that is returned as the literal
         * string "null" instead.
         */
        @JvmStatic
        fun f(errorCode: Int) = try {
            e(errorCode)
        } catch (exception: Exception) {
            "null"
        }

        @JvmStatic
        fun g(errorCode: Int) = when (errorCode) {
            1 -> "NO_FILL"
            2 -> "ADAPTER_AD_NETWORK_ERROR"
            3 -> "UNKNOWN"
            4 -> "ADAPTER_NOT_FOUND"
            5 -> "TOO_MANY_REQUESTS"
            6 -> "ADAPTER_PARAM_FAILURE"
            7 -> "INITIALIZATION_ERROR"
            8 -> "WATERFALL_LOAD_TIMEOUT"
            else -> "null"
        }
    }
}
