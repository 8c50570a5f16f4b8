/*
 * Runs the live wallpaper engine, which paints each frame straight onto the surface. Becoming
 * visible or a surface change draws at once, and each drawFrame schedules the next one on the
 * engine's Handler for the following whole minute. Becoming invisible or being destroyed drops the
 * pending draw, and every new draw first removes any queued one, so a second chain of draws does
 * not start.
 */
package com.utils.analogclock.clockview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.utils.analogclock.clockview.hands.DrawableHands;
import com.utils.analogclock.ui.ClockResources;

import java.util.Calendar;

/**
 * The live wallpaper: the saved theme over the whole surface, the wallpaper face centered and its
 * hands at the current time, redrawn each minute while visible.
 */
public class ClockWallpaperService extends WallpaperService {

  @Override public Engine onCreateEngine() {
    return new ClockEngine();
  }

  class ClockEngine extends Engine {
    private final Handler handler = new Handler();
    private final Runnable drawRunner = new Runnable() {
      @Override public void run() {
        drawFrame();
      }
    };

    @Override public void onVisibilityChanged(boolean visible) {
      // Dropping the pending draw first keeps a single chain of minute draws; when hidden, nothing
      // reposts it, so drawing stops.
      handler.removeCallbacks(drawRunner);
      if (visible) {
        drawFrame();
      }
    }

    @Override public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
        int height) {
      super.onSurfaceChanged(holder, format, width, height);
      // Redraws at the new size at once, through the same path that cancels the queued draw.
      onVisibilityChanged(isVisible());
    }

    @Override public void onDestroy() {
      handler.removeCallbacks(drawRunner);
      super.onDestroy();
    }

    private void drawFrame() {
      SurfaceHolder holder = getSurfaceHolder();
      Canvas canvas = holder.lockCanvas();
      // lockCanvas can return null when the surface is not ready; the frame is then skipped, but
      // the next minute is still scheduled.
      if (canvas != null) {
        draw(canvas);
        holder.unlockCanvasAndPost(canvas);
      }
      handler.postDelayed(drawRunner, 60000 - System.currentTimeMillis() % 60000);
    }

    /**
     * Reads the saved choices on each draw so changes from the settings show.
     */
    void draw(Canvas canvas) {
      int centerX = canvas.getWidth() / 2;
      int centerY = canvas.getHeight() / 2;
      Drawable theme = getResources().getDrawable(
          ClockResources.getSelectedThemeId(ClockWallpaperService.this));
      theme.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      theme.draw(canvas);
      Drawable face = getResources().getDrawable(
          ClockResources.getSelectedFaceId(ClockWallpaperService.this));
      // The face keeps its own size and is centered: a 300x300 face on a 1080x1920 surface spans
      // (390,810) to (690,1110).
      int halfWidth = face.getIntrinsicWidth() / 2;
      int halfHeight = face.getIntrinsicHeight() / 2;
      face.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth,
          centerY + halfHeight);
      face.draw(canvas);
      // The hands are built anew each frame from the saved picks, with the bounds-refresh flag
      // passed as true.
      new DrawableHands(ClockWallpaperService.this,
          ClockResources.getSelectedWallpaperHourHandId(ClockWallpaperService.this),
          ClockResources.getSelectedWallpaperMinuteHandId(ClockWallpaperService.this))
          .draw(canvas, centerX, centerY, canvas.getWidth(), canvas.getHeight(),
              Calendar.getInstance(), true);
    }
  }
}
