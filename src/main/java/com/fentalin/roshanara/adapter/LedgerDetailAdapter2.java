/*
 * Shows a ledger detail response as one list, with the ledger rows first and the tax rows after
 * them. The constructor merges both lists only to fix totalItems. onBindViewHolder reads the
 * response's lists again: it picks a ledger row when the position is below the ledger count,
 * otherwise the tax row at position minus that count. Each row shows its credit amount when
 * present, else its debit amount, and a divider marks the end of the ledger rows when tax rows
 * follow.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class LedgerDetailAdapter2 extends RecyclerView.Adapter<LedgerDetailAdapter2.ViewHolder> {
    Context activity;
    LedgerDetailResponse ledDetailsResponse;
    List<LedgerDetailsItem> ledDetails,ledTaxDetails ,ledgetAllDetails;
    /**
     * totalItems is fixed when the adapter is built, so later changes to the response's lists
     * don't change the count.
     */
    int pos,totalItems;
    public LedgerDetailAdapter2(Context activity, LedgerDetailResponse ledDetailsResponse){
    ledgetAllDetails=new ArrayList<>();
    ledgetAllDetails.clear();

        this.activity=activity;
        this.ledDetailsResponse=ledDetailsResponse;

        ledDetails=ledDetailsResponse.getLedDetails();
        for (LedgerDetailsItem item:ledDetails) {
            ledgetAllDetails.add(item);
        }
        Log.i("TAG", "LedgerDetailAdapter2: "+ledDetailsResponse.getLedDetails().size());


// Tax rows are appended only when there are some, so totalItems is the ledger count plus the tax
// count; 3 ledger rows and 2 tax rows give 5.
if(!ledDetailsResponse.getLedTaxDetails().isEmpty())
{
    ledTaxDetails=ledDetailsResponse.getLedTaxDetails();
    ledgetAllDetails.addAll(ledTaxDetails);
}
        totalItems = ledgetAllDetails.size();
    }

    @Override
    public LedgerDetailAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.ledger_detail_item2, parent, false);
        return new LedgerDetailAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgerDetailAdapter2.ViewHolder holder, int position) {

        Log.i("TAG", "LedgerDetailAdapter21: "+ledDetailsResponse.getLedDetails().size());
        Log.i("TAG", "LedgerDetailAdapter21: "+position);
        // With 3 ledger rows, positions 0 to 2 bind ledger rows here, and positions 3 and 4 fall
        // to the else branch as tax rows 0 and 1.
        if(position<ledDetailsResponse.getLedDetails().size()){

            LedgerDetailsItem item= ledDetails.get(position);
            holder.srNo.setText(String.valueOf(item.getSrNo()));
            holder.details.setText(item.getDetails());

            String crAmount = item.getCrAmount();
            String drAmount = item.getDrAmount();
            // TextUtils.isEmpty treats null as empty, so the credit amount is used only when it
            // has text; either amount goes to the drAmount view.
            if (TextUtils.isEmpty(item.getCrAmount())) {
                holder.drAmount.setText(drAmount);
            } else {
                holder.drAmount.setText(crAmount);
            }
            Log.i("TAG", "onBindViewHolder: "+drAmount);
            // Only the last ledger row can show the divider, and only with tax rows below it;
            // every other ledger row hides it so a reused holder does not keep it.
            if(position==ledDetailsResponse.getLedDetails().size()-1){
                if(ledDetailsResponse.getLedTaxDetails().size()>0)
                {
                    holder.viewInrecycler.setVisibility(View.VISIBLE);
                }else
                {
                    holder.viewInrecycler.setVisibility(View.GONE);
                }

            }else{
              holder.viewInrecycler.setVisibility(View.GONE);

            }

        }else {

            if(ledDetailsResponse.getLedTaxDetails().size()>0){

            // tax rows follow the ledger rows
            LedgerDetailsItem item= ledDetailsResponse.getLedTaxDetails().get(position - ledDetailsResponse.getLedDetails().size());

                // The first tax row and the later ones are shown the same way; the first also sets
                // pos to 0.
                if(position==ledDetailsResponse.getLedDetails().size()){
                    pos = 0;
                    holder.details.setText(item.getDetails());

                String crAmount = item.getCrAmount();
                String drAmount = item.getDrAmount();
                // Tax rows have no serial number, and clearing it keeps a reused holder from
                // showing a ledger row's number.
                holder.srNo.setText("");
                if (TextUtils.isEmpty(item.getCrAmount())) {
                    holder.drAmount.setText(drAmount);
                } else {
                    holder.drAmount.setText(crAmount);
                }

                }else {
                    holder.srNo.setText("");
                    holder.details.setText(item.getDetails());

                    String crAmount = item.getCrAmount();
                    String drAmount = item.getDrAmount();
                    if (TextUtils.isEmpty(item.getCrAmount())) {
                        holder.drAmount.setText(drAmount);
                    } else {
                        holder.drAmount.setText(crAmount);
                    }
                }

          }
       }
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "onBindViewHolder: "+totalItems);
        return totalItems;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srNo) TextView srNo;
        @BindView(R.id.details) TextView details;
        @BindView(R.id.drAmount) TextView drAmount;
        @BindView(R.id.viewInrecycler) View viewInrecycler;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
