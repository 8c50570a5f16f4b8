/*
 * AppPreferences subclass with no members of its own, used to reach its preference helpers.
 */
package com.utils.analogclock.ui;

import com.phoneutils.crosspromotion.AppPreferences;

public class ClockPreferences extends AppPreferences {

}
