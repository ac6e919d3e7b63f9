/*
 * Shows a dialog of recommended account actions and routes each tap to the matching screen.
 * onAttach stores the host context, then onCreateView inflates the layout and initUI looks up the
 * rows and text views, sets which rows are visible and registers this fragment as their click
 * listener. onClick switches on the tapped view's id: most entries start PostLoginMainActivity
 * with a "key_fragment" extra naming the screen to open. The PASA entry opens a nested
 * PASADialogFragment filled from DashboardActivity's static recommendedModel, and the "more" entry
 * shows a new copy of this dialog.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.utilities.AppLogs;

public class RecommendedDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; it is set in onCreateView before initUI runs, and initUI looks
     * up every view through it.
     */
    private View mView;
    /**
     * Rows are shown or hidden whole, so a hidden row takes no space in the table.
     */
    private TableRow tblAutoPay, tblPanCard, tblBankAccount, tblContactDet, tblRevievPolicy, tblItCertificate, tblEmailId, tblMore, tblPasaValues;
    private TextView txtAutoPay, txtPanCard, txtBankAccount, txtContactDet, txtRevievPolicy, txtItCertificate, txtEmailId, txtMore, txtPasaValues;
    /**
     * Host context saved in onAttach; it builds the intents and is cast to DashboardActivity in
     * showListDialog.
     */
    private Context mContext;

    private void ShowView(TableRow tableRow) {
        tableRow.setVisibility(View.VISIBLE);
    }

    private void hideView(TableRow tableRow) {
        tableRow.setVisibility(View.GONE);
    }

    private void initUI() {
        // These lookups assume layout_recommended_list holds each id; a missing id yields null,
        // and the later setVisibility or setOnClickListener call then throws NullPointerException.
        tblAutoPay = (TableRow) mView.findViewById(R.id.tblrow_rc_autopay);
        tblPanCard = (TableRow) mView.findViewById(R.id.tblrow_rc_update_pan);
        tblBankAccount = (TableRow) mView.findViewById(R.id.tblrow_rc_update_bank);
        tblContactDet = (TableRow) mView.findViewById(R.id.tblrow_rc_update_contact);
        tblRevievPolicy = (TableRow) mView.findViewById(R.id.tblrow_rc_revive_policy);
        tblItCertificate = (TableRow) mView.findViewById(R.id.tblrow_rc_download_it_cet);
        tblEmailId = (TableRow) mView.findViewById(R.id.tblrow_rc_email_updation);
        tblMore = (TableRow) mView.findViewById(R.id.tblrow_rc_more);
        tblPasaValues = (TableRow) mView.findViewById(R.id.tblrow_rc_pasa_value);
        txtPasaValues = (TextView) mView.findViewById(R.id.txt_rc_pasa_value);
        tblPasaValues.setOnClickListener(this);
        txtPasaValues.setOnClickListener(this);

        // Eight rows are made visible and the "more" row is set to GONE, so it is not drawn.
        ShowView(tblAutoPay);
        ShowView(tblPanCard);
        ShowView(tblBankAccount);
        ShowView(tblContactDet);
        ShowView(tblRevievPolicy);
        ShowView(tblItCertificate);
        ShowView(tblEmailId);
        ShowView(tblPasaValues);
        hideView(tblMore);
        txtAutoPay = (TextView) mView.findViewById(R.id.txt_rc_autopay);
        txtPanCard = (TextView) mView.findViewById(R.id.txt_rc_update_pan);
        txtBankAccount = (TextView) mView.findViewById(R.id.txt_rc_update_bank);
        txtContactDet = (TextView) mView.findViewById(R.id.txt_rc_update_contact);
        txtRevievPolicy = (TextView) mView.findViewById(R.id.txt_rc_revive_policy);
        txtItCertificate = (TextView) mView.findViewById(R.id.txt_download_it_cet);
        txtEmailId = (TextView) mView.findViewById(R.id.txt_rc_email_updation);
        txtMore = (TextView) mView.findViewById(R.id.txt_rc_more);
        txtAutoPay.setOnClickListener(this);
        txtPanCard.setOnClickListener(this);
        txtBankAccount.setOnClickListener(this);
        txtContactDet.setOnClickListener(this);
        txtRevievPolicy.setOnClickListener(this);
        txtItCertificate.setOnClickListener(this);
        txtEmailId.setOnClickListener(this);
    }

    /**
     * Uses the child fragment manager so the PASA dialog is nested under this one. The name,
     * amount and dropout flag go in as string arguments under "key_name", "key_amount" and
     * "key_dropout". Any exception, including a NullPointerException when
     * DashboardActivity.recommendedModel is null, is caught and printed, so a tap then opens
     * nothing.
     */
    private void openPasaDialog(){
        try {
            FragmentManager fm = getChildFragmentManager();
            PASADialogFragment passaDialogFragment = new PASADialogFragment();
            Bundle args = new Bundle();
            String strName = DashboardActivity.recommendedModel.getStrPasaName();
            String strAmout = DashboardActivity.recommendedModel.getStrPasaAmount();
            String strDropOutFlag = DashboardActivity.recommendedModel.getStrPasaDropoutFlag();
            AppLogs.v("atag","amount : "+strAmout+" name : "+strName);
            args.putString("key_name", strName);
            args.putString("key_amount", strAmout);
            args.putString("key_dropout", strDropOutFlag);
            passaDialogFragment.setArguments(args);
            // Not cancelable, so back presses and outside taps do not dismiss the PASA dialog.
            passaDialogFragment.setCancelable(false);
            passaDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            passaDialogFragment.show(fm, "pasa");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a new instance on the activity's fragment manager rather than the child one, so it is
     * not nested under this dialog. The cast requires the host to be a DashboardActivity; any
     * other host throws ClassCastException.
     */
    private void showListDialog() {
        DialogFragment newFragment = new RecommendedDialogFragment();
        FragmentManager ft = ((DashboardActivity) mContext).getSupportFragmentManager();
        Bundle args = new Bundle();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        newFragment.show(ft, "RecommendedDialogFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so mContext is set before any click can reach onClick.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only ids named in a case do anything; a click from any other view, such as the PASA row
        // itself, falls through the switch unhandled.
        switch (view.getId()) {
            case R.id.txt_rc_more:
                showListDialog();
                break;
            case R.id.txt_rc_autopay:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "AutoPaymentFragment");
                startActivity(intent);
                break;
            case R.id.txt_rc_update_pan:
                // Each profile case opens MyProfileFragment with the static
                // DashboardActivity.ProfileName and a profileType string resource that chooses
                // which profile section to show.
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType",getResources().getString(R.string.pan_aadhaar_details)));
                break;
            case R.id.txt_rc_update_bank:
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType",getResources().getString(R.string.bank_details)));
                break;
            case R.id.txt_rc_update_contact:
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType",getResources().getString(R.string.contact_details)));
                break;
            case R.id.txt_rc_email_updation:
                // Sends the same contact_details profileType as the contact case, so both entries
                // open the same profile section.
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType",getResources().getString(R.string.contact_details)));
                break;
            case R.id.txt_rc_pasa_value:
                openPasaDialog();
                break;
            case R.id.txt_rc_revive_policy:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "RenewalPaymentFragment");
                startActivity(intent);
                break;
            case R.id.txt_download_it_cet:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "EStatementFragment");
                // The statement type is passed as a localized string resource, so the receiving
                // screen matches it by that text.
                intent.putExtra("key_statement_type", getResources().getString(R.string.it_pre_paid_certificate));
                startActivity(intent);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        mView = inflater.inflate(R.layout.layout_recommended_list, container, false);
        initUI();
        return mView;
    }
}
