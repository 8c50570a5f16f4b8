package com.phoneutils.crosspromotion;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the cross-promotion library's ad strip (the library is not served): an empty
 * LinearLayout.
 */
public class CrossAdView {

  private final LinearLayout view;

  public CrossAdView(Context context) {
    view = new LinearLayout(context);
  }

  public void setOrientation(int orientation) {
    view.setOrientation(orientation);
  }

  public View getView() {
    return view;
  }
}
