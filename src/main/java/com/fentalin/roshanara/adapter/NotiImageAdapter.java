/*
 * Shows a list of image URL strings as rows of pictures loaded with Glide, hiding any row whose
 * stored string is empty. Each row's layout gets a click listener that passes the row's position
 * to slideZoom. The URL list and the image list are kept as passed to the constructor, and a row
 * click callback can be stored with setOnItemClickListener.
 */
package com.fentalin.roshanara.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;

import java.util.ArrayList;
import java.util.List;

public class NotiImageAdapter extends RecyclerView.Adapter<NotiImageAdapter.ViewHolder> {

    private static final String TAG = "NotiImageAdapter";
    FragmentActivity activity;
    private List<String> notifications;
    private ArrayList<Image> images;
    NotiImageAdapter.OnItemClickListener mItemClickListener;

    public NotiImageAdapter(FragmentActivity activity, List<String> notifications, ArrayList<Image> images) {
        this.activity = activity;
        this.notifications = notifications;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_image_new, parent, false);
        return new NotiImageAdapter.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The stored string is cleaned before loading: outer whitespace trimmed, every double
        // quote and backslash removed and spaces escaped; e.g. "\"a b.png\"" becomes "a%20b.png".
        String url = notifications.get(position).trim().replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
        Log.d(TAG, "onBindViewHoldersss: " + url);

        // The empty test reads the raw stored string, not the cleaned url, so a row is hidden only
        // when the stored string itself is empty.
        if (!TextUtils.isEmpty(notifications.get(position))) {
            holder.mainLayout.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.color.btn_text)
                    .into(holder.image);
        } else {
            // GONE rather than INVISIBLE, so a hidden row takes up no space in the list.
            holder.mainLayout.setVisibility(View.GONE);

        }
        // The listener captures the position this row was bound at.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideZoom(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.e("nsize", String.valueOf(notifications.size()));
        return notifications.size();
    }

    public void setOnItemClickListener(final NotiImageAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.main_Layout)
        LinearLayout mainLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills image and mainLayout from the item view.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Called from each row's click listener with that row's bound position.
     */
    public void slideZoom(final int position) {
        images.isEmpty();
    }

    /**
     * Callback type for row clicks, receiving the clicked view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
