/*
 * Preview screen for the home-screen widget: shows the clock with the widget's saved face and
 * hands, and opens WidgetSettings.
 */
package com.utils.analogclock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.phoneutils.crosspromotion.BannerBaseActivity;
import com.phoneutils.crosspromotion.CrossAdView;
import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.Analog24HClock;
import com.utils.analogclock.clockview.hands.DrawableHands;

public class WidgetActivity extends BannerBaseActivity{
	
	private LinearLayout container;

	/**
	 * The cross-promotion strip is added once here, while the clock itself is configured in
	 * onResume.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget);
		initBanner();
		showInterstitial("per_settings",3);
		container = (LinearLayout) findViewById(R.id.linearLayout);
		CrossAdView ad = new CrossAdView(this);
		ad.setOrientation(LinearLayout.HORIZONTAL);
		container.addView(ad.getView());
	}

  /**
   * Reads the widget keys, not the wallpaper ones, and does so on each resume so that changes made
   * in WidgetSettings appear on return. Unlike the wallpaper preview, no theme background is set.
   */
  @Override protected void onResume() {
    super.onResume();
    Analog24HClock clock = (Analog24HClock) findViewById(R.id.clock);
    clock.setFace(ClockResources.getSelectedWidgetFaceId(this));
    clock.setHandsOverlay(new DrawableHands(this,
        ClockResources.getSelectedWidgetHourHandId(this),
        ClockResources.getSelectedWidgetMinuteHandId(this)));
  }

  public void onSettings(View v) {
    startActivity(new Intent(this, WidgetSettings.class));
  }
}
