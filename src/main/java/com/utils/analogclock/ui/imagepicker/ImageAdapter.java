/*
 * Shows a list of drawable resource ids as images in a RecyclerView and keeps track of one
 * selected position. The RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass to
 * createHolder and bindHolder. A tap on a row runs ImageViewHolder.onClick, which moves the
 * selection, rebinds every row so the overlay follows it, and then reports the position to the
 * listener.
 */
package com.utils.analogclock.ui.imagepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tubelight.flower.clock.live.wallpaper.widget.R;

public class ImageAdapter extends RecyclerView.Adapter {

    public interface OnImageSelectedListener {
        void onImageSelected(int position);
    }

    /**
     * Drawable resource ids, one per row; while null the list has zero rows.
     */
    private int[] images;
    private Context context;
    /**
     * Row whose overlay is visible; it starts at the constructor value and changes only on a tap.
     */
    private int selectedIndex;
    private OnImageSelectedListener listener;

    public ImageAdapter(Context context, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    public OnImageSelectedListener getListener() {
        return listener;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, null));
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageResource(images[position]);
        // Holders are reused for other rows, so the current position is stored here for onClick to
        // read.
        holder.position = position;
        // Only the currently selected item shows its selection overlay
        holder.selectedLayout.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is notified here, so the images must be set before the adapter is attached to a
     * RecyclerView.
     */
    public void setImages(int[] images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout selectedLayout;
        public ImageView imageView;
        public int position;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivImage);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.layoutSelected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedIndex = position;
            // Rebinding all rows hides the overlay on the old row and shows it on the new one.
            notifyDataSetChanged();
            // The listener is called without a null check, so it must be set before the first tap.
            getListener().onImageSelected(position);
        }
    }
}
