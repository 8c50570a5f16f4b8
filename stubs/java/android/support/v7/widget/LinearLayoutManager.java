package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager (not served): hands its orientation to
 * the RecyclerView stand-in; reverse layout is not offered.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

  public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    // reverseLayout is ignored here; the library reverses item order when it is true.
    this.orientation = orientation;
  }
}
