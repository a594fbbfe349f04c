/*
 * Shows notice board entries as rows with a name, an HTML-rendered description and one image,
 * falling back to a notification icon when the entry has no image URL. Tapping a row opens a
 * dialog at 90% of the screen width and 80% of its height that shows the entry's single image in a
 * ViewPager through MyViewPagerAdapter, along with its name and description. The entry list is
 * held by reference from the constructor, so changes the caller makes to it show up in
 * getItemCount.
 */
package com.fentalin.roshanara.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Image;
import com.fentalin.roshanara.model.noticeboard.NoticeBoardData;

import java.util.ArrayList;

public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.NoticeViewHolder> {

    Context context;
    ArrayList<NoticeBoardData> noticeBoardData;
    /**
     * Replaced with a one-item list on every row tap and handed to the dialog's pager adapter.
     */
    private ArrayList<Image> images;

    public NoticeBoardAdapter(Context context, ArrayList<NoticeBoardData> noticeBoardData) {
        this.context = context;
        this.noticeBoardData = noticeBoardData;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_noticeboarditem, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder noticeViewHolder, int position) {
        String name = noticeBoardData.get(position).getName();
        // Html.fromHtml turns the markup into styled text, so tags such as <b> render as bold
        // instead of showing as text.
        Spanned description = Html.fromHtml(noticeBoardData.get(position).getDescription());
        // noticeUrl keeps the raw value for the empty check, while urls has spaces escaped for
        // loading; e.g. "x y.png" loads as "x%20y.png".
        String noticeUrl = noticeBoardData.get(position).getImage();
        String urls = noticeBoardData.get(position).getImage().replaceAll(" ", "%20");
        Log.i("TAG", "NoticeBoardImage: " + noticeUrl);
        Log.i("TAG", "NoticeBoardImage11: " + urls);


        noticeViewHolder.name.setText(name);
        noticeViewHolder.description.setText(description);
        // An empty URL shows the notification icon directly; otherwise the same icon is the
        // placeholder while Glide loads.
        if (!TextUtils.isEmpty(noticeUrl)) {
            Glide.with(context).load(urls).placeholder(R.drawable.notiicon).into(noticeViewHolder.imageChamp);
        } else {
            noticeViewHolder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.notiicon));
        }
        // The listener captures the position this row was bound at.
        noticeViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {

            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View v) {
                images = new ArrayList<>();
                images.clear();
                // Unlike the news dialog, the pager here always holds exactly one image, the raw
                // URL without %20 escaping.
                Image image = new Image();
                image.setMedium(noticeBoardData.get(position).getImage());
                images.add(image);


                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.newseventspopup, null));
                // E.g. a 720x1280 screen gives a 648x1024 dialog; the int cast drops any fraction.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                TextView name = dialog.findViewById(R.id.name);
                TextView description = dialog.findViewById(R.id.description);
                ViewPager viewPager = dialog.findViewById(R.id.viewpager);

                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewPager.setAdapter(myViewPagerAdapter);
                name.setText(noticeBoardData.get(position).getName());
                // No LinkMovementMethod is set here, so links in the description are shown but do
                // not respond to taps.
                description.setText(Html.fromHtml(noticeBoardData.get(position).getDescription()));
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "NoticeBoardCount: " + noticeBoardData.size());
        return noticeBoardData.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_champ)
        ImageView imageChamp;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public NoticeViewHolder(@NonNull View view) {
            super(view);

            // ButterKnife assigns all five annotated views from the row.
            ButterKnife.bind(this, view);
        }
    }
}
