package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.ledgerdetail.BillDetailsItem;

import java.util.List;

/**
 * The bill's item rows: serial number, item, quantity, rate and amount. The last row of the bill
 * holds its totals, which LadgerDetailFragment shows below the list, so it is not listed.
 */
public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.ViewHolder> {
    Context activity;
    List<BillDetailsItem> billDetails;

    public LedgerDetailAdapter(Context activity, List<BillDetailsItem> billDetails) {
        this.activity = activity;
        this.billDetails = billDetails;
    }

    @Override
    public LedgerDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_ledger_detail_item, parent, false);
        return new LedgerDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgerDetailAdapter.ViewHolder holder, int position) {
        BillDetailsItem item = billDetails.get(position);
        holder.srNo.setText(item.getSrNo());
        holder.itemName.setText(item.getItemName());
        holder.qty.setText(String.valueOf(item.getQty()));
        holder.rate.setText(item.getRate());
        holder.amount.setText(String.valueOf(item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return Math.max(billDetails.size() - 1, 0);
    }

    /**
     * These fields are assigned directly by LedgerDetailAdapter$ViewHolder_ViewBinding, so they
     * must not be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srNo) TextView srNo;
        @BindView(R.id.itemName) TextView itemName;
        @BindView(R.id.qty) TextView qty;
        @BindView(R.id.rate) TextView rate;
        @BindView(R.id.amount) TextView amount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
