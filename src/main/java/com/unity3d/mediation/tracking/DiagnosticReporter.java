package com.unity3d.mediation.tracking;

/// Sink for diagnostics
public interface DiagnosticReporter {}
