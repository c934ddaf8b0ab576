/*
 * Remote config plugin lookup; U8RemoteConfig turns the returned Object into a string, an int or a
 * boolean.
 */
package com.u8.sdk;

public interface IRemoteConfig {
    Object get(String key, Object defaultVal);
}
