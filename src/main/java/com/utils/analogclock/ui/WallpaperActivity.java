/*
 * Preview screen for the live wallpaper: shows the clock with the saved face, hands and theme
 * background, and offers buttons that open the system live-wallpaper picker or the wallpaper
 * settings.
 */
package com.utils.analogclock.ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.phoneutils.crosspromotion.BannerBaseActivity;
import com.phoneutils.crosspromotion.CrossAdView;
import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.Analog24HClock;
import com.utils.analogclock.clockview.ClockWallpaperService;
import com.utils.analogclock.clockview.hands.DrawableHands;

public class WallpaperActivity extends BannerBaseActivity {
	
	private LinearLayout container;
	private RelativeLayout rootLayout;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		initBanner();
		showInterstitial("per_settings",3);
		// container holds a horizontal cross-promotion strip; rootLayout is kept so onResume can
		// set its background.
		container = (LinearLayout) findViewById(R.id.linearLayout);
		rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		CrossAdView ad = new CrossAdView(this);
		ad.setOrientation(LinearLayout.HORIZONTAL);
		container.addView(ad.getView());
	}

  /**
   * Applied on resume rather than in onCreate so that choices made in WallpaperSettings show on
   * return.
   */
  @Override protected void onResume() {
    super.onResume();
    Analog24HClock clock = (Analog24HClock) findViewById(R.id.clock);
    clock.setFace(ClockResources.getSelectedFaceId(this));
    clock.setHandsOverlay(new DrawableHands(this,
        ClockResources.getSelectedWallpaperHourHandId(this),
        ClockResources.getSelectedWallpaperMinuteHandId(this)));
    rootLayout.setBackgroundResource(ClockResources.getSelectedThemeId(this));
  }

  public void onSetWallpaper(View v) {
    // Asks the system to open its live-wallpaper preview with ClockWallpaperService preselected,
    // rather than the full wallpaper list.
    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
        new ComponentName(this, ClockWallpaperService.class));
    startActivity(intent);
  }

  public void onSettings(View v) {
    startActivity(new Intent(this, WallpaperSettings.class));
  }
}
