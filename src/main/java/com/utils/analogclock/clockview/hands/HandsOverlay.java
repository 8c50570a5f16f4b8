/*
 * Contract for anything that paints clock hands onto a canvas for a given time.
 */
package com.utils.analogclock.clockview.hands;

import android.graphics.Canvas;

import java.util.Calendar;

public interface HandsOverlay {
  void draw(Canvas canvas, int centerX, int centerY, int width, int height, Calendar calendar,
      boolean forceUpdateBounds);
}
