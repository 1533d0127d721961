package com.unity3d.mediation;

/**
 * Abstract holder for the shared attribute array. It has no other members.
 */
public abstract class BannerAttributeIds {
    // Attribute resource ids of the banner view's styleable.
    public static final int[] attributeIds = {2130968620, 2130968719};
}
