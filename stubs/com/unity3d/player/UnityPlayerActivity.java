package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's game activity: an empty Activity, the app's launcher. */
public class UnityPlayerActivity extends Activity {
}
