/*
 * Shows a list of membership feature strings, one text row per string, in list order. The list is
 * held as passed in, so the count and the text always come from its current contents.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MembershipViewHolder> {
Context context;
List<String> featuresList;

    public MembershipAdapter(Context context,List<String> featuresList) {
        this.context = context;
        this.featuresList=featuresList;
    }


    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_membership_item,parent,false);
        return new MembershipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        holder.membershipFeature.setText(featuresList.get(position));

    }

    @Override
    public int getItemCount() {
        // This log line is written on every call RecyclerView makes for the count.
        Log.i("TAG", "getItemCount: "+featuresList.size());
        return featuresList.size();
    }

    /**
     * Inner holder whose membershipFeature field ButterKnife.bind fills from the item view; a
     * layout without that id throws.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.membershipFeature) TextView membershipFeature;
        public MembershipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
