/*
 * Tests whether a class can be loaded; loading it this way also runs its static initializer.
 */
package com.u8.sdk.utils;

public class Reflector {

    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
