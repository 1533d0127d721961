/*
 * Lists four service kinds, one constant for each kind.
 */
package com.unity3d.mediation;

public enum ServiceType {
  INSTANTIATION,
  TRACKING,
  DIAGNOSTICS,
  S2S
}
