/*
 * Resolves a string resource named at runtime through getIdentifier.
 */
package com.u8.sdk.utils;

import android.content.Context;

public class ResourceHelper {

    /** name is "R.type.name", e.g. "R.string.tkg_reward_load_fail"; "" when there is no such resource. */
    public static String getString(Context context, String name) {
        // Needs at least three dot-separated parts: "R.string.x" gives type "string" and name "x",
        // and fewer parts throw.
        String[] parts = name.split("\\.");
        int id = context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
