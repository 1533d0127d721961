package com.garvozo.bussidadiputro.interfaces;

/**
 * Callback receiving an action code, the row position and the row's item.
 */
public interface ResultCallback
{
    void onResult(int action, int position, Object item);
}
