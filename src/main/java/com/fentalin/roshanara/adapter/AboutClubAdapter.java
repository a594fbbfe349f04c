/*
 * Shows a fixed grid of club-information tiles, each a heading and a drawable, and swaps the main
 * container to a matching section screen when a tile is tapped. Names and images come from two
 * parallel lists passed in by the caller, and only the name list sets the item count. Each tile is
 * sized to half the grid's measured height. The clicked adapter position picks which fragment
 * replaces the container, through the supplied FragmentManager.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.view.fragment.AboutUsFragment;
import com.fentalin.roshanara.view.fragment.ManagementFragment;
import com.fentalin.roshanara.view.fragment.OfficeBearersFragment;
import com.fentalin.roshanara.view.fragment.PastLuminariesFragment;

import java.util.ArrayList;

public class AboutClubAdapter extends  RecyclerView.Adapter<AboutClubAdapter.FacilitiesViewHolder>{
    Context context;
    FragmentManager fragmentManager;
    ArrayList<String> facilitiesItemList;

    /**
     * Drawable resource ids, matched by index to facilitiesItemList. This list must hold at least
     * as many entries as the name list, or binding a later row throws.
     */
    ArrayList<Integer>facilitiesListItemImages;
    public class FacilitiesViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        LinearLayout llmain;
        ImageView image;
        TextView facilityName;

        public FacilitiesViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            image = itemView.findViewById(R.id.image);
            llmain = itemView.findViewById(R.id.llmain);
            facilityName = itemView.findViewById(R.id.about_club_heading);

        }
    }
    public AboutClubAdapter(Context context,FragmentManager fragmentManager, ArrayList<String> facilitiesItemList,ArrayList<Integer> facilitiesListItemImages) {
        this.context = context;
        this.facilitiesItemList = facilitiesItemList;
        this.facilitiesListItemImages = facilitiesListItemImages;
        this.fragmentManager = fragmentManager;
    }
    @Override
    public FacilitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_about_club_item, parent, false);

        // The cast relies on the RecyclerView using a GridLayoutManager, which is what supplies
        // these params when inflating against the parent.
        GridLayoutManager.LayoutParams layoutParams =
                (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Two rows fill the visible height, less two pixels each; for a 1000 px tall parent each
        // tile is 1000/2-2 = 498 px. An unmeasured parent gives 0/2-2 = -2, which LayoutParams
        // reads as WRAP_CONTENT.
        layoutParams.height = (parent.getMeasuredHeight() / 2)-2;

        view.setLayoutParams(layoutParams);

        return new AboutClubAdapter.FacilitiesViewHolder(view);}

    @Override
    public void onBindViewHolder(FacilitiesViewHolder holder, final int position) {
        holder.facilityName.setText(facilitiesItemList.get(position));
        // The image at the same index as the name is shown, so the two lists must stay in the same
        // order.
        holder.image.setImageResource(facilitiesListItemImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });
    }

    private void onClickGoToFragment(int position) {
        // Positions 0 to 3 map to AboutUsFragment, ManagementFragment, PastLuminariesFragment and
        // OfficeBearersFragment in that order, so the name list must follow the same order; any
        // other position does nothing. Each branch replaces whatever is in container_main without
        // adding a back-stack entry.
        switch (position){
            case 0:
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, aboutUsFragment).commit();
                break;
            case 1:
                ManagementFragment managementFragment = new ManagementFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, managementFragment).commit();
                break;
            case 2:
                PastLuminariesFragment pastLuminariesFragment  = new PastLuminariesFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, pastLuminariesFragment).commit();
                break;
            case 3:
                OfficeBearersFragment officeBearersFragment = new OfficeBearersFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, officeBearersFragment).commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return facilitiesItemList.size();
    }
}
