/*
 * Receives an integer result code with a message; used both for U8SDK results and for remote
 * config results.
 */
package com.u8.sdk;

public interface IU8SDKListener {
    void onResult(int code, String msg);
}
