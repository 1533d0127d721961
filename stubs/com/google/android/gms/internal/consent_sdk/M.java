/*
 * Stand-in for the UMP SDK's internal value provider (not served): i() supplies the value.
 */
package com.google.android.gms.internal.consent_sdk;

public interface M {
    Object i();
}
