package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can write itself into a {@link MessageDigest}. Keys must
 * implement equals and hashCode.
 */
public interface DigestKey {
    /**
     * This charset turns option keys into the bytes that OptionValues feeds to the digest.
     */
    Charset CHARSET = Charset.forName("UTF-8");
    
    /**
     * Equal keys should write equal bytes here, so the digest and equals agree.
     */
    void updateDigest(MessageDigest messageDigest);
    
    @Override
    boolean equals(Object obj);
    
    @Override
    int hashCode();
}
