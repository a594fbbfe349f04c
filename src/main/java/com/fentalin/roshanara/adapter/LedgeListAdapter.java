/*
 * Binds each LedDetail to a statement row: date, bill number, narration, a debit or credit amount
 * and the running balance. Row 0 can also carry a heading built from the name, category, member id
 * and balance passed to the constructor. The row kind is picked from the debit amount, and that
 * same flag decides which detail fragment a tap puts into container_main. The bill number, date
 * and account code travel to that fragment as arguments.
 */
package com.fentalin.roshanara.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.accountstatement.LedDetail;
import com.fentalin.roshanara.view.fragment.LadgerDetailFragment;
import com.fentalin.roshanara.view.fragment.LadgerDetailFragment2;

import java.util.ArrayList;

/**
 * Rows of the account statement; the first row also heads the list with the member's details.
 * A tap opens the row's bill (a debit) or voucher (a credit) on the back stack.
 */
public class LedgeListAdapter extends RecyclerView.Adapter<LedgeListAdapter.LedgerViewHolder> {
    FragmentActivity activity;
    /**
     * A null name means the screen has no member heading; category, memberId and balance are used
     * only when name is set.
     */
    String name, category, memberId, balance;
    ArrayList<LedDetail> ledDetails;
    FragmentManager fragmentManager;

    public LedgeListAdapter(FragmentActivity activity, String name, String category, String memberId, String balance,
                            ArrayList<LedDetail> ledDetails, FragmentManager fragmentManager) {
        this.activity = activity;
        this.name = name;
        this.category = category;
        this.memberId = memberId;
        this.balance = balance;
        this.ledDetails = ledDetails;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_ledger_list_item, parent, false);
        return new LedgerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgerViewHolder holder, int position) {
        final LedDetail item = ledDetails.get(position);
        // The member heading shows on the first row only, and only when the screen was given one.
        if (position == 0 && name != null) {
            holder.ledgerHeader.setVisibility(View.VISIBLE);
            // Example: "A (Life)\nMember Id - 12\nBalance - 500" shows as three lines above the
            // first row.
            holder.ledgerHeader.setText(name + " (" + category + ")\nMember Id - " + memberId + "\nBalance - " + balance);
        } else {
            // Needed because holders are recycled: a holder first used for row 0 would otherwise
            // keep its heading on a later row.
            holder.ledgerHeader.setVisibility(View.GONE);
        }
        // A row is a bill only when its debit is present and non-zero. Example: Dr 0 with Cr 500
        // is treated as a credit, shows "Cr 500.00" and opens LadgerDetailFragment2.
        final boolean isBill = item.getDrAmount() != null && item.getDrAmount() != 0;
        holder.ledgerDate.setText(item.getBillDate());
        holder.ledgerBillNo.setText(item.getBillNum());
        holder.ledgerNarration.setText(item.getNarration());
        holder.ledgerAmount.setText(isBill ? "Dr " + amount(item.getDrAmount()) : "Cr " + amount(item.getCrAmount()));
        holder.ledgerBalance.setText("Balance " + amount(item.getBalance()));
        // A new listener is set on every bind, so a recycled row opens the item it currently shows
        // and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = isBill ? new LadgerDetailFragment() : new LadgerDetailFragment2();
                Bundle bundle = new Bundle();
                // BillDate goes on as the server gave it: the detail screens parse "dd MMMM yyyy".
                bundle.putString("BillNumber", item.getBillNum());
                bundle.putString("BillDate", item.getBillDate());
                bundle.putString("AccountCode", String.valueOf(item.getActCode()));
                fragment.setArguments(bundle);
                // Replaces the statement in container_main and goes on the back stack, so Back
                // returns to the statement list.
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * A null amount shows as an empty string; otherwise it is formatted to two decimals, e.g.
     * 1234.5 gives "1234.50".
     */
    private String amount(Float value) {
        return value == null ? "" : String.format("%.2f", value);
    }

    @Override
    public int getItemCount() {
        return ledDetails.size();
    }

    /**
     * Inner, non-static class; its fields are filled by
     * LedgeListAdapter$LedgerViewHolder_ViewBinding, so they stay package-private.
     */
    public class LedgerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ledgerHeader) TextView ledgerHeader;
        @BindView(R.id.ledgerDate) TextView ledgerDate;
        @BindView(R.id.ledgerBillNo) TextView ledgerBillNo;
        @BindView(R.id.ledgerNarration) TextView ledgerNarration;
        @BindView(R.id.ledgerAmount) TextView ledgerAmount;
        @BindView(R.id.ledgerBalance) TextView ledgerBalance;
        public LedgerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
