/*
 * Single-method callback that delivers one int value to its implementer.
 */
package com.garvozo.bussidadiputro.interfaces;

public interface ValueCallback
{
    void onValue(int value);
}
