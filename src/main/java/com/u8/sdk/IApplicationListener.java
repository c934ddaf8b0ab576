/*
 * Hook that U8SDK.onAppCreate calls on each registered listener, in the order they were
 * registered.
 */
package com.u8.sdk;

public interface IApplicationListener {
    void onProxyCreate();
}
