/*
 * Lists board and management members as cards with name, post, email, telephone and photo. The
 * post, email and telephone views are hidden when their text is empty. Every visibility is set on
 * both branches, so a reused holder keeps nothing from its previous member. A photo string is
 * cleaned into a URL and loaded with Glide; without one, the holder shows the logo and its
 * progress bar.
 */
package com.fentalin.roshanara.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.BoardAndManagementData;

import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ViewHolder> {
    FragmentActivity activity;
    List<BoardAndManagementData> members;

    public ManagementAdapter(FragmentActivity activity, List<BoardAndManagementData> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView= LayoutInflater.from(activity).inflate(R.layout.layout_management_item,parent,false);
        return new ViewHolder(itemView);
    }
    public void onBindViewHolder(ViewHolder holder, int position){
        holder.textName.setText(members.get(position).getName());
        holder.tvtelephone.setText(members.get(position).getTelephone());
        holder.tvemail.setText(members.get(position).getEmail());

        holder.imageLoader.getIndeterminateDrawable().setColorFilter(0xF0502A,
                PorterDuff.Mode.MULTIPLY);

        // An empty or null post hides the post line rather than leaving an empty gap.
        if(!TextUtils.isEmpty(members.get(position).getPosition())){
            holder.textPost.setText(members.get(position).getPosition());
            holder.textPost.setVisibility(View.VISIBLE);
        }
        else {
            holder.textPost.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(members.get(position).getEmail())) {
            holder.tvemail.setVisibility(View.GONE);
        }
        else {
            holder.tvemail.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(members.get(position).getTelephone())) {
            holder.tvtelephone.setVisibility(View.GONE);
        }
        else {
            holder.tvtelephone.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(members.get(position).getImages())){
            String imageText = members.get(position).getImages();
            // Removes every double quote and backslash and turns each space into %20, so a stored
            // value "/img/a b.jpg", quotes included, becomes /img/a%20b.jpg.
            String imageUrl = imageText.replace("\"", "").replace("\\","").replaceAll(" ",
                    "%20");
            // The logo shows while Glide loads, and the progress bar is hidden as soon as the
            // request is made, not when the image arrives.
            Glide.with(activity).load(imageUrl).placeholder(R.drawable.logo).into(holder.image);
            holder.imageLoader.setVisibility(View.GONE);
        }
        else {
            // A recycled holder shows the layout's logo and loader again, not the picture of the
            // member it showed before.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(R.drawable.logo);
            holder.imageLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // members is held as passed in, not copied, so its current size is the row count.
        return members.size();
    }
    /**
     * Static holder that finds its views by id once, when the row is inflated, so binding does no
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
            ImageView image;
            TextView textName;
            TextView textPost,tvemail,tvtelephone;
            RelativeLayout mainLinear;
            ProgressBar imageLoader;
            CardView cardview;
        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            textName=itemView.findViewById(R.id.text_name);
            textPost=itemView.findViewById(R.id.text_Post);
            mainLinear=itemView.findViewById(R.id.main_linear);
            cardview=itemView.findViewById(R.id.cardview);
            tvemail=itemView.findViewById(R.id.tvemail);
            tvtelephone=itemView.findViewById(R.id.tvtelephone);
            imageLoader=itemView.findViewById(R.id.imageLoader);

        }
    }
}
