/*
 * Lists the category entries of a sports response by name and, on a tap, replaces the main
 * container's content with a SportsDescriptionFragment for that entry. Rows are inflated from the
 * sports item layout, and the holder's constructor binds their name view through ButterKnife. The
 * row count and each row's text both come from the category list inside the response, read fresh
 * on every call.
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
import com.fentalin.roshanara.model.sports.SportsResponse;
import com.fentalin.roshanara.view.fragment.SportsDescriptionFragment;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsViewHolder> {

    private SportsResponse sportsResponse;
    Context context;
    FragmentManager fragmentManager;
    /**
     * The context is used only to get a layout inflater; the fragment manager performs the swap
     * when a row is tapped.
     */
    public SportsAdapter(Context context, SportsResponse sportsResponse,FragmentManager fragmentManager) {
        this.sportsResponse = sportsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_sports_item, viewGroup, false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder sportsViewHolder, int position) {
        sportsViewHolder.sportsName.setText(sportsResponse.getData().getCategoryData().get(position).getName());

        sportsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SportsDescriptionFragment sportsDescriptionFragment = new SportsDescriptionFragment();
                Bundle bundle = new Bundle();
                // Unlike the restaurant list, no "from" value is added; the fragment receives the
                // entry under the SPORTSCATEGORYDAT key name plus its position.
                bundle.putSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name(), sportsResponse.getData().getCategoryData().get(position));
                bundle.putInt("position",position);
                sportsDescriptionFragment.setArguments(bundle);
                // replace removes whatever fragment sits in container_main before adding the new
                // one, and no back-stack entry is added here.
                fragmentManager.beginTransaction().replace(R.id.container_main, sportsDescriptionFragment).commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        return sportsResponse.getData().getCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sportsName)
        TextView sportsName;

        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
