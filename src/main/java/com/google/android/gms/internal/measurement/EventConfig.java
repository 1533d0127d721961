/*
 * Holds a name, a description and a list of item entries, plus a bit field that records which of
 * the two strings were explicitly set. Changes go through static helpers that take the instance,
 * while the instance getters read the fields directly. One shared default instance, created in the
 * static block, seeds every builder. The e method answers numbered requests for a new instance, a
 * builder, the default instance, a lazily created parser and similar values.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class EventConfig extends i2
{
    private static final EventConfig defaultInstance;
    private static volatile D2 parser;
    private int bitField0;
    private int count;
    private String description;
    private r2 items;
    private String name;
    
    static {
        // The default instance is created once here and shared by newBuilder, newBuilderFrom and
        // the default-instance case of e.
        i2.h(EventConfig.class, defaultInstance = new EventConfig());
    }
    
    /**
     * Both strings start empty rather than null, and items starts at F2.g, the same value that
     * clearItems restores.
     */
    public EventConfig() {
        this.name = "";
        this.items = F2.g;
        this.description = "";
    }
    
    /**
     * Takes a builder from the shared default instance and hands the given config to it before
     * returning it as k1.
     */
    public static k1 newBuilderFrom(final EventConfig eventConfig) {
        final h2 builder = EventConfig.defaultInstance.k();
        builder.a(eventConfig);
        return (k1)builder;
    }
    
    public static void addItem(final EventConfig eventConfig, final n1 item) {
        final r2 items = eventConfig.items;
        // Replace the list with a larger copy when it cannot be changed in place
        if (!((V1)items).b) {
            // The copy argument is double the current size, so a list holding 3 items is copied
            // with argument 6.
            eventConfig.items = items.d(items.size() << 1);
        }
        eventConfig.items.add(item);
    }
    
    public static void setName(final EventConfig eventConfig, final String name) {
        // getClass throws a NullPointerException on a null name before any bit or field changes.
        name.getClass();
        // Bit 0x1 marks the name as set, so an empty string still counts as set for hasName.
        eventConfig.bitField0 |= 0x1;
        eventConfig.name = name;
    }
    
    public static void addAllItems(final EventConfig eventConfig, final ArrayList list) {
        final r2 items = eventConfig.items;
        // This is the same step as in addItem, so the whole list is added to the replacement and
        // not the original.
        if (!((V1)items).b) {
            eventConfig.items = items.d(items.size() << 1);
        }
        U1.b(list, eventConfig.items);
    }
    
    public static void clearItems(final EventConfig eventConfig) {
        // Only items is reset; the bit field is left alone because items has no presence bit.
        eventConfig.items = F2.g;
    }
    
    public static void setDescription(final EventConfig eventConfig, final String description) {
        description.getClass();
        // Bit 0x2 marks the description as set; the null check above runs before this.
        eventConfig.bitField0 |= 0x2;
        eventConfig.description = description;
    }
    
    public static k1 newBuilder() {
        return (k1)EventConfig.defaultInstance.k();
    }
    
    public final n1 getFirstItem() {
        // On an empty list this throws IndexOutOfBoundsException, so check getItemCount first.
        return (n1)this.items.get(0);
    }
    
    public final int getItemCount() {
        return this.items.size();
    }
    
    public final List getItems() {
        return this.items;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final boolean hasName() {
        // A name that defaults to empty cannot show whether setName ran; only this bit can.
        return (this.bitField0 & 0x1) != 0x0;
    }
    
    public final boolean hasDescription() {
        return (this.bitField0 & 0x2) != 0x0;
    }
    
    // Generated message operations: new instance, builder, schema, default instance, parser and initialization state
    @Override
    public final Object e(final int method) {
        // The request code is 1-based and is looked up in U0.a before the switch; a result with no
        // case throws UnsupportedOperationException.
        switch (U0.a[method - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                D2 parser;
                // The first read skips the lock once the parser exists. The second read, under the
                // class lock, stops two threads from each storing their own parser.
                if ((parser = EventConfig.parser) == null) {
                    synchronized (EventConfig.class) {
                        if ((parser = EventConfig.parser) == null) {
                            parser = new j2(7);
                            EventConfig.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return EventConfig.defaultInstance;
            }
            case 3: {
                return new H2(EventConfig.defaultInstance, "", new Object[] { "", "", n1.class, "", "", "", E0.g });
            }
            case 2: {
                return new k1(EventConfig.defaultInstance);
            }
            case 1: {
                return new EventConfig();
            }
        }
    }
}
