/*
 * Shows a RecyclerView list of RequestSearchListModel rows, each with a policy text, a pay-type
 * text and a Set Paymode button. onCreateViewHolder inflates single_autopayment_layout and the
 * holder finds its three views once. onBindViewHolder then fills them from the row at that
 * position and wires the button to the OnItemNewClick callback given to the constructor.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.RequestSearchListModel;

import java.util.ArrayList;

public class AutopaymentRegAdapter extends RecyclerView.Adapter<AutopaymentRegAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount reads its size live, so the owner must notify
     * the adapter after changing it.
     */
    ArrayList<RequestSearchListModel> list;
    OnItemNewClick onItemNewClick;

    public AutopaymentRegAdapter(Context mContext, ArrayList<RequestSearchListModel> list,
                                 OnItemNewClick onItemNewClick) {
        this.list = list;
        this.mContext = mContext;
        this.onItemNewClick = onItemNewClick;

    }

    /**
     * Receives the whole row view, not the button, along with the bound position and the row
     * model.
     */
    public interface OnItemNewClick {
        void itemClick(View v, int pos, RequestSearchListModel dataModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPolicy;
        public TextView txtPayType;
        public View mView;
        Button btnSetPaymode;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtPolicy = (TextView) view.findViewById(R.id.txtPolicy);
            txtPayType = (TextView) mView.findViewById(R.id.txtPayType);
            btnSetPaymode = (Button) mView.findViewById(R.id.btnSetPaymode);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_autopayment_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RequestSearchListModel dataModel = list.get(position);
        holder.txtPolicy.setText(dataModel.stringval1);
        holder.txtPayType.setText(dataModel.stringval2);
        // The listener is replaced on every bind, so a recycled holder reports the position and
        // model it was last bound to.
        holder.btnSetPaymode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemNewClick.itemClick(holder.mView, position, dataModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
