/*
 * Fills a grid of profile menu cells, each an icon over a label, from two parallel lists, and
 * reports taps to the click listener by position. Each cell's height is set when its view is
 * created, so that two rows of cells fill the grid's height.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.interfaces.ProfileMenuItemClickListener;

import java.util.ArrayList;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder> {
    Context context;
    ProfileMenuItemClickListener profileMenuItemClickListener;
    /**
     * Icon resource ids. Its size is the item count, so the label list must be at least as long.
     */
    ArrayList<Integer> menuListItemImages;
    ArrayList<String> facilitiesItemList;
    FragmentManager fragmentManager;

    public ProfileMenuAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> facilitiesItemList, ArrayList<Integer> menuListItemImages, ProfileMenuItemClickListener profileMenuItemClickListener) {
        this.context = context;
        this.menuListItemImages = menuListItemImages;
        this.facilitiesItemList = facilitiesItemList;
        this.fragmentManager = fragmentManager;
        this.profileMenuItemClickListener = profileMenuItemClickListener;
    }

    @NonNull
    @Override
    public ProfileMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_profile_menu_item, parent, false);
        // The cast assumes the RecyclerView uses a GridLayoutManager, whose layout params the
        // inflated view gets from its parent.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Half the parent's measured height, less 2 px. For example, a parent of 802 px gives 399
        // px cells. Before the parent is measured, 0 / 2 - 2 gives -2, which equals WRAP_CONTENT.
        layoutParams.height = parent.getMeasuredHeight() / 2 - 2;
        itemView.setLayoutParams(layoutParams);
        return new ProfileMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileMenuViewHolder holder, final int position) {
        holder.image.setImageResource(menuListItemImages.get(position));
        holder.tvname.setText(facilitiesItemList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position from this bind is passed on, and the listener decides what each
                // position opens.
                profileMenuItemClickListener.clicOnProfileMenuItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuListItemImages.size();
    }

    public class ProfileMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView tvname;

        ImageView image;

        public ProfileMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvname);
            image = itemView.findViewById(R.id.image);
        }
    }
}
