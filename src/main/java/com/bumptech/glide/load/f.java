package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can write itself into a {@link MessageDigest}. Keys must
 * implement equals and hashCode.
 */
public interface f {
    /**
     * This charset turns option keys into the bytes that i feeds to the digest.
     */
    Charset a_4 = Charset.forName("UTF-8");
    
    void a(MessageDigest messageDigest);
    
    @Override
    boolean equals(Object obj);
    
    @Override
    int hashCode();
}
