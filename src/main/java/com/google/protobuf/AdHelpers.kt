/*
 * Provides static helpers for building a MaxNativeAdViewBinder in two steps, rejecting zero
 * values, and turning numeric error codes into names. binderBuilder sets the layout and the text
 * and icon view ids. buildBinder then adds the media, options and call-to-action ids and builds.
 * The two name lookups use separate code tables and handle unknown codes differently.
 */
package com.google.protobuf

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import kotlin.jvm.internal.Intrinsics

abstract class AdHelpers {
    companion object {
        /**
         * Returns the builder unbuilt, so the caller must pass it to buildBinder or call build
         * itself to get a binder.
         */
        @JvmStatic
        fun binderBuilder(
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
         * Builds from a builder made by binderBuilder; the builder is changed in place, so reusing it carries
         * these ids along.
         */
        @JvmStatic
        fun buildBinder(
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
        fun checkNotZero(value: Int, message: String) {
            // Zero is the only rejected value, and it raises NullPointerException with the
            // message. checkArgumentNotZero raises IllegalArgumentException for the same case.
            if (value == 0) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkArgumentNotZero(value: Int, message: String) {
            if (value == 0) {
                throw IllegalArgumentException(message)
            }
        }

        // Unknown codes throw a NullPointerException
        @JvmStatic
        fun initializationErrorName(errorCode: Int) = when (errorCode) {
            // For example, 2 gives "ADAPTER_AD_NETWORK_ERROR" and 0 throws.
            1 -> "UNKNOWN"
            2 -> "ADAPTER_AD_NETWORK_ERROR"
            3 -> "ADAPTER_PARAM_FAILURE"
            else -> throw NullPointerException()
        }

        /**
         * Never throws: any code outside 1..3 makes initializationErrorName throw, and that is returned as the literal
         * string "null" instead.
         */
        @JvmStatic
        fun initializationErrorNameOrNull(errorCode: Int) = try {
            initializationErrorName(errorCode)
        } catch (exception: Exception) {
            "null"
        }

        @JvmStatic
        fun loadErrorName(errorCode: Int) = when (errorCode) {
            // Codes outside 1..8 return the string "null" without throwing. The tables disagree on
            // codes: UNKNOWN is 1 for initialization but 3 here, and ADAPTER_PARAM_FAILURE is 3
            // there but 6 here. Each code must go through the lookup for its own error kind.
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
