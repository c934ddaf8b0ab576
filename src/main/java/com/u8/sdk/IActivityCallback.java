/*
 * Resume and pause hooks that U8SDK relays from every tracked activity's lifecycle.
 */
package com.u8.sdk;

public interface IActivityCallback {
    void onResume();

    void onPause();
}
