/*
 * Settings screen with four image pickers, for the live wallpaper's theme, face, hour hand and
 * minute hand. Each picker is built the same way: it opens at the index saved under its preference
 * key, shows the images from the matching resource array, and writes the tapped position back
 * under the same key. The keys match those ClockResources reads, so a pick takes effect the next
 * time a screen resolves its ids.
 */
package com.utils.analogclock.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.phoneutils.crosspromotion.BannerBaseActivity;
import com.phoneutils.crosspromotion.CrossAdView;
import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.ui.imagepicker.ImageAdapter;
import com.utils.analogclock.ui.imagepicker.PickerView;

public class WallpaperSettings extends BannerBaseActivity {
  
  private LinearLayout themeContainer;
	private LinearLayout faceContainer;
	private LinearLayout hourContainer;
	private LinearLayout minuteContainer;
	private LinearLayout crossAdContainer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallpaper_settings);
    initBanner();
    showInterstitial("per_settings",3);
    themeContainer = (LinearLayout) findViewById(R.id.linearTheme);
    faceContainer = (LinearLayout) findViewById(R.id.linearFace);
    hourContainer = (LinearLayout) findViewById(R.id.linearHour);
    minuteContainer = (LinearLayout) findViewById(R.id.linearMinute);
    crossAdContainer = (LinearLayout) findViewById(R.id.linearCrossAd);

    // The saved long is narrowed to int to give the picker its starting position; 0, the first
    // image, is used when nothing is saved.
    PickerView picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_wallpaper_theme_index", 0L));
    picker.setImages(ClockResources.getResourceIds(this, R.array.themes));
    picker.showMessage("Select Clock Theme");
    // Saves on every selection, so leaving the screen keeps whatever was last tapped.
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WallpaperSettings.this, "key_wallpaper_theme_index", position);
      }
    });
    // buildView is called before picker is reassigned, so each container gets the view of its own
    // picker.
    themeContainer.addView(picker.buildView());

    picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_wallpaper_face_index", 0L));
    picker.setImages(ClockResources.getResourceIds(this, R.array.faces));
    picker.showMessage("Select Clock Face");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WallpaperSettings.this, "key_wallpaper_face_index", position);
      }
    });
    faceContainer.addView(picker.buildView());

    picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_wallpaper_hour_index", 0L));
    // This array must match the one ClockResources uses for this key, or a saved position would
    // point at a different image.
    picker.setImages(ClockResources.getResourceIds(this, R.array.hour_hands));
    picker.showMessage("Select Hour Hand");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WallpaperSettings.this, "key_wallpaper_hour_index", position);
      }
    });
    hourContainer.addView(picker.buildView());

    picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_wallpaper_minute_index", 0L));
    picker.setImages(ClockResources.getResourceIds(this, R.array.minute_hands));
    picker.showMessage("Select Minute Hand");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WallpaperSettings.this, "key_wallpaper_minute_index", position);
      }
    });
    minuteContainer.addView(picker.buildView());
    // The cross-promotion strip goes into its own container, laid out horizontally.
    CrossAdView ad = new CrossAdView(this);
    ad.setOrientation(LinearLayout.HORIZONTAL);
    crossAdContainer.addView(ad.getView());
  }
}
