/*
 * Maps the user's saved choices to drawable resource ids. Each getter loads one resource array
 * through getResourceIds, reads a stored long index from preferences under its own key, and
 * returns the id at that index. Wallpaper and widget share the face, hour-hand and minute-hand
 * arrays but keep separate index keys, so each can show different art.
 */
package com.utils.analogclock.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tubelight.flower.clock.live.wallpaper.widget.R;

public class ClockResources {

	public static int getSelectedThemeId(Context context) {
    int[] themes = getResourceIds(context, R.array.themes);
    int selectedThemeIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_wallpaper_theme_index",0L);
    // The stored index must fall inside the array; the default of 0 picks the first entry, and an
    // index past the end throws ArrayIndexOutOfBoundsException, as in every getter here.
    return themes[selectedThemeIndex];
  }
	/**
	 * Copies a resource array's entries into plain ints; an entry that is not a resource reference
	 * becomes 0, the fallback passed to getResourceId.
	 */
	public static int[] getResourceIds(Context context, int resId) {
		TypedArray ids = context.getResources().obtainTypedArray(resId);
		int count = ids.length();
		int[] intIds = new int[count];
		for (int i = 0; i < count; i++) {
			intIds[i] = ids.getResourceId(i, 0);
		}
		// The TypedArray must be recycled once read, and it is not touched after this.
		ids.recycle();
		return intIds;
	}

  public static int getSelectedFaceId(Context context) {
    int[] faces = getResourceIds(context, R.array.faces);
    int selectedFaceIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_wallpaper_face_index", 0L);
    return faces[selectedFaceIndex];
  }
  public static Bitmap decodeBitmap(Context context,int id)
  {
	  return BitmapFactory.decodeResource(context.getResources(), id);
  }

  public static int getSelectedWidgetFaceId(Context context) {
    // Same faces array as the wallpaper; only the preference key differs.
    int[] widgetFaces = getResourceIds(context, R.array.faces);
    int selectedWidgetFaceIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_widget_face_index", 0L);
    return widgetFaces[selectedWidgetFaceIndex];
  }

  public static int getSelectedWallpaperHourHandId(Context context) {
    int[] hourHands = getResourceIds(context, R.array.hour_hands);
    int selectedWallpaperHourHandIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_wallpaper_hour_index", 0L);
    return hourHands[selectedWallpaperHourHandIndex];
  }

  public static int getSelectedWidgetHourHandId(Context context) {
    int[] widgetHourHands = getResourceIds(context, R.array.hour_hands);
    int selectedWidgetHourHandIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_widget_hour_index", 0L);
    return widgetHourHands[selectedWidgetHourHandIndex];
  }

  public static int getSelectedWallpaperMinuteHandId(Context context) {
    int[] minuteHands = getResourceIds(context, R.array.minute_hands);
    int selectedWallpaperMinuteHandIndex =
        (int) ClockPreferences.getLongSharedPreference(context,"key_wallpaper_minute_index", 0L);
    return minuteHands[selectedWallpaperMinuteHandIndex];
  }

  public static int getSelectedWidgetMinuteHandId(Context context) {
    int[] widgetMinuteHands = getResourceIds(context, R.array.minute_hands);
    int selectedWidgetMinuteHandIndex =
        (int) ClockPreferences.getLongSharedPreference(context, "key_widget_minute_index", 0L);
    return widgetMinuteHands[selectedWidgetMinuteHandIndex];
  }
}
