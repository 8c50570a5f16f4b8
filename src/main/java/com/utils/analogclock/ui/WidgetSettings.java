/*
 * Settings screen for the widget, with three pickers for face, hour hand and minute hand. Each
 * picker opens at its saved index and writes the tapped position back under a widget-only
 * preference key. Pressing back broadcasts ClockActions.ACTION_UPDATE before closing, which lets
 * receivers of that action redraw widgets with the new choices.
 */
package com.utils.analogclock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.phoneutils.crosspromotion.BannerBaseActivity;
import com.phoneutils.crosspromotion.CrossAdView;
import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.ClockActions;
import com.utils.analogclock.ui.imagepicker.ImageAdapter;
import com.utils.analogclock.ui.imagepicker.PickerView;

public class WidgetSettings extends BannerBaseActivity {
	
	private LinearLayout faceContainer;
	private LinearLayout hourContainer;
	private LinearLayout minuteContainer;
  private LinearLayout crossAdContainer;

  /**
   * The broadcast is sent only on a back press; leaving the screen another way still saves the
   * picks but sends no update. Sending before super keeps it ahead of the activity finishing.
   */
  @Override public void onBackPressed() {
    sendBroadcast(new Intent(ClockActions.ACTION_UPDATE));
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_widget_settings);
    initBanner();
    showInterstitial("per_settings",3);
    faceContainer = (LinearLayout) findViewById(R.id.linearFace);
    hourContainer = (LinearLayout) findViewById(R.id.linearHour);
    minuteContainer = (LinearLayout) findViewById(R.id.linearMinute);
    crossAdContainer = (LinearLayout) findViewById(R.id.linearCrossAd);

    // Opens at the saved widget face index, defaulting to the first face when none is stored.
    PickerView picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_widget_face_index", 0L));
    // Uses the same faces array as the wallpaper settings, so positions under both keys index the
    // same images.
    picker.setImages(ClockResources.getResourceIds(this, R.array.faces));
    picker.showMessage("Select Clock Face");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WidgetSettings.this, "key_widget_face_index", position);
      }
    });
    faceContainer.addView(picker.buildView());

    // Each block reassigns picker only after its view is added, so the earlier views keep their
    // own listeners.
    picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(this,
        "key_widget_hour_index", 0L));
    picker.setImages(ClockResources.getResourceIds(this, R.array.hour_hands));
    picker.showMessage("Select Hour Hand");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WidgetSettings.this, "key_widget_hour_index", position);
      }
    });
    hourContainer.addView(picker.buildView());

    picker = new PickerView(this, (int) ClockPreferences.getLongSharedPreference(
        this, "key_widget_minute_index", 0L));
    picker.setImages(ClockResources.getResourceIds(this, R.array.minute_hands));
    picker.showMessage("Select Minute Hand");
    picker.setOnImageSelectedListener(new ImageAdapter.OnImageSelectedListener() {
      @Override public void onImageSelected(int position) {
        ClockPreferences.setLongSharedPreference(
            WidgetSettings.this, "key_widget_minute_index", position);
      }
    });
    minuteContainer.addView(picker.buildView());
    
    CrossAdView ad = new CrossAdView(this);
    ad.setOrientation(LinearLayout.HORIZONTAL);
    crossAdContainer.addView(ad.getView());
  }
}
