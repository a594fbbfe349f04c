/*
 * Lists contact labels beside their values, and places a phone call when a value is tapped. Labels
 * and values are two parallel lists matched by index, and the value list sets the count. Before
 * dialling, the adapter passes the trimmed value to the owning ContactUsFragment's
 * isPermissionGranted. Only if that returns true does it start an ACTION_CALL intent from the
 * stored context.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.view.fragment.ContactUsFragment;

import java.util.List;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.MyViewHolder> {

    private  Context mContext;
    private  List<String> keys;
    /**
     * Must be no longer than keys, since each bound position reads keys at the same index.
     */
    private  List<String> values;
    private final ContactUsFragment contactUsFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvkey,tvvalues ;

        public MyViewHolder(View view) {
            super(view);
            tvkey = view.findViewById(R.id.tvkey);
            tvvalues = view.findViewById(R.id.tvvalues);
        }
    }


    public ContactUsAdapter(Context mContext, List<String> keys, List<String> values, ContactUsFragment contactUsFragment) {
        this.mContext = mContext;
        this.keys = keys;
        this.values = values;
        this.contactUsFragment = contactUsFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_contactus_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvkey.setText(keys.get(position));
        holder.tvvalues.setText(values.get(position));
        holder.tvvalues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The fragment's answer gates the call; an empty value is skipped even when it returns
            // true, so a blank row never dials.
            if (contactUsFragment.isPermissionGranted(holder.tvvalues.getText().toString().trim())){
                if (!holder.tvvalues.getText().toString().isEmpty()) {
                    makeCall(holder.tvvalues.getText().toString());
                }
            }
            }
        });
    }

    private void composeEmail(String s) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"+s)); // only email apps should handle this
        mContext.startActivity(intent);
    }

    private void makeCall(String s) {
        // ACTION_CALL dials directly rather than opening the dialer, and Android requires the
        // CALL_PHONE permission for it at runtime.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+s));
        mContext.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return values.size();
    }
}
