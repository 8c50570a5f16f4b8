package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView (not served): one holder per item, created and
 * bound by the adapter, its views laid out in a line in the layout manager's orientation, and all
 * rebound on notifyDataSetChanged. Nothing is recycled or scrolled.
 */
public class RecyclerView extends LinearLayout {

  private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
  private Adapter adapter;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutManager(LayoutManager layout) {
    setOrientation(layout.orientation);
  }

  public void setAdapter(Adapter adapter) {
    this.adapter = adapter;
    adapter.recyclerView = this;
    bindAll();
  }

  private void bindAll() {
    int count = adapter.getItemCount();
    while (holders.size() > count) {
      removeView(holders.remove(holders.size() - 1).itemView);
    }
    for (int i = 0; i < count; i++) {
      if (i == holders.size()) {
        // viewType is always 0 here; the library asks getItemViewType.
        holders.add(adapter.onCreateViewHolder(this, 0));
        addView(holders.get(i).itemView);
      }
      adapter.onBindViewHolder(holders.get(i), i);
    }
  }

  public abstract static class Adapter {

    private RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public final void notifyDataSetChanged() {
      if (recyclerView != null) {
        // Rebinds at once here; the library rebinds on the next layout.
        recyclerView.bindAll();
      }
    }
  }

  public abstract static class ViewHolder {

    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  public abstract static class LayoutManager {

    int orientation;
  }
}
