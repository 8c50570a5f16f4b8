/*
 * Home screen that previews both the wallpaper clock and the widget clock, and opens the wallpaper
 * or widget screen from its buttons.
 */
package com.utils.analogclock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.phoneutils.crosspromotion.BannerBaseActivity;
import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.Analog24HClock;
import com.utils.analogclock.clockview.hands.DrawableHands;

public class HomeActivity extends BannerBaseActivity {

	@Override
	protected boolean isInterstitialAdNeedOnThisActivity() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initBanner();
		startLoader(getResources().getString(com.phoneutils.crosspromotion.R.string.cross_url),"main");
		setShowCrossAds(true);
	}

  /**
   * Selections are reread on every resume, so returning from a settings screen shows the newly
   * picked face and hands. A new DrawableHands is built each time because its drawables are fixed
   * at construction.
   */
  @Override protected void onResume() {
    super.onResume();
    Analog24HClock wallpaperClock = (Analog24HClock) findViewById(R.id.clockWallpaper);
    wallpaperClock.setFace(ClockResources.getSelectedFaceId(this));
    wallpaperClock.setHandsOverlay(new DrawableHands(this,
        ClockResources.getSelectedWallpaperHourHandId(this),
        ClockResources.getSelectedWallpaperMinuteHandId(this)));

    Analog24HClock widgetClock = (Analog24HClock) findViewById(R.id.clockWidget);
    widgetClock.setFace(ClockResources.getSelectedWidgetFaceId(this));
    widgetClock.setHandsOverlay(new DrawableHands(this,
        ClockResources.getSelectedWidgetHourHandId(this),
        ClockResources.getSelectedWidgetMinuteHandId(this)));
  }

  /**
   * Takes a View parameter so it can serve as a click handler declared from the layout.
   */
  public void onWallpaper(View v) {
    startActivity(new Intent(this, WallpaperActivity.class));
  }

  public void onWidget(View v) {
    startActivity(new Intent(this, WidgetActivity.class));
  }
}
