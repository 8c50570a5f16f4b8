package com.phoneutils.crosspromotion;

import android.app.Activity;

/**
 * Stand-in for the cross-promotion library's ad activity (the library is not served): a plain
 * Activity whose banner, interstitial and cross-promotion calls show and load nothing.
 */
public class BannerBaseActivity extends Activity {

  protected boolean isInterstitialAdNeedOnThisActivity() {
    return true;
  }

  protected void initBanner() {
  }

  protected void startLoader(String url, String screen) {
  }

  protected void setShowCrossAds(boolean show) {
  }

  protected void showInterstitial(String key, int frequency) {
  }
}
