/*
 * Shows up to three recommended-action rows on the dashboard, chosen from flags in the static
 * DashboardActivity.recommendedModel, plus a More row when more than three are flagged.
 * onCreateView finds the rows and text views, routes their clicks to this fragment and sets row
 * visibility. onDateReceived repeats the visibility pass when the activity signals through its
 * OnDateReceived interface. Most clicks open PostLoginMainActivity with a key_fragment extra
 * naming the screen to show. More opens a list dialog, and the PASA row opens a dialog filled from
 * the same model. The model is read at each use, so it must be set before these paths run;
 * setButtonVisiblity skips a null model.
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

public class DashboardRecommendedFragment extends BaseFragment implements View.OnClickListener,
        DashboardActivity.OnDateReceived {

    private View mView;
    private Context mContext;
    /**
     * Static handle, set in onCreateView to the instance whose view was created most recently.
     */
    public static DashboardRecommendedFragment dashboardRecommendedFragment;

    /**
     * This code only ever sets rows to VISIBLE. It never hides one.
     */
    private TableRow tblAutoPay, tblPanCard, tblBankAccount, tblContactDet, tblRevievPolicy, tblItCertificate
            , tblEmailId, tblMore, tblPasaValues;

    private TextView txtAutoPay, txtPanCard, txtBankAccount, txtContactDet, txtRevievPolicy, txtItCertificate
            , txtEmailId, txtMore, txtPasaValues;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_dashboard_recommanded, container, false);

        initUI();
        dashboardRecommendedFragment = this;


        return mView;
    }

    private void initUI() {

        tblAutoPay = mView.findViewById(R.id.tblrow_rc_autopay);
        tblPanCard = mView.findViewById(R.id.tblrow_rc_update_pan);
        tblBankAccount = mView.findViewById(R.id.tblrow_rc_update_bank);
        tblContactDet = mView.findViewById(R.id.tblrow_rc_update_contact);
        tblRevievPolicy = mView.findViewById(R.id.tblrow_rc_revive_policy);
        tblItCertificate = mView.findViewById(R.id.tblrow_rc_download_it_cet);
        tblEmailId = mView.findViewById(R.id.tblrow_rc_email_updation);
        tblMore = mView.findViewById(R.id.tblrow_rc_more);

        txtAutoPay = mView.findViewById(R.id.txt_rc_autopay);
        txtPanCard = mView.findViewById(R.id.txt_rc_update_pan);
        txtBankAccount = mView.findViewById(R.id.txt_rc_update_bank);
        txtContactDet = mView.findViewById(R.id.txt_rc_update_contact);
        txtRevievPolicy = mView.findViewById(R.id.txt_rc_revive_policy);
        txtItCertificate = mView.findViewById(R.id.txt_download_it_cet);
        txtEmailId = mView.findViewById(R.id.txt_rc_email_updation);
        txtMore = mView.findViewById(R.id.txt_rc_more);


        tblPasaValues = mView.findViewById(R.id.tblrow_rc_pasa_value);
        txtPasaValues = mView.findViewById(R.id.txt_rc_pasa_value);


        // Only the PASA row listens as a whole row. The other rows listen on their text views, and
        // onClick handles both PASA ids.
        tblPasaValues.setOnClickListener(this);
        txtPasaValues.setOnClickListener(this);
        txtAutoPay.setOnClickListener(this);
        txtPanCard.setOnClickListener(this);
        txtBankAccount.setOnClickListener(this);
        txtContactDet.setOnClickListener(this);
        txtRevievPolicy.setOnClickListener(this);
        txtItCertificate.setOnClickListener(this);
        txtEmailId.setOnClickListener(this);
        txtMore.setOnClickListener(this);

        // Runs once here with whatever model is present; onDateReceived runs it again later.
        setButtonVisiblity();

    }

    private void openPasaDialog() {

        try {
            // The dialog goes to this fragment's child fragment manager under the tag pasa, while
            // the More list goes to the activity's manager.
            FragmentManager fm = getChildFragmentManager();
            PASADialogFragment pasaDialogFragment = new PASADialogFragment();

            Bundle bundle = new Bundle();
            // Values are read straight from the static model. A null model throws here, the catch
            // below prints it, and no dialog opens.
            String name = DashboardActivity.recommendedModel.getStrPasaName();
            String amount = DashboardActivity.recommendedModel.getStrPasaAmount();
            String dropFlag = DashboardActivity.recommendedModel.getStrPasaDropoutFlag();
            AppLogs.v("atag", "amount : " + amount + " name : " + name + " dropOutFlag : " + dropFlag);
            bundle.putString("key_name", name);
            bundle.putString("key_amount", amount);
            bundle.putString("key_dropout", dropFlag);

            pasaDialogFragment.setArguments(bundle);

            // Not cancelable, so the back key and touches outside do not dismiss it.
            pasaDialogFragment.setCancelable(false);

            pasaDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

            pasaDialogFragment.show(fm, "pasa");

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    // Shows at most three recommended rows, in priority order
    private void setButtonVisiblity() {
        // With no model yet, nothing changes and the rows keep their layout visibility.
        if (DashboardActivity.recommendedModel != null) {
            // visiCount is one more than the number of rows shown so far, and a row is shown only
            // while it is at most 3. The first row needs no check. Example: with autopay, PAN,
            // bank and email flagged, autopay moves it 1 to 2, PAN 2 to 3 and bank 3 to 4. Email
            // then fails the check, and countRecommended gives 4, so More appears.
            int visiCount = 1;
            if (DashboardActivity.recommendedModel.isAutoPay()) {
                tblAutoPay.setVisibility(View.VISIBLE);
                visiCount++;
            }


            if (DashboardActivity.recommendedModel.isPanUpdate() && visiCount <= 3) {
                tblPanCard.setVisibility(View.VISIBLE);
                visiCount++;
            }

            if (DashboardActivity.recommendedModel.isBankAccount() && visiCount <= 3) {
                tblBankAccount.setVisibility(View.VISIBLE);
                visiCount++;
            }
            if (DashboardActivity.recommendedModel.isContactDetails() && visiCount <= 3) {
                tblContactDet.setVisibility(View.VISIBLE);
                visiCount++;
            }
            if (DashboardActivity.recommendedModel.isRevivePolicy() && visiCount <= 3) {
                tblRevievPolicy.setVisibility(View.VISIBLE);
                visiCount++;
            }
            if (DashboardActivity.recommendedModel.isItCertificate() && visiCount <= 3) {
                tblItCertificate.setVisibility(View.VISIBLE);
                visiCount++;
            }
            if (DashboardActivity.recommendedModel.isEmail() && visiCount <= 3) {
                tblEmailId.setVisibility(View.VISIBLE);
                visiCount++;
            }
            if (DashboardActivity.recommendedModel.isPasaValue() && visiCount <= 3) {
                tblPasaValues.setVisibility(View.VISIBLE);

                // A dropout flag of Y, in either case, labels the row as a pending application;
                // any other value labels it as an approved offer.
                if (DashboardActivity.recommendedModel.getStrPasaDropoutFlag().equalsIgnoreCase("Y")) {
                    txtPasaValues.setText("Complete Your Pending Application");
                } else {
                    txtPasaValues.setText("Pasa Approved Offer");
                }
                visiCount++;
            }

            // Counts every flag, shown or not, so More appears whenever at least one flagged row
            // was left out.
            if (countRecommended() > 3) {
                tblMore.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Counts the same eight flags setButtonVisiblity checks. It has no null check of its own and
     * relies on its caller's check.
     */
    private int countRecommended() {
        int count = 0;
        if (DashboardActivity.recommendedModel.isAutoPay()) count++;
        if (DashboardActivity.recommendedModel.isPanUpdate()) count++;
        if (DashboardActivity.recommendedModel.isBankAccount()) count++;
        if (DashboardActivity.recommendedModel.isContactDetails()) count++;
        if (DashboardActivity.recommendedModel.isRevivePolicy()) count++;
        if (DashboardActivity.recommendedModel.isItCertificate()) count++;
        if (DashboardActivity.recommendedModel.isEmail()) count++;
        if (DashboardActivity.recommendedModel.isPasaValue()) count++;
        return count;
    }

    private void showListDialog() {
        // Casting mContext requires this fragment to be attached to a DashboardActivity.
        FragmentManager fm = ((DashboardActivity) mContext).getSupportFragmentManager();
        DialogFragment dialog = new RecommendedDialogFragment();
        Bundle bundle = new Bundle();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(fm, "RecommendedDialogFragment");
    }


    @Override
    public void onDateReceived() {
        setButtonVisiblity();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Ids with no matching case do nothing. Each case fills the extras PostLoginMainActivity
        // reads to choose and set up its screen.
        switch (v.getId()) {
            case R.id.txt_rc_autopay:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "AutoPaymentFragment");
                startActivity(intent);
                break;
            case R.id.txt_rc_revive_policy:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "RenewalPaymentFragment");
                startActivity(intent);
                break;
            case R.id.txt_download_it_cet:
                intent = new Intent(mContext, PostLoginMainActivity.class);
                intent.putExtra("key_fragment", "EStatementFragment");
                // Passes the statement type as the localized resource string, so the target screen
                // receives display text, not a code.
                intent.putExtra("key_statement_type", getResources().getString(R.string.it_pre_paid_certificate));
                startActivity(intent);
                break;
            case R.id.txt_rc_update_pan:
                // The profile cases all open MyProfileFragment with the static profile name. Only
                // the profileType string, taken from resources, differs between them.
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType", getResources().getString(R.string.pan_aadhaar_details))
                );
                break;
            case R.id.txt_rc_update_bank:
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType", getResources().getString(R.string.bank_details))
                );
                break;
            case R.id.txt_rc_update_contact:
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType", getResources().getString(R.string.contact_details))
                );
                break;
            case R.id.txt_rc_email_updation:
                startActivity(new Intent(mContext, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment")
                        .putExtra("key_profile_name", DashboardActivity.ProfileName)
                        .putExtra("profileType", getResources().getString(R.string.contact_details))
                );
                break;
            case R.id.txt_rc_more:
                // More lists every recommendation in a separate dialog rather than in these rows.
                showListDialog();
                break;

            case R.id.tblrow_rc_pasa_value:
            case R.id.txt_rc_pasa_value:
                // Both the row and its text view open the dialog, so a tap anywhere on the PASA
                // row works.
                openPasaDialog();
                break;
        }

    }
}
