/*
 * Renders a list of DescriptionItem entries as rows of formatted text, one per item. Only the
 * right-hand TextView is used: the left one is hidden on every bind. The right one gets the item's
 * getRDC() value, parsed as HTML, with tappable links.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.DescriptionItem;

import java.util.List;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder> {
    Context context;
    List<DescriptionItem> description;

    public DescriptionAdapter(Context context, List<DescriptionItem> description) {
        this.context = context;
        this.description = description;
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.description_item, parent, false);
        return new DescriptionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(DescriptionViewHolder holder, int position) {
        // Hidden on each bind rather than relying on the layout, so every row, recycled or new,
        // keeps the left column gone.
        holder.lTCTV.setVisibility(View.GONE);
        // SPANNABLE keeps the spans produced by Html.fromHtml, which the movement method below
        // needs in order to make links clickable.
        holder.rTCTV.setText(Html.fromHtml(description.get(position).getRDC()), TextView.BufferType.SPANNABLE);
        // Without this, link spans would render but not respond to taps.
        holder.rTCTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "getItemCount111: "+description.size());
        return description.size();
    }

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lTCTV)
        TextView lTCTV;
        @BindView(R.id.rTCTV)
        TextView rTCTV;


        public DescriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
