/*
 * Lists highlight entries, each row showing a name, an HTML description in a WebView and an
 * auto-sliding image carousel. onCreateViewHolder inflates layout_highlights_item, and the holder
 * binds its three views through ButterKnife. onBindViewHolder reads the entry at the row's
 * position, fills the heading and description, copies the entry's image URLs and hands them to
 * initSlider, which rebuilds that row's carousel.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.highlights.HighlightsData;

import java.util.ArrayList;
import java.util.List;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.HighlightsViewHolder> {
    Context context;
    List<HighlightsData> highlightsData;

    public HighlightsAdapter(Context context, List<HighlightsData> highlightsData) {
        this.context = context;
        this.highlightsData = highlightsData;
    }

    @NonNull
    @Override
    public HighlightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_highlights_item, parent, false);
        return new HighlightsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HighlightsViewHolder holder, int position) {
        ArrayList<String> images = new ArrayList<>();
        holder.heading.setText(highlightsData.get(position).getName());
        String description = highlightsData.get(position).getDescription();
        // The description goes through Html.fromHtml and then Html.toHtml, so it is reduced to the
        // markup Html emits before it is wrapped in a body with justified text.
        String html = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(description)) + "</body></html>";
        holder.description.setBackgroundColor(context.getResources().getColor(R.color.background_textview));
        holder.description.getSettings().setJavaScriptEnabled(true);
        // With a null base URL and a null history URL the page loads as plain data, and UTF-8 is
        // given both in the MIME type and as the encoding.
        holder.description.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);

        // The entry's image URLs are copied into a fresh ArrayList for initSlider, and a null
        // image list throws here.
        for (int i = 0; i < highlightsData.get(position).getImage().size(); i++) {
            images.add(highlightsData.get(position).getImage().get(i));
        }
        initSlider(context, holder.sliderHighlights,images);

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, so a null list throws
        // when the RecyclerView lays out.
        return highlightsData.size();
    }

    public class HighlightsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slider_highlights)
        SliderLayout sliderHighlights;
        @BindView(R.id.heading)
        TextView heading;
        @BindView(R.id.description)
        WebView description;

        public HighlightsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This replaces the slides a recycled row showed before with one DefaultSliderView per URL,
     * scaled to fit. An empty list leaves no slides, but the indicator, animation and duration are
     * still set.
     */
    public void initSlider(Context ctx, SliderLayout highlights, ArrayList<String> imageList) {
        highlights.removeAllSliders();
        for (int i = 0; i < imageList.size(); i++) {
            DefaultSliderView sliderView = new DefaultSliderView(ctx);
            sliderView.image(imageList.get(i)).setScaleType(BaseSliderView.ScaleType.Fit);
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                }
            });
            // A Bundle has to be attached before getBundle can be written to; each slide then
            // carries its own URL under "extra".
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("extra", imageList.get(i));
            highlights.addSlider(sliderView);
        }
        highlights.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        highlights.setCustomAnimation(new DescriptionAnimation());
        // setDuration takes milliseconds, so each slide stays for four seconds before the carousel
        // advances.
        highlights.setDuration(4000);
    }
}
