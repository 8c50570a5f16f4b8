/*
 * Draws the hour and minute hands of a 24-hour clock from two drawables, rotating the canvas about
 * the clock centre for each. draw first recomputes hourAngle and minuteAngle from the given
 * Calendar. It then paints each hand inside its own save/restore pair, so one hand's rotation
 * never carries over to the other. setShowSeconds only changes how the minute angle is computed.
 */
package com.utils.analogclock.clockview.hands;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

public class DrawableHands implements HandsOverlay {
  private final Drawable hourHand;
  private final Drawable minuteHand;
  /**
   * When true, the minute hand moves a little each second instead of jumping once a minute.
   */
  private boolean showSeconds;
  private float hourAngle;
  private float minuteAngle;

  public DrawableHands(Context context, int hourHandResId, int minuteHandResId) {
    Resources resources = context.getResources();
    hourHand = resources.getDrawable(hourHandResId);
    minuteHand = resources.getDrawable(minuteHandResId);
  }

  public DrawableHands(Drawable hourHand, Drawable minuteHand) {
    this.hourHand = hourHand;
    this.minuteHand = minuteHand;
  }

  /**
   * Worked example: hour 18, minute 30 gives 30/24*360 = 450, reduced to 90, plus 7.5, so 97.5
   * degrees; hour 0, minute 0 gives 180, straight down.
   */
  public static float computeHourAngle(int hour, int minute) {
    int shiftedHour = hour + 12;
    // One turn per 24 hours, with noon pointing up
    float hourDegrees = (float) shiftedHour / 24 * 360;
    hourDegrees %= 360;
    // Share of the current hour's 15 degrees
    float minuteDegrees = (float) minute / 60 * 360 / 24;
    return hourDegrees + minuteDegrees;
  }

  private void updateAngles(Calendar calendar) {
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    int second = calendar.get(Calendar.SECOND);
    this.hourAngle = computeHourAngle(hour, minute);
    // Six degrees per minute; with seconds shown, each second adds a tenth of a degree, so 15
    // minutes 30 seconds gives 90 + 3 = 93.
    this.minuteAngle = (float) minute / 60 * 360;
    if (showSeconds) {
      minuteAngle += ((float) second / 60 * 360) / 60;
    }
  }

  @Override
  public void draw(Canvas canvas, int centerX, int centerY, int width, int height,
      Calendar time, boolean forceUpdateBounds) {
    updateAngles(time);
    canvas.save();
    canvas.rotate(hourAngle, centerX, centerY);

    // Bounds stay on the drawable between calls, so a caller must pass true at least once. Odd
    // sizes lose a pixel to integer division: a width of 41 spans 40.
    if (forceUpdateBounds) {
      int intrinsicWidth = hourHand.getIntrinsicWidth();
      int intrinsicHeight = hourHand.getIntrinsicHeight();
      hourHand.setBounds(centerX - (intrinsicWidth / 2), centerY - (intrinsicHeight / 2),
          centerX + (intrinsicWidth / 2), centerY + (intrinsicHeight / 2));
    }
    hourHand.draw(canvas);
    canvas.restore();

    canvas.save();
    canvas.rotate(minuteAngle, centerX, centerY);

    if (forceUpdateBounds) {
      int minuteWidth = minuteHand.getIntrinsicWidth();
      int minuteHeight = minuteHand.getIntrinsicHeight();
      minuteHand.setBounds(centerX - (minuteWidth / 2), centerY - (minuteHeight / 2),
          centerX + (minuteWidth / 2), centerY + (minuteHeight / 2));
    }
    minuteHand.draw(canvas);
    canvas.restore();
  }

  public void setShowSeconds(boolean showSeconds) {
    this.showSeconds = showSeconds;
  }
}
