/*
 * Builds a picker view from an inflated layout that holds a message line and a horizontal image
 * list, with an ImageAdapter created for the given starting selection. setImages only stores the
 * array. buildView hands that array to the adapter and attaches it, so setImages has to be called
 * before buildView.
 */
package com.utils.analogclock.ui.imagepicker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tubelight.flower.clock.live.wallpaper.widget.R;

public class PickerView {

    private TextView messageView;
    private RecyclerView recyclerView;
    private ImageAdapter adapter;
    private Context context;
    private View rootView;
    /**
     * This array is read only in buildView, so a later setImages call does not reach the adapter.
     */
    private int[] images;

    public PickerView(Context context, int selectedIndex) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.recycler_view, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        messageView = (TextView) rootView.findViewById(R.id.tvMessage);
        adapter = new ImageAdapter(context, selectedIndex);
    }

    public View buildView() {
        // Rows run left to right, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter.setImages(images);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    public void setOnImageSelectedListener(ImageAdapter.OnImageSelectedListener listener) {
        // The listener goes straight to the adapter, so this works before or after buildView, but
        // must happen before the first tap.
        adapter.setListener(listener);
    }

    public void showMessage(String message) {
        messageView.setText(message);
    }

    public void setImages(int[] images) {
        this.images = images;
    }

}
