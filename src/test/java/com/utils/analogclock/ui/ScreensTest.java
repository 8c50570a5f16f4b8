/*
 * Drives the app's screens under Robolectric the way a user would: preferences are seeded through
 * save, buttons are found by their text and pressed, and picker rows are tapped. Rendered previews
 * are checked by searching for the placeholder art colours, and started screens by the intents the
 * shadow recorded. ClockViewTest reuses its public colour arrays and helpers.
 */
package com.utils.analogclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tubelight.flower.clock.live.wallpaper.widget.R;
import com.utils.analogclock.clockview.ClockActions;
import com.utils.analogclock.clockview.ClockWallpaperService;
import com.utils.analogclock.clockview.ClockWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * The start, preview and picker screens, driven through their layouts' buttons and pickers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
  /** Colours of the first and second entry of each placeholder art array. */
  public static final int[] THEME = {0xFF1E285A, 0xFF14643C};
  public static final int[] FACE = {0xFFB4DCFF, 0xFFFFE082};
  public static final int[] HOUR = {0xFF000000, 0xFFC80000};
  public static final int[] MINUTE = {0xFF0000A0, 0xFF008C00};
  /**
   * Part names in picker order, used to build the preference keys.
   */
  private static final String[] PARTS = {"theme", "face", "hour", "minute"};

  /**
   * Scans column by column and stops at the first exact ARGB match; it returns false only after
   * every pixel has been checked.
   */
  private static boolean shows(Bitmap bitmap, int color) {
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        if (bitmap.getPixel(x, y) == color) {
          return true;
        }
      }
    }
    return false;
  }

  public static Bitmap render(View view) {
    // Uses the view's current size, so the view must already be laid out; a zero width or height
    // makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** Asserts the bitmap shows the face and hands of the given entry and not the other face. */
  public static void assertClock(Bitmap bitmap, int entry) {
    // entry must be 0 or 1, since 1 - entry picks the other face; the other set's hands are not
    // checked.
    assertTrue(shows(bitmap, FACE[entry]) && shows(bitmap, HOUR[entry]));
    assertTrue(shows(bitmap, MINUTE[entry]) && !shows(bitmap, FACE[1 - entry]));
  }

  private static void click(Activity activity, String text) {
    ArrayList<View> found = new ArrayList<View>();
    // findViewsWithText matches case-insensitively on contained text, so when labels overlap, the
    // first view found is clicked.
    activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
  }

  private static String opened(Activity activity) {
    // Takes the oldest started intent off the shadow's queue, so consecutive calls see successive
    // launches; when none is left it gets null and the call throws.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  public static void save(String screen, int entry) {
    for (String part : PARTS) {
      // Writes one key per part, e.g. save("widget", 1) sets key_widget_theme_index through
      // key_widget_minute_index to 1.
      ClockPreferences.setLongSharedPreference(RuntimeEnvironment.getApplication(),
          "key_" + screen + "_" + part + "_index", entry);
    }
  }

  /** Checks the saved entry 1 is marked, taps entry 0 and checks the mark moved and was saved. */
  private static void pickFirst(Activity settings, int pickerId, String key) {
    ViewGroup items = (ViewGroup) settings.findViewById(pickerId).findViewById(R.id.recyclerView);
    assertEquals(2, items.getChildCount());
    assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.layoutSelected).getVisibility());
    items.getChildAt(0).performClick();
    assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.layoutSelected).getVisibility());
    assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.layoutSelected).getVisibility());
    // The default of 1 ensures that a read of 0 comes from the stored pick, not from the fallback.
    assertEquals(0, ClockPreferences.getLongSharedPreference(settings, key, 1));
  }

  @Test public void launcherOpensHomeWithBothPreviewsAndButtons() throws Exception {
    save("wallpaper", 1);
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertEquals(HomeActivity.class.getName(), RuntimeEnvironment.getApplication()
        .getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    assertClock(render(home.findViewById(R.id.clockWallpaper)), 1);
    // Only the wallpaper keys were saved, so the widget preview must still show entry 0.
    assertClock(render(home.findViewById(R.id.clockWidget)), 0);
    click(home, "Wallpaper");
    assertEquals(WallpaperActivity.class.getName(), opened(home));
    // Each call to opened consumes one started intent, so the second click is checked against its
    // own launch.
    click(home, "Widget");
    assertEquals(WidgetActivity.class.getName(), opened(home));
  }

  @Test public void wallpaperScreenPreviewsOnThemeAndOpensPickerAndSettings() {
    save("wallpaper", 1);
    WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
    Bitmap screen = render(activity.findViewById(R.id.relativeLayout));
    // Near the bottom-left corner of the layout, the saved theme 1 must show.
    assertEquals(THEME[1], screen.getPixel(2, screen.getHeight() - 2));
    assertClock(render(activity.findViewById(R.id.clock)), 1);
    click(activity, "Set Wallpaper");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
    // Set Wallpaper asks the system to change the live wallpaper to this app's wallpaper service.
    assertEquals(new ComponentName(activity, ClockWallpaperService.class),
        intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    click(activity, "Settings");
    assertEquals(WallpaperSettings.class.getName(), opened(activity));
  }

  @Test public void wallpaperPickersMoveTheMarkAndThePreviewFollows() {
    save("wallpaper", 1);
    // The preview is paused before the picks and resumed after them, so the final check shows that
    // it refreshed on resume.
    ActivityController<WallpaperActivity> preview =
        Robolectric.buildActivity(WallpaperActivity.class).setup().pause();
    WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
    int[] pickers = {R.id.linearTheme, R.id.linearFace, R.id.linearHour, R.id.linearMinute};
    for (int i = 0; i < pickers.length; i++) {
      // The pickers and PARTS are in the same order, so each tap is checked against its own key.
      pickFirst(settings, pickers[i], "key_wallpaper_" + PARTS[i] + "_index");
    }
    preview.resume();
    assertClock(render(preview.get().findViewById(R.id.clock)), 0);
  }

  @Test public void widgetScreenAndHomeScreenWidgetFollowTheWidgetPicks() {
    save("widget", 1);
    AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    int widget = shadowOf(widgets).createWidget(ClockWidgetProvider.class, R.layout.widget_clock);
    ActivityController<WidgetActivity> preview =
        Robolectric.buildActivity(WidgetActivity.class).setup();
    assertClock(render(preview.get().findViewById(R.id.clock)), 1);
    click(preview.get(), "Settings");
    assertEquals(WidgetSettings.class.getName(), opened(preview.get()));
    preview.pause();
    WidgetSettings settings = Robolectric.buildActivity(WidgetSettings.class).setup().get();
    // Only face and hands are picked here; the theme key keeps its saved 1.
    pickFirst(settings, R.id.linearFace, "key_widget_face_index");
    pickFirst(settings, R.id.linearHour, "key_widget_hour_index");
    pickFirst(settings, R.id.linearMinute, "key_widget_minute_index");
    // Leaving settings is expected to send ACTION_UPDATE, which is checked as the first broadcast.
    settings.onBackPressed();
    assertEquals(ClockActions.ACTION_UPDATE, shadowOf(RuntimeEnvironment.getApplication())
        .getBroadcastIntents().get(0).getAction());
    preview.resume();
    assertClock(render(preview.get().findViewById(R.id.clock)), 0);
    // Running the main looper delivers that broadcast, so the provider redraws the home-screen
    // widget before its bitmap is read.
    shadowOf(Looper.getMainLooper()).idle();
    ImageView image = (ImageView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.ivClock);
    // The widget's ImageView now holds the bitmap drawn with the new picks.
    assertClock(((BitmapDrawable) image.getDrawable()).getBitmap(), 0);
  }
}
