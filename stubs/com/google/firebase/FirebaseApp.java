package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app handle: nothing to connect to here. */
public class FirebaseApp {
    /**
     * Always returns a new, unregistered instance, while the library registers a default app.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
