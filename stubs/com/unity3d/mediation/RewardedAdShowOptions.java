// Stand-in for the Unity Mediation SDK's RewardedAdShowOptions: only the S2S redeem data is read.
package com.unity3d.mediation;

public final class RewardedAdShowOptions {
    private S2SRedeemData s2SRedeemData;

    public S2SRedeemData getS2SRedeemData() {
        return s2SRedeemData;
    }

    public void setS2SRedeemData(S2SRedeemData s2SRedeemData) {
        this.s2SRedeemData = s2SRedeemData;
    }

    public static final class S2SRedeemData {
        private final String userId;
        private final String customData;

        public S2SRedeemData(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }

        public String getUserId() {
            return userId;
        }

        public String getCustomData() {
            return customData;
        }
    }
}
