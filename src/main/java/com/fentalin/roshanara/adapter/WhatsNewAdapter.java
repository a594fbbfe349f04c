/*
 * Lists what's-new entries; each row shows a heading, an HTML description in a web view and an
 * image slider. Binding rewraps the entry's description as justified HTML for the web view, then
 * rebuilds the slider from the entry's image strings after cleaning them into URLs. The cleaned
 * lists are also stored per position in a map shared by all rows, and tapping a slide opens a
 * SlideshowDialogFragment with that row's list and the tapped image's index.
 */
package com.fentalin.roshanara.adapter;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.whatsnew.WhatsNewData;
import com.fentalin.roshanara.view.fragment.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.WhatsNewViewHolder> {

    /**
     * An activity rather than a plain context is needed because slide taps use its support
     * fragment manager to show the dialog.
     */
    FragmentActivity context;
    List<WhatsNewData> whatsNewData;
    private ArrayList<String> images;
    /**
     * Maps an adapter position to the cleaned image URLs last built for it; a later bind of the
     * same position replaces that entry.
     */
    HashMap<Integer, ArrayList<String>> hashMap = new HashMap<Integer, ArrayList<String>>();


    public WhatsNewAdapter(FragmentActivity context, List<WhatsNewData> whatsNewData) {
        this.context = context;
        this.whatsNewData = whatsNewData;

    }

    @NonNull
    @Override
    public WhatsNewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_whats_new_item, viewGroup, false);
        return new WhatsNewViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull WhatsNewViewHolder whatsNewViewHolder, int position) {
        ArrayList<String> images = new ArrayList<>();
        whatsNewViewHolder.heading.setText(whatsNewData.get(position).getName());

        // Parsing with Html.fromHtml and writing back with toHtml converts the description into
        // markup that Html can produce, before it is wrapped in a page.
        Spanned description = Html.fromHtml(whatsNewData.get(position).getDescription());
        String htmldesc = Html.toHtml(description);
        // The body style justifies the text; the page is loaded with no base URL and UTF-8
        // encoding, so non-ASCII text renders as given.
        String fullhtml = "<html><body style=text-align:justify>" + htmldesc + "</body></html>";
        whatsNewViewHolder.description.setBackgroundColor(context.getResources().getColor(R.color.background_textview));
        whatsNewViewHolder.description.getSettings().setJavaScriptEnabled(true);
        whatsNewViewHolder.description.loadDataWithBaseURL(null, fullhtml, "text/html; charset=utf-8", "UTF-8", null);
        setSliderImages(position, whatsNewViewHolder.sliderWhatsnew, whatsNewData.get(position).getImage());

    }

    @Override
    public int getItemCount() {
        return whatsNewData.size();
    }


    public class WhatsNewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.heading)
        TextView heading;
        @BindView(R.id.slider_whatsnew)
        SliderLayout sliderWhatsnew;
        @BindView(R.id.description)
        WebView description;


        public WhatsNewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The transformer, indicator, animation and 4000 ms duration are set once per holder
            // here, so each bind only swaps the slides.
            setSliderProperty(sliderWhatsnew);

        }
    }


    /**
     * Takes the row position, that row's slider and the raw image strings; a null list fails,
     * since its size is read first.
     */
    private void setSliderImages(int pos, SliderLayout mSliderLayout, List<String> productImages) {
        // A recycled row's slider still holds the slides of the row it showed before
        mSliderLayout.removeAllSliders();
        images = new ArrayList<>();
        if(productImages.size()>0){
            Log.i("TAG", "setProductImages: " + productImages.size());

            for (int i = 0; i < productImages.size(); i++) {
                String imageText = productImages.get(i);
                // Each raw string loses its quote and backslash characters and has its spaces
                // encoded as %20; for example, a raw value of "a b.jpg" with quotes becomes
                // a%20b.jpg.
                imageText = imageText.replace("\"", "");
                imageText = imageText.replace("\\", "");
                imageText = imageText.replaceAll(" ", "%20");
                images.add(imageText);
            }
        }

        // The map is written even when the list is empty, so a position with no images maps to an
        // empty list.
        hashMap.put(pos, images);

        if (images != null&&images.size()>0) {
            for (int i = 0; i < images.size(); i++) {
                // pos and imageIndex are captured so each slide's listener opens the dialog on its own
                // row and image index.
                int imageIndex = i;
                DefaultSliderView textSliderView = new DefaultSliderView(context);
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("ContentValues", "onSliderClick: hellooooo");
                                Bundle mBundle = new Bundle();
                                // The list is fetched from the map at tap time, so the dialog gets
                                // the URLs from the latest bind of that position.
                                mBundle.putStringArrayList("images", hashMap.get(pos));
                                mBundle.putInt("position", imageIndex);
                                FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment mFragment = SlideshowDialogFragment.newInstance();
                                mFragment.setArguments(mBundle);
                                mFragment.show(ft, "slideshow");
                            }
                        })
                ;
                textSliderView.bundle(new Bundle());

                mSliderLayout.addSlider(textSliderView);
            }

        }
    }

    private void setSliderProperty(SliderLayout mSliderLayout) {
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setDuration(4000);

    }

}
