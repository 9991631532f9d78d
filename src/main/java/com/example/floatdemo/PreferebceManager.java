/*
 * Reads and writes the floating view's x, y and side in one private preference file, giving 0, 0
 * and left when nothing is saved.
 */
package com.example.floatdemo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The floating view's saved position and side, in Config's preference file and keys.
 */
public class PreferebceManager {
	private SharedPreferences preferences;

	public PreferebceManager(Context context) {
		preferences = context.getSharedPreferences(Config.PERFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public float getFloatX() {
		return preferences.getFloat(Config.PREF_KEY_FLOAT_X, 0);
	}

	public float getFloatY() {
		return preferences.getFloat(Config.PREF_KEY_FLOAT_Y, 0);
	}

	public boolean isDisplayRight() {
		return preferences.getBoolean(Config.PREF_KEY_IS_RIGHT, false);
	}

	public void savePosition(float x, float y, boolean isRight) {
		// All three values go in one edit. apply updates the in-memory values at once and writes
		// to disk in the background.
		preferences.edit().putFloat(Config.PREF_KEY_FLOAT_X, x).putFloat(Config.PREF_KEY_FLOAT_Y, y)
				.putBoolean(Config.PREF_KEY_IS_RIGHT, isRight).apply();
	}
}
