/*
 * Empty interface; implementing it requires no methods and adds no behavior.
 */
package com.unity3d.mediation;

public interface BannerListenerMarker {}
