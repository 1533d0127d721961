/*
 * Stand-in for the relocated dynamite module selection (R8 put it in this package; not Glide's):
 * a the local version, b the remote one, c the choice (-1 local, 1 remote, 0 none).
 */
package com.bumptech.glide.load.engine.cache;

public final class f {
    public int a;
    public int b;
    public int c;
}
