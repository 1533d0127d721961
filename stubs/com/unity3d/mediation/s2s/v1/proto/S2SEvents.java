// Stand-in for the Unity Mediation S2S service's protobuf messages, as plain classes with the
// one-letter builder setters that RewardedAdEventHandler calls. An event serializes to a readable
// field list.
package com.unity3d.mediation.s2s.v1.proto;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public final class S2SEvents {
    private S2SEvents() {
    }

    public static final class S2SEvent {
        final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Gives the UTF-8 bytes of toString(), not the protobuf binary wire format of the real
         * message, so a protobuf parser cannot read these bytes back.
         */
        public byte[] toByteArray() {
            return toString().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return "S2SEvent" + values;
        }

        public static final class Builder {
            final S2SEvent message = new S2SEvent();

            /** Sets the platform (Android). */
            public Builder c() { message.values.put("platform", "ANDROID"); return this; }
            public Builder g(String userId) { message.values.put("user_id", userId); return this; }
            public Builder f(String customData) { message.values.put("custom_data", customData); return this; }
            public Builder e(String gameId) { message.values.put("game_id", gameId); return this; }
            public Builder d(String adUnitId) { message.values.put("ad_unit_id", adUnitId); return this; }
            public Builder b(LoggingData loggingData) { message.values.put("logging_data", loggingData); return this; }

            /**
             * Returns the builder's own message rather than a fresh immutable one, so setters
             * called after build() still change the built event.
             */
            public S2SEvent build() {
                return message;
            }
        }

        public static final class LoggingData {
            final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public String toString() {
                return "LoggingData" + values;
            }

            public static final class Builder {
                final LoggingData message = new LoggingData();

                public Builder c(d adNetwork) { message.values.put("ad_network", adNetwork); return this; }
                public Builder g(String waterfallId) { message.values.put("waterfall_id", waterfallId); return this; }
                public Builder f(String sessionId) { message.values.put("session_id", sessionId); return this; }
                public Builder d(String instanceId) { message.values.put("instance_id", instanceId); return this; }
                public Builder e(String lineItemId) { message.values.put("line_item_id", lineItemId); return this; }
                /** Sets the platform (Android). */
                public Builder b() { message.values.put("platform", "ANDROID"); return this; }

                public LoggingData build() {
                    return message;
                }
            }
        }
    }
}
