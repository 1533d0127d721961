package com.garvozo.bussidadiputro.interfaces;

/**
 * Callback receiving a request code, a result code and any result data.
 */
public interface ResultCallback
{
    void onResult(int requestCode, int resultCode, Object data);
}
