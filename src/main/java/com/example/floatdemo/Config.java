/*
 * Holds the preference file name and the key names for the float view's saved position, side,
 * first-run flag and home display.
 */
package com.example.floatdemo;

public class Config {
	public static final String PREF_KEY_FLOAT_X = "float_x";
	public static final String PREF_KEY_FLOAT_Y = "float_y";
	public static final String PREF_KEY_IS_RIGHT = "is_right";
	public static final String PERFERENCE_NAME = "prefer_floating";
	public static final String PREF_KEY_IS_FIRST = "isfirst";
	public static final String PREF_KEY_DISPLAY_ON_HOME = "display_on_home";

}
