/*
 * Renders the widget's clock into a bitmap and pushes it to every widget of this provider. The
 * system's update and the ACTION_UPDATE broadcast both go through onUpdate. A repeating alarm
 * sends that broadcast each minute; it is set when the first widget is enabled and cancelled when
 * the last one is removed.
 */
package com.utils.analogclock.clockview;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.hands.DrawableHands;
import com.utils.analogclock.ui.ClockResources;

import java.util.Calendar;

/**
 * The home-screen widget: the widget face and hands drawn into a bitmap on each update and on
 * ClockActions.ACTION_UPDATE, which a minute alarm sends while a widget exists.
 */
public class ClockWidgetProvider extends AppWidgetProvider {

  @Override public void onReceive(Context context, Intent intent) {
    // The base class dispatches the standard widget broadcasts first; the custom action then
    // reaches onUpdate with every widget id of this provider.
    super.onReceive(context, intent);
    if (ClockActions.ACTION_UPDATE.equals(intent.getAction())) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      onUpdate(context, manager,
          manager.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class)));
    }
  }

  @Override public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    // The decoded face is copied as a mutable ARGB_8888 bitmap, since a Canvas can only draw into
    // a mutable one.
    Bitmap clock = ClockResources.decodeBitmap(context,
        ClockResources.getSelectedWidgetFaceId(context)).copy(Bitmap.Config.ARGB_8888, true);
    new DrawableHands(context, ClockResources.getSelectedWidgetHourHandId(context),
        ClockResources.getSelectedWidgetMinuteHandId(context))
        .draw(new Canvas(clock), clock.getWidth() / 2, clock.getHeight() / 2, clock.getWidth(),
            clock.getHeight(), Calendar.getInstance(), true);
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clock);
    views.setImageViewBitmap(R.id.ivClock, clock);
    // All widgets get the same views and bitmap.
    manager.updateAppWidget(appWidgetIds, views);
  }

  @Override public void onEnabled(Context context) {
    // The first alarm fires at the next whole minute: at 125,000 ms, 125,000 / 60,000 = 2, plus
    // one, times 60,000 = 180,000. RTC alarms do not wake a sleeping device.
    alarmManager(context).setRepeating(AlarmManager.RTC,
        (System.currentTimeMillis() / 60000 + 1) * 60000, 60000, updateIntent(context));
  }

  @Override public void onDisabled(Context context) {
    alarmManager(context).cancel(updateIntent(context));
  }

  private static AlarmManager alarmManager(Context context) {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  private static PendingIntent updateIntent(Context context) {
    // It is rebuilt the same way each time, so cancel matches the alarm set in onEnabled.
    return PendingIntent.getBroadcast(context, 0,
        new Intent(ClockActions.ACTION_UPDATE, null, context, ClockWidgetProvider.class), 0);
  }
}
