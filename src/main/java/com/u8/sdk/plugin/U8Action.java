/*
 * Singleton that forwards analytics events to a single registered IAction plugin; registering
 * again replaces it. Until a plugin is registered, events are logged and dropped, not queued.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IAction;
import com.u8.sdk.log.Log;

import java.util.Map;

public class U8Action {

    private static U8Action instance;
    private IAction plugin;

    public static U8Action getInstance() {
        if (instance == null) {
            instance = new U8Action();
        }
        return instance;
    }

    private U8Action() {

    }

    /**
     * Passing null clears the plugin, so later events are dropped.
     */
    public void registerPlugin(IAction action) {
        plugin = action;
    }

    public void onEvent(String event) {
        if (hasPlugin(event)) {
            plugin.onEvent(event);
        }
    }

    public void onEvent(String event, String value) {
        if (hasPlugin(event)) {
            plugin.onEvent(event, value);
        }
    }

    public void onEvent(String event, Map<String, Object> map) {
        if (hasPlugin(event)) {
            plugin.onEvent(event, map);
        }
    }

    /**
     * Logs the name of the dropped event and returns whether forwarding can go ahead.
     */
    private boolean hasPlugin(String event) {
        if (plugin == null) {
            Log.d("U8Action: no action plugin, event dropped: " + event);
        }
        return plugin != null;
    }
}
