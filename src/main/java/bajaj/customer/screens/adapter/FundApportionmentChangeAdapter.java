/*
 * Shows one editable percentage row per fund and keeps a running total of the entered percentages.
 * Each keystroke writes the field's text back into the model list and calls calculateTotal, which
 * sums the list and passes the result to SetDataListner.setData. Binding a row also recomputes and
 * reports the total. Every bound EditText is appended to the static txtPercentList, which the
 * constructor empties, so getTextViewPercentage returns the fields bound since the latest adapter
 * was built. When a field holding a value below 5 loses focus, it is emptied and an error dialog
 * is shown.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.listner.SetDataListner;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.utilities.AppDialogError;

import java.util.ArrayList;
import java.util.List;

public class FundApportionmentChangeAdapter extends RecyclerView.Adapter<FundApportionmentChangeAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Both fields are assigned the same constructor argument, so writes made through the temp
     * reference in the watcher change the very list the rows are bound from.
     */
    private ArrayList<NewFundsModel> mFundAppoDetailsList,mTempFundAppoDetailsList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Static, so every instance of this adapter shares it; binds append to it and only
     * construction empties it.
     */
    public static List<EditText> txtPercentList = new ArrayList<>();

    SetDataListner setDataListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFundName,txtUnitPrice,txtAbsolutReturn;
        EditText txtCagr;
        public View mView;
        TextWatcher cagrWatcher;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtFundName = (TextView) view.findViewById(R.id.txt_fund_name);
            txtAbsolutReturn = (TextView) view.findViewById(R.id.txt_absoult_return);
            txtCagr = (EditText) view.findViewById(R.id.txt_cagr);
            txtUnitPrice = (TextView) view.findViewById(R.id.txt_unit_price);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FundApportionmentChangeAdapter(Context context, ArrayList<NewFundsModel> fundAppoDetailsList, OnItemClickListener onItemClickListener, SetDataListner setDataListner) {
        this.mContext = context;
        this.mFundAppoDetailsList = fundAppoDetailsList;
        this.mTempFundAppoDetailsList = fundAppoDetailsList;

        this.mOnItemClickListener = onItemClickListener;
        this.setDataListner = setDataListner;
        txtPercentList.clear();
    }

    public static List<EditText> getTextViewPercentage(){
        return txtPercentList;
    }
    /**
     * Trims each value before the blank check, so "10", " ", "5" sums to 15. Nothing here catches
     * a NumberFormatException from Integer.parseInt, so a value it rejects ends this method before
     * setData is called.
     */
    public void calculateTotal(ArrayList<NewFundsModel> fundAppoDetailsList){
        int sum =0;
        for(NewFundsModel model : fundAppoDetailsList){

            if(!model.getStringval4().trim().equalsIgnoreCase("")) {
                sum = sum + Integer.parseInt(model.getStringval4());
            }
        }
        setDataListner.setData(sum);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fund_apportionment_change, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mFundAppoDetailsList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The old watcher must be detached before setText below; otherwise setting a recycled
        // field's text would fire it and overwrite the model entry of the row this holder showed
        // before.
        if (holder.cagrWatcher != null) {
            holder.txtCagr.removeTextChangedListener(holder.cagrWatcher);
        }
        holder.txtFundName.setText(mFundAppoDetailsList.get(position).getStringval1());
        holder.txtUnitPrice.setText(mFundAppoDetailsList.get(position).getStringval2());
        holder.txtCagr.setText(mFundAppoDetailsList.get(position).getStringval4());
        holder.txtCagr.setHint("0");

        // Appended on every bind, so a recycled holder's field can appear in the list more than
        // once.
        txtPercentList.add(holder.txtCagr);

        if (position % 2 == 0) {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.material_grey_600));
        }

        // If a value fails to parse, the exception is printed and setData is skipped for this
        // bind.
        try {
            // Example: values "10", "", "20" report 30, because the blank is skipped.
            int sum = 0;
            for (NewFundsModel model : mFundAppoDetailsList) {
                // a blank entry is skipped
                if (model.getStringval4().equalsIgnoreCase("") || model.getStringval4().equalsIgnoreCase(" ")) {
                    continue;
                }
                sum = sum + Integer.parseInt(model.getStringval4());
            }
            setDataListner.setData(sum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        holder.cagrWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the position captured at bind time. An emptied field is stored as "0", so
                // clearing a row that held 20 lowers the reported total by 20.
                mTempFundAppoDetailsList.get(position).setStringval4(holder.txtCagr.getText().toString().isEmpty() ? "0" : holder.txtCagr.getText().toString());
                calculateTotal(mTempFundAppoDetailsList);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.txtCagr.addTextChangedListener(holder.cagrWatcher);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row view and the position captured when it was bound.
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });

        holder.txtCagr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    // Only checked when focus leaves: "3" is emptied and the dialog shown, while
                    // "5" or more is kept. Emptying the text fires the watcher, which stores "0"
                    // for this row and reports the total again.
                    if(!holder.txtCagr.getText().toString().equals("") && (Integer.parseInt(holder.txtCagr.getText().toString()) < 5)){

                        holder.txtCagr.setText("");
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Fund apportionment should be greater than 5 %", mContext);
                    }
                }
            }});

    }

}
