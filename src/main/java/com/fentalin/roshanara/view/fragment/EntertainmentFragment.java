package com.fentalin.roshanara.view.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.SliderLayout;

/**
 * The entertainment screen's view fields, as EntertainmentFragment_ViewBinding binds them.
 * Nothing in the app opens this screen.
 */
public class EntertainmentFragment extends Fragment {
    SliderLayout sliderEntertainment;
    WebView entertainmentDescription;
    LinearLayout entertainmentDataLayout;
    LinearLayout noIntenetConnectedLayout;
}
