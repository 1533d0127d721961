package com.unity3d.mediation.s2s;

/**
 * The S2S reporter (S2sDependencies), as the rewarded ad events hold it.
 */
public interface S2sTask {
}
