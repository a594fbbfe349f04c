/*
 * Shows a list of remote images loaded by Glide, and provides a touch listener that turns taps and
 * long presses on any RecyclerView row into callbacks carrying the row's position. Each bind shows
 * a loading indicator, which the Glide listener hides when the image arrives or fails. The adapter
 * keeps the caller's own list, so clearAdapter empties that same list. RecyclerTouchListener works
 * apart from the adapter and must be registered on the RecyclerView as an item touch listener
 * together with a ClickListener.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentalin.roshanara.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> images;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        ProgressBar imageLoader;
        AVLoadingIndicatorView avlLoader;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            imageLoader = view.findViewById(R.id.imageLoader);
            avlLoader= view.findViewById(R.id.AVLloader);
        }
    }


    public GalleryAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final String album = images.get(position);
        // Shown before each request, so a recycled row shows the spinner again until its new image
        // settles.
        holder.avlLoader.setVisibility(View.VISIBLE);
        // thumbnail(0.5f) first shows a half-size version of the same image, and
        // DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(mContext).load(album)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.avlLoader.setVisibility(View.GONE);
                        // Returning false lets Glide continue its default handling, so the error
                        // or loaded image is still set into the thumbnail.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.avlLoader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
    public void clearAdapter() {
        // Empties the list given to the constructor, so the caller's list is cleared too, then
        // redraws with zero rows.
        images.clear();
        notifyDataSetChanged();
    }

    //This is a Listener class to detect clicks on the view holder
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener (Context context, final RecyclerView recyclerView,
                                      final ClickListener clickListener) {

            this.clickListener = clickListener;
            // onSingleTapUp returning true is what makes gestureDetector.onTouchEvent report true
            // for a completed tap, which in turn triggers onClick. A long press is reported
            // separately here, for the child under the press point.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event){
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent event){
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent (RecyclerView rv, MotionEvent event){

            View child = rv.findChildViewUnder(event.getX(), event.getY());
            // Every event goes through the detector, but it only returns true when the finger
            // lifts at the end of a tap, so onClick fires once per tap and only if a row lies
            // under the touch point.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(event)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Returning false means the listener never takes over the gesture, so scrolling and
            // the rows' own handlers still receive the events.
            return false;
        }
        @Override
        public void onTouchEvent (RecyclerView rv, MotionEvent e){
            Log.d("touc1111h", String.valueOf(rv));
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent ( boolean disallowIntercept)
        {
            Log.d("boolea", String.valueOf(disallowIntercept));
        }
    }

    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }
}
