/*
 * Shows terms and conditions as a list of rows, each with two text views filled from the LTC and
 * RTC values of the item at that position. Rows come from the t_and_c_item layout, and the holder
 * binds both views through ButterKnife when it is created.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.TermsConditionItem;

import java.util.List;

public class TAndCAdapter extends RecyclerView.Adapter<TAndCAdapter.TAndCViewHolder> {

    Context context;
    List<TermsConditionItem> termsCondition;


    /**
     * The list is kept by reference, not copied, so changes the caller makes show up in the count
     * and in the rows that get bound.
     */
    public TAndCAdapter(Context context, List<TermsConditionItem> termsCondition) {
        this.context = context;
        this.termsCondition = termsCondition;

    }

    @NonNull
    @Override
    public TAndCViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.t_and_c_item, viewGroup, false);
        return new TAndCViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull TAndCViewHolder holder, int position) {

        // The position indexes the list directly, so the list must not change size without notifying
        // the adapter.
        holder.lTCTV.setText(termsCondition.get(position).getLTC());
        holder.rTCTV.setText(termsCondition.get(position).getRTC());
    }

    @Override
    public int getItemCount() {
        // Each count query also writes the current size to the info log.
        Log.i("TAG", "getItemCount: "+termsCondition.size());
        return termsCondition.size();
    }

    public class TAndCViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lTCTV)
        TextView lTCTV;
        @BindView(R.id.rTCTV)
        TextView rTCTV;

        public TAndCViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
