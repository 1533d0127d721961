/*
 * Declares no methods, so implementing it needs no extra code.
 */
package com.unity3d.mediation.gameinfo;

public interface GameInfo {
}
