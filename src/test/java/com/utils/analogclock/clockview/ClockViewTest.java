/*
 * Checks three paths without a device: the wallpaper engine's draw onto a plain bitmap, the widget
 * provider's alarm as driven by its broadcasts, and DrawableHands' angle rule and painted hand
 * positions. The colour and save helpers come from ScreensTest, so its placeholder art colours
 * decide the expected pixels.
 */
package com.utils.analogclock.clockview;

import static com.utils.analogclock.ui.ScreensTest.HOUR;
import static com.utils.analogclock.ui.ScreensTest.MINUTE;
import static com.utils.analogclock.ui.ScreensTest.THEME;
import static com.utils.analogclock.ui.ScreensTest.assertClock;
import static com.utils.analogclock.ui.ScreensTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.hands.DrawableHands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * The live wallpaper's drawing, the widget's minute alarm and the 24-hour dial's hand placement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockViewTest {

  @Test public void wallpaperEngineDrawsSavedThemeFaceAndHands() {
    save("wallpaper", 1);
    ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
    // The engine's draw is called directly on a 400x600 bitmap, skipping the surface and the
    // minute scheduling.
    Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
    ((ClockWallpaperService.ClockEngine) service.onCreateEngine()).draw(new Canvas(bitmap));
    // The theme fills the whole canvas, so the corner pixel shows it; the face and hands on top
    // must be entry 1.
    assertEquals(THEME[1], bitmap.getPixel(0, 0));
    assertClock(bitmap, 1);
  }

  @Test public void widgetMinuteAlarmIsSetOnEnableAndCancelledOnDisable() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    ClockWidgetProvider provider = new ClockWidgetProvider();
    // The ENABLED broadcast reaches onEnabled through the base class dispatch.
    provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    assertEquals(60000, alarm.interval);
    assertEquals(ClockActions.ACTION_UPDATE,
        shadowOf(alarm.operation).getSavedIntent().getAction());
    provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
    // The cancel matches the alarm that was set, leaving none scheduled.
    assertNull(alarms.peekNextScheduledAlarm());
  }

  @Test public void handsStandWhereTheTwentyFourHourRulePutsThem() {
    assertEquals(0f, DrawableHands.computeHourAngle(12, 0), 0f);
    assertEquals(180f, DrawableHands.computeHourAngle(0, 0), 0f);
    // These fit 15 degrees per hour counted from noon: 18:30 is 6.5 hours after noon, and 6.5 × 15
    // = 97.5; midnight is 12 hours away, which gives 180.
    assertEquals(97.5f, DrawableHands.computeHourAngle(18, 30), 0f);
    Calendar evening = Calendar.getInstance();
    evening.set(Calendar.HOUR_OF_DAY, 18);
    evening.set(Calendar.MINUTE, 0);
    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    new DrawableHands(RuntimeEnvironment.getApplication(), R.drawable.hour_hand_1,
        R.drawable.minute_hand_1).draw(new Canvas(bitmap), 100, 100, 200, 200, evening, true);
    // At 18:00 the hour hand at 90 degrees shows 40 px right of center and the minute hand at 0
    // shows 70 px above it, while the point 40 px left stays transparent.
    assertEquals(HOUR[0], bitmap.getPixel(140, 100));
    assertEquals(MINUTE[0], bitmap.getPixel(100, 30));
    assertEquals(0, bitmap.getPixel(60, 100));
  }
}
