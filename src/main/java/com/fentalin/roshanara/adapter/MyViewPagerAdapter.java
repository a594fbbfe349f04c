/*
 * Makes one page per Image: it inflates the full-screen image layout, has Glide load the medium
 * URL into it, and uses that page view itself as the pager's key object. Adding and removing the
 * view from the container happen here by hand.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;

import java.util.ArrayList;

/**
 * Pages of the news and notice popups: one image per page, loaded from its medium URL.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<Image> images;

    public MyViewPagerAdapter(Context context, ArrayList<Image> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the view is added to the container two lines below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fullscreen_image, container, false);
        ImageView imageView = view.findViewById(R.id.image_preview);
        // Glide loads in the background, so the page is returned before the image appears.
        Glide.with(context).load(images.get(position).getMedium()).into(imageView);
        container.addView(view);
        // The view serves as its own key, which makes the identity check in isViewFromObject
        // enough.
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
