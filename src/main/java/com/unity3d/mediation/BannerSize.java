package com.unity3d.mediation;

/**
 * Specifies the various sizes for {@link BannerAdView} instances.
 */
public enum BannerSize {
    BANNER("BANNER"),
    LARGE_BANNER("LARGE_BANNER"),
    MEDIUM_RECTANGLE("MEDIUM_RECTANGLE"),
    LEADERBOARD("LEADERBOARD");

    /**
     * For every size the label equals the constant's name.
     */
    public final String label;

    private BannerSize(String sizeLabel) {
        this.label = sizeLabel;
    }
}
