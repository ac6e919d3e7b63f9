package bajaj.customer.screens.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Title and message live only in fields, not arguments. setTitleMessage must run before show. A
 * fragment recreated by the system restores them from its saved instance state.
 */
public class AppDialogFragment extends DialogFragment {

    String mTitile, mMassege;
    Context mContext;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Initialize a new instance of AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (savedInstanceState != null) {
            mTitile = savedInstanceState.getString("mTitile");
            mMassege = savedInstanceState.getString("mMassege");
        }

        builder.setTitle(mTitile);
        builder.setMessage(mMassege);

        String positiveText = "OK";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();

        // Return the AlertDialog
        return alertDialog;
    }

    public void setTitleMessage(String mTitile, String mMassege) {
        this.mTitile = mTitile;
        this.mMassege = mMassege;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTitile", mTitile);
        outState.putString("mMassege", mMassege);
    }
}
