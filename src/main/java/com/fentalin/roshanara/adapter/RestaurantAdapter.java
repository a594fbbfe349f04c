/*
 * Shows the category entries of a restaurant response as a list of names, one row per entry, and
 * opens a detail screen for the tapped entry. Each row is inflated from the banquets item layout,
 * its holder gets its name view through ButterKnife, and binding fills that view from the entry at
 * the row's position. A tap builds a BanquetsDescriptionFragment whose arguments carry the entry,
 * its position and a "from" value of "restaurant", then swaps it into the main container through
 * the supplied fragment manager.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.model.RestaurantResponse;
import com.fentalin.roshanara.view.fragment.BanquetsDescriptionFragment;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.SportsViewHolder> {


    Context context;
    private RestaurantResponse restaurantResponse;
    FragmentManager fragmentManager;
    /**
     * The response and fragment manager are kept by reference; the item count and binding read the
     * response on every call, so it must stay non-null with its data and category list set.
     */
    public RestaurantAdapter(Context context, RestaurantResponse restaurantResponse,FragmentManager fragmentManager) {
        this.restaurantResponse = restaurantResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banquets_item, viewGroup, false);
        return new SportsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder sportsViewHolder, int position) {
        sportsViewHolder.banquetsName.setText(restaurantResponse.getmData().getmCategoryData().get(position).getName());

        sportsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BanquetsDescriptionFragment banquetsDescriptionFragment = new BanquetsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The entry is stored under the name of the BANQUETSCATEGORYDAT key constant, so
                // the receiving fragment has to read it with that same key.
                bundle.putSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name(), restaurantResponse.getmData().getmCategoryData().get(position));
                bundle.putInt("position",position);
                bundle.putString("from","restaurant");
                banquetsDescriptionFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_main, banquetsDescriptionFragment).commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        return restaurantResponse.getmData().getmCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banquetsName)
        TextView banquetsName;

        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
