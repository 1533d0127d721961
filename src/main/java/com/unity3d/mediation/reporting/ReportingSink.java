/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.unity3d.mediation.reporting;

public interface ReportingSink {}
