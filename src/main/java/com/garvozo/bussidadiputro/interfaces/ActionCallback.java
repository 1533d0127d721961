/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.garvozo.bussidadiputro.interfaces;

public interface ActionCallback
{
    void onAction();
}
