// Stand-in base of the Unity Mediation tracking service's protobuf messages, as plain classes: a
// message is its fields by name and serializes to a readable field list.
package com.unity3d.mediation.tracking.v2.proto;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public abstract class EventMessage {
    final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * UTF-8 text of toString(), not protobuf wire format.
     */
    public final byte[] toByteArray() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values;
    }
}
