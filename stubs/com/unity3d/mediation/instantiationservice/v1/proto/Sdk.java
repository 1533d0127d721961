// Stand-in for the Unity Mediation instantiation service's protobuf messages (v1 Sdk.proto), as
// plain classes with the builders and getters the callers use. A request serializes to a readable
// field list; parseFrom reads only an empty message (all defaults), as no stand-in server answers.
package com.unity3d.mediation.instantiationservice.v1.proto;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Sdk {
    private Sdk() {
    }

    /** A plain message: its fields by name. */
    public abstract static class Message {
        final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

        /**
         * Gives the UTF-8 text of toString, not the protobuf binary wire encoding that a generated
         * message's toByteArray gives, so no protobuf parser can read these bytes back.
         */
        public final byte[] toByteArray() {
            return toString().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + values;
        }
    }

    /**
     * Any non-empty array is rejected, whereas a real parseFrom decodes wire data and throws
     * InvalidProtocolBufferException only on malformed bytes; an empty array passes, which
     * protobuf also reads as a message with every field at its default.
     */
    static void checkEmpty(byte[] data) throws InvalidProtocolBufferException {
        if (data.length != 0) {
            throw new InvalidProtocolBufferException("The stand-in reads no protobuf wire data.");
        }
    }

    public static final class InitializationRequest extends Message {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            final InitializationRequest message = new InitializationRequest();

            /**
             * These setters store null as given, whereas generated protobuf setters for string and
             * message fields throw NullPointerException on null.
             */
            public Builder setAppId(String value) { message.values.put("app_id", value); return this; }
            public Builder setPlatform(Enums.Platform value) { message.values.put("platform", value); return this; }
            public Builder setSessionId(String value) { message.values.put("session_id", value); return this; }
            public Builder setSdkVersion(String value) { message.values.put("sdk_version", value); return this; }
            public Builder setPrivacyInformation(PrivacyInformation value) { message.values.put("privacy_information", value); return this; }
            public Builder setInstallationId(String value) { message.values.put("installation_id", value); return this; }

            /**
             * Returns the builder's own message rather than a new immutable one as protobuf does,
             * so a setter called on this builder after build still changes the built request.
             */
            public InitializationRequest build() {
                return message;
            }
        }

        public static final class PrivacyInformation extends Message {
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                final PrivacyInformation message = new PrivacyInformation();

                public Builder setLawConsent(LawConsent value) { message.values.put("law_consent", value); return this; }

                public PrivacyInformation build() {
                    return message;
                }
            }

            public static final class LawConsent extends Message {
                public static LawConsentBuilder newBuilder() {
                    return new LawConsentBuilder();
                }
            }
        }
    }

    /** Builder of the law consent of both requests. */
    public static final class LawConsentBuilder {
        final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

        public LawConsentBuilder setCcpa(Enums.PermissionStatus value) { values.put("ccpa", value); return this; }
        public LawConsentBuilder setGdpr(Enums.PermissionStatus value) { values.put("gdpr", value); return this; }
        public LawConsentBuilder setPiplPersonalization(Enums.PermissionStatus value) { values.put("pipl_personalization", value); return this; }
        public LawConsentBuilder setPiplSharingOutsideChina(Enums.PermissionStatus value) { values.put("pipl_sharing_outside_china", value); return this; }

        public InitializationRequest.PrivacyInformation.LawConsent build() {
            InitializationRequest.PrivacyInformation.LawConsent consent = new InitializationRequest.PrivacyInformation.LawConsent();
            consent.values.putAll(values);
            return consent;
        }
    }

    public static final class InitializationResponse extends Message {
        public static InitializationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            checkEmpty(data);
            return new InitializationResponse();
        }

        public HostNames getHostNames() { return new HostNames(); }
        public boolean hasSdkConfiguration() { return false; }
        public SdkConfiguration getSdkConfiguration() { return new SdkConfiguration(); }
        public boolean getScrubPii() { return false; }
        public List<AdapterClass> getAdapterClassList() { return Collections.emptyList(); }

        public static final class AdapterClass extends Message {
            /**
             * Fixed at UNRECOGNIZED, which a generated getter gives only for an enum number it
             * does not know; for an unset field it gives the value numbered zero.
             */
            public Enums.AdNetworkName getAdnetworkName() { return Enums.AdNetworkName.UNRECOGNIZED; }
            public Enums.UsageType getUsageType() { return Enums.UsageType.UNKNOWN_USAGE_TYPE; }
            public Map<String, String> getInitParametersMap() { return Collections.emptyMap(); }
        }

        public static final class SdkConfiguration extends Message {
            public long getHttpMaxNumRetries() { return 0L; }
            public long getMaximumLoadAttemptsPerAdUnitIdCount() { return 0L; }
            public long getMaximumLoadAttemptsTimeframeInMilliseconds() { return 0L; }
            public long getInitializationDelayInMilliseconds() { return 0L; }
            public long getHeaderBiddingTokenFetchTimeoutInMilliseconds() { return 0L; }
            public boolean getAnrMonitorEnabled() { return false; }
            public boolean getAnrReportingEnabled() { return false; }
            public boolean getDiagnosticsEnabled() { return false; }
        }
    }

    public static final class HostNames extends Message {
        public String getWaterfallInstantiationHostname() { return ""; }
        public String getTrackingHostname() { return ""; }
        public String getDiagnosticEventHostname() { return ""; }
        public String getS2SHostname() { return ""; }
    }

    public static final class ConfigurationRequest extends Message {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            final ConfigurationRequest message = new ConfigurationRequest();

            public Builder setAppId(String value) { message.values.put("app_id", value); return this; }
            public Builder setAppVersion(String value) { message.values.put("app_version", value); return this; }
            public Builder setPlatform(Enums.Platform value) { message.values.put("platform", value); return this; }
            public Builder setSessionId(String value) { message.values.put("session_id", value); return this; }
            public Builder setSdkVersion(String value) { message.values.put("sdk_version", value); return this; }
            public Builder setPrivacyInformation(PrivacyInformation value) { message.values.put("privacy_information", value); return this; }
            public Builder setAdUnitId(String value) { message.values.put("ad_unit_id", value); return this; }
            public Builder setDeviceInformation(DeviceInformation value) { message.values.put("device_information", value); return this; }
            public Builder setPlatformInformation(PlatformInformation value) { message.values.put("platform_information", value); return this; }
            public Builder setBundleId(String value) { message.values.put("bundle_id", value); return this; }
            /**
             * The list built here replaces any earlier adapter_configs, whereas a generated addAll
             * appends to the configs already in the builder.
             */
            public Builder addAllAdapterConfigs(Iterable<AdapterConfiguration> value) {
                ArrayList<AdapterConfiguration> configs = new ArrayList<>();
                for (AdapterConfiguration config : value) {
                    configs.add(config);
                }
                message.values.put("adapter_configs", configs);
                return this;
            }
            public Builder setInstallationId(String value) { message.values.put("installation_id", value); return this; }

            public ConfigurationRequest build() {
                return message;
            }
        }

        public static final class PlatformInformation extends Message {
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                final PlatformInformation message = new PlatformInformation();

                public Builder setAndroidInformation(AndroidInformation value) { message.values.put("android_information", value); return this; }

                public PlatformInformation build() {
                    return message;
                }
            }

            public static final class AndroidInformation extends Message {
                public static Builder newBuilder() {
                    return new Builder();
                }

                public static final class Builder {
                    final AndroidInformation message = new AndroidInformation();

                    public boolean getUsesClearTextTraffic() { return Boolean.TRUE.equals(message.values.get("uses_clear_text_traffic")); }
                    public Builder setUsesClearTextTraffic(boolean value) { message.values.put("uses_clear_text_traffic", value); return this; }

                    public AndroidInformation build() {
                        return message;
                    }
                }
            }
        }

        public static final class PrivacyInformation extends Message {
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                final PrivacyInformation message = new PrivacyInformation();

                public Builder setLawConsent(InitializationRequest.PrivacyInformation.LawConsent value) { message.values.put("law_consent", value); return this; }
                public Builder setIfa(String value) { message.values.put("ifa", value); return this; }

                public PrivacyInformation build() {
                    return message;
                }
            }

            public static final class LawConsent {
                public static LawConsentBuilder newBuilder() {
                    return new LawConsentBuilder();
                }
            }
        }

        public static final class DeviceInformation extends Message {
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                final DeviceInformation message = new DeviceInformation();

                public Builder setMake(String value) { message.values.put("make", value); return this; }
                public Builder setModel(String value) { message.values.put("model", value); return this; }
                public Builder setApiLevel(String value) { message.values.put("api_level", value); return this; }
                public Builder setOsVersion(String value) { message.values.put("os_version", value); return this; }
                public Builder setNetworkType(Enums.NetworkType value) { message.values.put("network_type", value); return this; }
                public Builder setDisplayHeightPx(long value) { message.values.put("display_height_px", value); return this; }
                public Builder setDisplayWidthPx(long value) { message.values.put("display_width_px", value); return this; }
                public Builder setUserAgent(String value) { message.values.put("user_agent", value); return this; }
                public Builder setLanguage(String value) { message.values.put("language", value); return this; }
                public Builder setDeviceType(Enums.DeviceType value) { message.values.put("device_type", value); return this; }
                public Builder setDeviceOrientation(Enums.DeviceOrientation value) { message.values.put("device_orientation", value); return this; }

                public DeviceInformation build() {
                    return message;
                }
            }
        }

        public static final class AdapterConfiguration extends Message {
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                final AdapterConfiguration message = new AdapterConfiguration();

                public Builder setAdnetworkName(Enums.AdNetworkName value) { message.values.put("adnetwork_name", value); return this; }
                public Builder setAdNetworkSdkVersion(String value) { message.values.put("ad_network_sdk_version", value); return this; }
                public Builder setAdNetworkAdapterVersion(String value) { message.values.put("ad_network_adapter_version", value); return this; }
                public Builder setToken(String value) { message.values.put("token", value); return this; }
                /**
                 * A second call replaces the whole extra map, whereas a generated putAll merges
                 * the new entries into the map already set.
                 */
                public Builder putAllExtra(Map value) { message.values.put("extra", new LinkedHashMap<>(value)); return this; }

                public AdapterConfiguration build() {
                    return message;
                }
            }
        }
    }

    public static final class ConfigurationResponse extends Message {
        public static ConfigurationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            checkEmpty(data);
            return new ConfigurationResponse();
        }

        public AdUnit getAdUnit() { return new AdUnit(); }
        public String getIsoCountryCode() { return ""; }
        public String getInstanceId() { return ""; }
        public boolean getEnableImpressionReporting() { return false; }
        public SourceVersions getSourceVersions() { return new SourceVersions(); }

        public static final class AdUnit extends Message {
            public Enums.AdUnitFormat getAdUnitFormat() { return Enums.AdUnitFormat.REWARDED; }
            public String getAdUnitName() { return ""; }
            public Waterfall getWaterfall() { return new Waterfall(); }
        }

        public static final class Waterfall extends Message {
            public String getWaterfallId() { return ""; }
            public String getAbVariantId() { return ""; }
            public List<LineItem> getLineItemsList() { return Collections.emptyList(); }
        }

        public static final class LineItem extends Message {
            public String getLineItemId() { return ""; }
            /**
             * Fixed at UNRECOGNIZED, unlike a generated getter, which gives the zero-numbered
             * value for an unset enum field.
             */
            public Enums.AdNetworkName getAdNetwork() { return Enums.AdNetworkName.UNRECOGNIZED; }
            public double getPubRev() { return 0d; }
            public long getPubRevPerImpressionInMicros() { return 0L; }
            public String getPubRevCurrency() { return ""; }
            public Enums.PubRevAccuracy getPubRevAccuracy() { return Enums.PubRevAccuracy.UNKNOWN_ACCURACY; }
            public String getLineItemName() { return ""; }
            public Enums.LineItemPriority getLineItemPriorityType() { return Enums.LineItemPriority.UNKNOWN_PRIORITY; }
            public Enums.UsageType getLineItemUsageType() { return Enums.UsageType.UNKNOWN_USAGE_TYPE; }
            public Map<String, String> getItemParametersMap() { return Collections.emptyMap(); }
            public long getLoadTimeoutInMilliseconds() { return 0L; }
        }

        public static final class SourceVersions extends Message {
            public String getMedConfigId() { return ""; }
        }
    }
}
