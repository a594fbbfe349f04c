package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;

import java.util.ArrayList;

/**
 * Full-screen slideshow of the "images" argument (URLs), opened at the "position" argument, with
 * a "2 of 5" counter that follows the swipes.
 */
public class SlideshowDialogFragment extends DialogFragment {
    private ArrayList<String> images;
    private ViewPager viewPager;
    private TextView lblCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_slideshow_dialog, container, false);
        viewPager = view.findViewById(R.id.viewpager_slideshow);
        lblCount = view.findViewById(R.id.lbl_count);
        images = getArguments().getStringArrayList("images");
        int position = getArguments().getInt("position");

        viewPager.setAdapter(new SlideshowPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayCount(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        displayCount(position);
        return view;
    }

    private void displayCount(int position) {
        lblCount.setText((position + 1) + " of " + images.size());
    }

    private class SlideshowPagerAdapter extends PagerAdapter {
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fullscreen_image, container, false);
            ImageView imageView = view.findViewById(R.id.image_preview);
            Glide.with(SlideshowDialogFragment.this).load(images.get(position)).into(imageView);
            container.addView(view);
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
            container.removeView((View) object);
        }
    }
}
