/*
 * Shows a list of news and event entries, one row per entry, each with its name and a thumbnail
 * taken from its first image URL. Tapping a row opens a dialog that pages through all of that
 * entry's images with MyViewPagerAdapter and shows its name and HTML description with tappable
 * links. The list given to the constructor is held by reference, and getItemCount reads its
 * current size, so the caller owns it.
 */
package com.fentalin.roshanara.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;
import com.fentalin.roshanara.model.newsevents.NewsEventsData;

import java.util.ArrayList;

public class NewsEventsAdapter extends RecyclerView.Adapter<NewsEventsAdapter.NewsEventsViewHolder> {

    Context context;
    ArrayList<NewsEventsData> newsEventsData;
    /**
     * Rebuilt on every row tap from the tapped entry's image URLs; one field is shared by all
     * rows, so it holds only the list of the dialog opened last.
     */
    private ArrayList<Image> images;

    public NewsEventsAdapter(Context context, ArrayList<NewsEventsData> newsEventsData) {
        this.context = context;
        this.newsEventsData = newsEventsData;
    }

    @NonNull
    @Override
    public NewsEventsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_row, viewGroup, false);
        return new NewsEventsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsEventsViewHolder holder, int position) {
        String name = newsEventsData.get(position).getName();
        // Starts empty so that an entry with no images falls through to the app icon below.
        String noticeUrl = "";
        if(newsEventsData.get(position).getImage().size() > 0){
            // Only the first image becomes the thumbnail, with spaces escaped; e.g. "a b.jpg"
            // loads as "a%20b.jpg".
            noticeUrl = newsEventsData.get(position).getImage().get(0).replaceAll(" ", "%20");
        }
        Log.i("TAG", "NoticeBoardImage: " + noticeUrl);
        Log.i("TAG", "NoticeBoardImage11: " + noticeUrl);


        holder.name.setText(name);
        if (!TextUtils.isEmpty(noticeUrl)) {
            // The logo drawable stays in place while Glide loads the image.
            Glide.with(context).load(noticeUrl).placeholder(R.drawable.logo).into(holder.imageChamp);
        } else {
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));
        }
        // The click reads the entry at position as it was captured when this row was bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View v) {
                // Each tap builds a fresh list with one Image per URL of the entry, stored as its
                // medium value; these URLs are passed as received, without the %20 escaping used
                // for the thumbnail.
                images = new ArrayList<>();
                images.clear();
                for (int j = 0; j < newsEventsData.get(position).getImage().size(); j++) {
                    Image image = new Image();
                    image.setMedium(newsEventsData.get(position).getImage().get(j));
                    images.add(image);
                }

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.newseventspopup, null));
                // The dialog window is set to 90% of the screen width and 80% of its height; e.g.
                // a 1080x1920 screen gives 972x1536 pixels, the cast dropping any fraction.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // These views come from the newseventspopup layout set as the dialog's content
                // above, so they are found only after setContentView.
                TextView name = dialog.findViewById(R.id.name);
                TextView description = dialog.findViewById(R.id.description);
                ViewPager viewPager = dialog.findViewById(R.id.viewpager);

                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewPager.setAdapter(myViewPagerAdapter);
                name.setText(newsEventsData.get(position).getName());
                Spanned html = Html.fromHtml(newsEventsData.get(position).getDescription());
                Log.d("21sep",html.toString());
                description.setText(html);
                // LinkMovementMethod makes links in the HTML description respond to taps.
                description.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsEventsData.size();
    }

    public class NewsEventsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_champ)
        ImageView imageChamp;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        private ProgressBar progressbar;
        public NewsEventsViewHolder(@NonNull View view) {
            super(view);

            // ButterKnife fills the three annotated fields; the progress bar has no annotation and
            // is looked up separately with findViewById.
            ButterKnife.bind(this, view);
            progressbar = view.findViewById(R.id.progressbar);
        }
    }
}
