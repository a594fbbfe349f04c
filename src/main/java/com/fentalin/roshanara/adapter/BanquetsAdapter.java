/*
 * Lists banquet categories by name from a BanquetsResponse and, on tap, opens a description screen
 * for the chosen category in the main container. The response's category data list is the single
 * source for both the row count and each row's text. The holder's TextView is bound through
 * ButterKnife.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.model.banquets.BanquetsResponse;
import com.fentalin.roshanara.view.fragment.BanquetsDescriptionFragment;

public class BanquetsAdapter extends RecyclerView.Adapter<BanquetsAdapter.SportsViewHolder> {
    private BanquetsResponse banquetsResponse;
    Context context;
    FragmentManager fragmentManager;
    public BanquetsAdapter(Context context, BanquetsResponse banquetsResponse, FragmentManager fragmentManager) {
        this.banquetsResponse = banquetsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banquets_item, parent, false);
        return new BanquetsAdapter.SportsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BanquetsAdapter.SportsViewHolder holder, final int position) {
        holder.banquetsName.setText(banquetsResponse.getData().getCategoryData().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BanquetsDescriptionFragment banquetsDescriptionFragment = new BanquetsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The Serializable category item is stored under the key enum's name, so the
                // description fragment must read it back with that same key; "position" and a
                // "from" marker of "banquet" travel alongside it.
                bundle.putSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name(), banquetsResponse.getData().getCategoryData().get(position));
                bundle.putInt("position", position);
                bundle.putString("from","banquet");
                banquetsDescriptionFragment.setArguments(bundle);
                // Replaces the current content without adding a back-stack entry.
                fragmentManager.beginTransaction().replace(R.id.container_main, banquetsDescriptionFragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both getData() and its category list are dereferenced here, so a response lacking either
        // throws as soon as the list asks for its size.
        return banquetsResponse.getData().getCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banquetsName)
        TextView banquetsName;
        public SportsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
