/*
 * Shows affiliated clubs as cards listing the name, e-mail, contact person, mobile number and a
 * two-line address, taken from a list of ClubListDataItem. Taps on the phone or e-mail text are
 * not handled here. The holder forwards the row position to an OnItemClickListener supplied by the
 * caller, which acts on it. Binding is delegated to the holder's setData, which reads the
 * adapter's list directly.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.affilations.ClubListDataItem;

import java.util.List;

public class ClubListAdapter extends RecyclerView.Adapter<ClubListAdapter.ClubListViewHolder> {
    Context context;
    List<ClubListDataItem> clubListDataItems;
    /**
     * Receives phone and e-mail taps. It is called without a null check, so the caller must pass
     * one.
     */
    OnItemClickListener onItemClickListener;


    public ClubListAdapter(FragmentActivity context, List<ClubListDataItem> clubListDataItems, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.clubListDataItems = clubListDataItems;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClubListAdapter.ClubListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clublist_item, parent, false);
        return new ClubListAdapter.ClubListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ClubListAdapter.ClubListViewHolder holder, final int position) {

        holder.setData(position);

    }


    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        Log.i("TAG", "LedgeSize: " + clubListDataItems.size());
        return clubListDataItems.size();
    }

    public class ClubListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.clubName)
        TextView clubName;
        @BindView(R.id.clubEmailTV)
        TextView clubEmailTV;
        @BindView(R.id.clubContactPerson)
        TextView clubContactPerson;
        @BindView(R.id.clubMobileNoTV)
        TextView clubMobileNoTV;
        @BindView(R.id.clubAddressTV)
        TextView clubAddressTV;

        public ClubListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(final int position) {
            ClubListDataItem clubListDataItem = clubListDataItems.get(position);
            clubName.setText(clubListDataItem.getClubName());
            clubEmailTV.setText(clubListDataItem.getEmailID());
            clubContactPerson.setText(clubListDataItem.getContactPerson());
            clubMobileNoTV.setText(clubListDataItem.getMobileNo());
            // The two address lines are joined by a line break; a null line shows as the text
            // "null" through string concatenation.
            clubAddressTV.setText(clubListDataItem.getAddress1() + "\n" + clubListDataItem.getAddress2());
            // Listeners are reset on every bind, so a recycled view reports the position it now
            // shows.
            clubMobileNoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onPhoneNumberClick(position);
                }
            });

            clubEmailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onEmailClick(position);
                }
            });
        }


    }

    /**
     * Both callbacks receive the adapter position of the tapped row, an index into
     * clubListDataItems.
     */
    public interface OnItemClickListener {
        void onPhoneNumberClick(int position);

        void onEmailClick(int position);
    }
}
