package com.utils.analogclock.clockview;

/**
 * Broadcast actions of the clock app.
 */
public class ClockActions {
  /**
   * The alarm and the receiver compare this exact string.
   */
  public static final String ACTION_UPDATE =
      "com.tubelight.flower.clock.live.wallpaper.widget.ACTION_UPDATE";
}
