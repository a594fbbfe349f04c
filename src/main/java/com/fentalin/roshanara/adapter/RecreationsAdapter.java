/*
 * Lists recreation facilities as cards built from parallel name and image lists, and opens a
 * facility's screen when its card is tapped. The tapped position alone picks the fragment, which
 * replaces whatever the main container holds through the FragmentManager given to the constructor.
 * View fields come from ButterKnife.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.view.fragment.BarFragment;
import com.fentalin.roshanara.view.fragment.HealthClubFragment;
import com.fentalin.roshanara.view.fragment.KidsFacilitiesFragment;
import com.fentalin.roshanara.view.fragment.SwimmingPoolFragmentNew;

import java.util.ArrayList;

public class RecreationsAdapter extends RecyclerView.Adapter<RecreationsAdapter.MyViewHolder> {

    private ArrayList<String> menuListItemName;
    private ArrayList<Integer> menuListItemImages;
    Context context;
    FragmentManager fragmentManager;

    /**
     * The lists arrive untyped. Names must hold Strings and images must hold Integer resource ids,
     * or the casts in onBindViewHolder fail when a row is bound.
     */
    public RecreationsAdapter(Context context, ArrayList menuListItemName, ArrayList menuListItemImages, FragmentManager fragmentManager) {
        this.context = context;
        this.menuListItemName = menuListItemName;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public RecreationsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recreations_item, parent, false);
        return new RecreationsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecreationsAdapter.MyViewHolder holder, final int position) {
        holder.recreationItemText.setText(menuListItemName.get(position));
        // The image id is set as the view's background, not its image source.
        holder.recreationItemBg.setBackgroundResource(menuListItemImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });
    }

    private void onClickGoToFragment(int position) {
        // Positions 0 to 3 map in order to health club, swimming pool, kids facilities and bar.
        // Any other position does nothing. The transaction is not added to the back stack, so Back
        // does not return to this list.
        switch (position) {
            case 0:
                HealthClubFragment healthClubFragment = new HealthClubFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, healthClubFragment)
                        .commit();
                break;
            case 1:
                SwimmingPoolFragmentNew swimmingPoolFragment = new SwimmingPoolFragmentNew();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, swimmingPoolFragment)
                        .commit();
                break;
            case 2:
                KidsFacilitiesFragment kidsFacilitiesFragment = new KidsFacilitiesFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, kidsFacilitiesFragment)
                        .commit();
                break;
            case 3:
                BarFragment barFragment = new BarFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, barFragment)
                        .commit();
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The name list sets the count, so the image list must be at least as long.
        return menuListItemName.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recreation_item_text)
        TextView recreationItemText;
        @BindView(R.id.recreation_item_bg)
        ImageView recreationItemBg;


        /**
         * ButterKnife fills the annotated fields through its ViewBinding class.
         */
        public MyViewHolder(@NonNull View itemView) {
            // Binding must happen before any bind call reads the two fields, and doing it in the
            // constructor guarantees that.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
