/*
 * Shows a full-screen, title-less, swipeable dialog of images whose URLs come in the "images"
 * argument, starting at the "position" argument. Each URL is wrapped in an Image and paged by
 * MyViewPagerAdapter. A page-change listener keeps the lblCount label in step with the current
 * page.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;
import com.fentalin.roshanara.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen slideshow of the "images" argument (URLs), opened at the "position" argument, with
 * a "2 of 5" counter that follows the swipes.
 */
public class SlideshowDialogFragment extends DialogFragment {
    /**
     * Argument list, read in onCreateView. displayCount divides by its size, so it has to be set
     * before the first label update.
     */
    private ArrayList<String> images;
    private ViewPager viewPager;
    private TextView lblCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen platform theme with no title bar, so the pager fills the screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_slideshow_dialog, container, false);
        viewPager = view.findViewById(R.id.viewpager_slideshow);
        lblCount = view.findViewById(R.id.lbl_count);
        images = getArguments().getStringArrayList("images");
        int position = getArguments().getInt("position");

        // Each URL becomes an Image whose medium field holds it, which is the form
        // MyViewPagerAdapter takes.
        ArrayList<Image> pages = new ArrayList<>();
        for (String url : images) {
            Image image = new Image();
            image.setMedium(url);
            pages.add(image);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(getActivity(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayCount(position);
            }
        });
        // Jumps with no scroll animation.
        viewPager.setCurrentItem(position, false);
        // Called directly because the listener only fires when the page changes. When opening at
        // position 0, nothing changes and the label would stay unset.
        displayCount(position);
        return view;
    }

    /**
     * Converts the zero-based page to one-based: position 2 with four images gives "3 of 4".
     */
    private void displayCount(int position) {
        lblCount.setText((position + 1) + " of " + images.size());
    }
}
