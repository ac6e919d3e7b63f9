/*
 * Shows one row per fund with an editable whole-number percentage and keeps the fund models and a
 * running total in step with what the user types. Each keystroke writes the field text into the
 * fund's stringval4 and calls calculateTotal, which sums all entries and reports the sum through
 * SetDataListner. Leaving a field with a value under 5 clears it and shows an alert, and clearing
 * it fires the text watcher again, so the total is recomputed. The static txtPercentList collects
 * the rows' EditTexts for code outside the adapter and is emptied each time an adapter is built.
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
import bajaj.customer.screens.utilities.AppLogs;

import java.util.ArrayList;
import java.util.List;

public class TopupFundApportionmentAdapter extends RecyclerView.Adapter<TopupFundApportionmentAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<NewFundsModel> mFundAppoDetailsList;
    /**
     * Both list fields point to the same list passed to the constructor, so edits made through the
     * temp list change the caller's own models.
     */
    private ArrayList<NewFundsModel> mTempFundAppoDetailsList;
    public static List<EditText> txtPercentList = new ArrayList<>();
    private TopupFundApportionmentAdapter.OnItemClickListener mOnItemClickListener;
    SetDataListner setDataListner;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFundName;
        public TextView txtAbsolutReturn;
        EditText txtCagr;
        public TextView txtUnitPrice;
        public View mView;

        public MyViewHolder(View v) {
            super(v);
            mView = v;
            txtFundName = (TextView) v.findViewById(R.id.txt_fund_name);
            txtAbsolutReturn = (TextView) v.findViewById(R.id.txt_absoult_return);
            txtCagr = (EditText) v.findViewById(R.id.txt_cagr);
            txtUnitPrice = (TextView) v.findViewById(R.id.txt_unit_price);

        }
    }

    public TopupFundApportionmentAdapter(Context context, ArrayList<NewFundsModel> list, TopupFundApportionmentAdapter.OnItemClickListener mOnItemClickListener,SetDataListner setDataListner) {
        mContext = context;
        mTempFundAppoDetailsList = mFundAppoDetailsList = list;
        this.mOnItemClickListener = mOnItemClickListener ;
        this.setDataListner =setDataListner;
        txtPercentList.clear();

    }

    public static List<EditText> getTextViewPercentage() {
        return txtPercentList;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position it was created for.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Blank entries are skipped and the rest are parsed as int, so each non-blank value must be a
     * decimal integer; for entries 40, blank and 25 the listener receives 65.
     */
    public void calculateTotal(ArrayList<NewFundsModel> mFundAppoDetailsList){
        int total = 0;
        for (NewFundsModel  fund: mFundAppoDetailsList) {

            if (!fund.getStringval4().trim().equalsIgnoreCase(""))
                total = total + Integer.parseInt(fund.getStringval4());
        }
        setDataListner.setData(total);
    }

    public int getItemCount() {
        return mFundAppoDetailsList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtFundName.setText(mFundAppoDetailsList.get(position).getStringval1());
        holder.txtUnitPrice.setText(mFundAppoDetailsList.get(position).getStringval2());
        holder.txtCagr.setText(mFundAppoDetailsList.get(position).getStringval4());
        holder.txtCagr.setHint("0");
        AppLogs.v("TopupFundApportionmentAdapter", "paramInt :  " + position);
        // Adds holders only until the list holds one EditText per fund, so with three funds at
        // most three fields are collected, in the order they are first bound.
        if (txtPercentList.size() < mFundAppoDetailsList.size())
            txtPercentList.add(holder.txtCagr);
        AppLogs.v("TopupFundApportionmentAdapter", "txtPercentList.size() :  " + txtPercentList.size());
        // Alternates backgrounds: even positions white, odd positions grey.
        if (position % 2 == 0) {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.material_grey_600));
        }
        holder.txtCagr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's current text in the model at this row's position, then
                // recomputes the total over the whole list.
                mTempFundAppoDetailsList.get(position).setStringval4((holder.txtCagr.getText().toString().isEmpty())?"":holder.txtCagr.getText().toString());
                calculateTotal(mTempFundAppoDetailsList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });
        holder.txtCagr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // Checked only when focus leaves the field: a value such as 3 is cleared and
                    // an alert shown, while 5 or more stays; the clear triggers onTextChanged,
                    // which blanks the model value.
                    if (!holder.txtCagr.getText().toString().equals("") && Integer.parseInt(holder.txtCagr.getText().toString()) < 5) {
                        holder.txtCagr.setText("");
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Fund apportionment should be greater than 5 %",mContext);
                    }
                }
            }
        });
    }

    public TopupFundApportionmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopupFundApportionmentAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fund_apportionment_change, parent, false));
    }


}
