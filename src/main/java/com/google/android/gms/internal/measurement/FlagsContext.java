/*
 * Pairs an Android Context with an optional override value and gives the pair value semantics, so
 * instances with equal parts compare equal and hash alike.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class FlagsContext
{
    public final Context context;
    public final com.google.common.base.d hermeticFileOverrides;
    
    public FlagsContext(final Context context, final com.google.common.base.d hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two null overrides count as equal. Context is dereferenced directly, so a null context
        // throws here.
        return o == this || (o instanceof FlagsContext && this.context.equals(((FlagsContext)o).context) && (this.hermeticFileOverrides == null ? ((FlagsContext)o).hermeticFileOverrides == null : this.hermeticFileOverrides.equals(((FlagsContext)o).hermeticFileOverrides)));
    }
    
    @Override
    public final int hashCode() {
        // XORs the context hash with a fixed constant, multiplies by 1000003, then XORs in the
        // override hash, using 0 when the override is null.
        return (this.context.hashCode() ^ 0xF4243) * 1000003 ^ ((this.hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode());
    }
    
    @Override
    public final String toString() {
        return "FlagsContext{context=" + String.valueOf(this.context) + ", hermeticFileOverrides=" + String.valueOf(this.hermeticFileOverrides) + "}";
    }
}
