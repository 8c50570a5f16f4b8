/*
 * Paints the face drawable in the largest square centered in the view and lets the hands overlay
 * paint over it for the current time. Attaching starts the tick, which reposts itself for each
 * whole minute until detaching removes it.
 */
package com.utils.analogclock.clockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.utils.analogclock.clockview.hands.HandsOverlay;

import java.util.Calendar;

/**
 * A 24-hour analog clock view: the face fitted in the view and the hands overlay drawn about its
 * center at the current time, redrawn each minute while attached.
 */
public class Analog24HClock extends View {
  private Drawable face;
  private HandsOverlay handsOverlay;
  /**
   * Stays true until the overlay has drawn once after a size or overlay change; onDraw passes it
   * on so the overlay can refit, then clears it.
   */
  private boolean forceUpdateBounds = true;
  private final Runnable tick = new Runnable() {
    @Override public void run() {
      invalidate();
      // Delay to the next whole minute: at 45,250 ms past a minute it waits 14,750 ms.
      postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
    }
  };

  public Analog24HClock(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setFace(int drawableId) {
    face = getResources().getDrawable(drawableId);
    invalidate();
  }

  public void setHandsOverlay(HandsOverlay handsOverlay) {
    this.handsOverlay = handsOverlay;
    forceUpdateBounds = true;
    invalidate();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    forceUpdateBounds = true;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    tick.run();
  }

  @Override protected void onDetachedFromWindow() {
    removeCallbacks(tick);
    super.onDetachedFromWindow();
  }

  @Override protected void onDraw(Canvas canvas) {
    int centerX = getWidth() / 2;
    int centerY = getHeight() / 2;
    // Half the shorter side, so a 400x600 view gets a 400-pixel square from (0,100) to (400,500).
    int radius = Math.min(centerX, centerY);
    if (face != null) {
      face.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
      face.draw(canvas);
    }
    if (handsOverlay != null) {
      handsOverlay.draw(canvas, centerX, centerY, getWidth(), getHeight(), Calendar.getInstance(),
          forceUpdateBounds);
      forceUpdateBounds = false;
    }
  }
}
