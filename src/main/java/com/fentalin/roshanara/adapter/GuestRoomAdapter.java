/*
 * Shows each category entry of a GuestRoomResponse as a row with its name, and a row tap replaces
 * the content of container_main with a BanquetsDescriptionFragment that carries that entry. The
 * response and FragmentManager are held from construction. onCreateViewHolder inflates
 * layout_banquets_item, the holder binds banquetsName through ButterKnife, and onBindViewHolder
 * fills the name and attaches the click listener.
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
import com.fentalin.roshanara.model.GuestRoomResponse;
import com.fentalin.roshanara.view.fragment.BanquetsDescriptionFragment;

public class GuestRoomAdapter extends RecyclerView.Adapter<GuestRoomAdapter.SportsViewHolder> {
    FragmentManager fragmentManager;
    Context context;
    private GuestRoomResponse guestRoomResponse;

    public GuestRoomAdapter(Context context, GuestRoomResponse guestRoomResponse, FragmentManager fragmentManager) {
        this.guestRoomResponse = guestRoomResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;

    }

    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banquets_item, parent, false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder holder, final int position) {
        // The name comes from the same category list that getItemCount sizes, so position stays in
        // range while that list is unchanged.
        holder.banquetsName.setText(guestRoomResponse.getData().getCategoryData().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BanquetsDescriptionFragment banquetsDescriptionFragment = new BanquetsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The entry travels with its position and the origin marker "guestroom".
                bundle.putSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name(), guestRoomResponse.getData().getCategoryData().get(position));
                bundle.putInt("position", position);
                bundle.putString("from", "guestroom");
                banquetsDescriptionFragment.setArguments(bundle);
                // replace removes whatever fragment is in container_main, and with no
                // addToBackStack call, Back does not return to this list.
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, banquetsDescriptionFragment)
                        .commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        // getData() and getCategoryData() are dereferenced, so a null response, data or list
        // throws as soon as the RecyclerView asks for the count.
        return guestRoomResponse.getData().getCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banquetsName)
        TextView banquetsName;

        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills banquetsName from itemView, so the inflated layout must contain that id.
            ButterKnife.bind(this, itemView);
        }
    }

}
