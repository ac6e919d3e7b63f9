/*
 * Collects a FATCA declaration for one of the user's active policies and hands it to a
 * document-chooser screen. onCreateView reads the login token, user id and NRI flag from shared
 * preferences. initUI then fills the policy spinner and asks the server for a country list, which
 * arrives in onRequestComplete under request code 67. Radio-group answers and spinner picks are
 * kept in fields as the user works, and the radio answers also show or hide the outside-country
 * address and tax-residence sections. On Proceed, setDatatoModel checks those fields in a fixed
 * order and, if they pass, builds a FatcaRequestModel and opens FatcaDocumentChooserFragment with
 * it.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.StringVal20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FatcaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NRICountryModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class FatcaFormFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, ServiceCallBack {


    View view;
    Context mContext;
    Spinner spinnerPolicy, spinnerCountry, spinnertinissurcountry, spinnerCountryofBirth;
    EditText etxCustomerName, etxNationality, etxStreetAddress, etxAddressline2, etxCity, etxstateprovinceregion, etxTIN;
    LinearLayout linearoutsidecountry;
    RadioGroup radioGroupIsUsPerson, radioResidentOutside, radioGroupTaxResidence;
    RadioButton radioButtonSelected;
    /**
     * usPerson, countryOutside and taxResidence stay null until their radio group is first
     * checked. They then hold the checked button's label text, which is sent unchanged in the
     * request model.
     */
    String usPerson, countryOutside, taxResidence, mProfileName, NRIVALUE;
    LinearLayout linearFatcaForm, linearTaxResident;
    CheckBox chkboxtermscondition;

    /**
     * An empty string means no country has been picked yet, and setDatatoModel tests for exactly
     * that. onItemSelected never writes a placeholder row into these fields, so once set they keep
     * a real country name.
     */
    String nameofCountry = "", tincountry = "", COB = "";

    String tokenValue, userid;

    /**
     * In initUI each of the three country lists gets its placeholder at index 0 before any server
     * rows are added, so position 0 stands for nothing chosen.
     */
    ArrayList<String> countries = new ArrayList<String>();

    CustomArrayAdapter countryAdapter;
    CustomArrayAdapter tincountryAdapter;
    CustomArrayAdapter countryofbirthadapter;


    ArrayList<String> tinCountries = new ArrayList<String>();
    ArrayList<String> countryofbirth = new ArrayList<String>();
    /**
     * Collects every country row from the server reply; only stringval1 of each row reaches the
     * spinners.
     */
    ArrayList<StringVal20Model> val20ModelArrayList = new ArrayList<>();

    /**
     * Must run after the view is inflated and after userid, tokenValue and NRIVALUE are read. The
     * country spinners get no adapter here; they are filled only when the request code 67 reply
     * arrives.
     */
    private void initUI() {
        etxCustomerName = (EditText) view.findViewById(R.id.etxCustomerName);
        etxNationality = (EditText) view.findViewById(R.id.etxNationality);
        etxStreetAddress = (EditText) view.findViewById(R.id.etxStreetAddress);
        etxAddressline2 = (EditText) view.findViewById(R.id.etxAddressline2);
        etxCity = (EditText) view.findViewById(R.id.etxCity);
        etxstateprovinceregion = (EditText) view.findViewById(R.id.etxstateprovinceregion);
        etxTIN = (EditText) view.findViewById(R.id.etxTIN);
        linearoutsidecountry = (LinearLayout) view.findViewById(R.id.linearoutsidecountry);
        spinnerPolicy = (Spinner) view.findViewById(R.id.spinnerPolicy);
        spinnerCountry = (Spinner) view.findViewById(R.id.spinnerCountry);
        spinnertinissurcountry = (Spinner) view.findViewById(R.id.spinnertinissurcountry);
        spinnerCountryofBirth = (Spinner) view.findViewById(R.id.spinnerCountryofBirth);
        linearTaxResident = (LinearLayout) view.findViewById(R.id.linearTaxResident);
        chkboxtermscondition = (CheckBox) view.findViewById(R.id.chkboxtermscondition);
        Button btnProceed = (Button) view.findViewById(R.id.btn_proceed);
        linearFatcaForm = (LinearLayout) view.findViewById(R.id.linearFatcaForm);

        radioGroupIsUsPerson = (RadioGroup) view.findViewById(R.id.radiogroupusperson);
        radioResidentOutside = (RadioGroup) view.findViewById(R.id.radiogroupresidentoutside);
        radioGroupTaxResidence = (RadioGroup) view.findViewById(R.id.radiogrouptaxresidence);

        radioGroupIsUsPerson.setOnCheckedChangeListener(this);
        radioResidentOutside.setOnCheckedChangeListener(this);
        radioGroupTaxResidence.setOnCheckedChangeListener(this);
        btnProceed.setOnClickListener(this);

        spinnerPolicy.setOnItemSelectedListener(this);
        spinnerCountry.setOnItemSelectedListener(this);
        spinnertinissurcountry.setOnItemSelectedListener(this);
        spinnerCountryofBirth.setOnItemSelectedListener(this);
        // This must run before the request below is built, because that request reads
        // mPolicyNumberList. An empty policy list would throw there.
        setPolicyNumber();

        // A stored value of exactly "Y" shows INDIAN, and any other value shows NRI.
        if (NRIVALUE.equals("Y")) {
            etxNationality.setText("INDIAN");
        } else {
            etxNationality.setText("NRI");
        }
        mProfileName = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "profile_name");

        etxCustomerName.setText(mProfileName);


        HashMap<String, String> request = new HashMap<>();
        request.put("p_user_id", userid);
        // If the list has more than one entry and starts with the select-policy row, the second
        // entry is used; otherwise the first is used. For example, [Select Policy, P1, P2] sends
        // P1, and [P1] also sends P1.
        request.put("p_policy_no", mPolicyNumberList.size() > 1 && mPolicyNumberList.get(0).equals(getResources().getString(R.string.select_policy))
                ? mPolicyNumberList.get(1) : mPolicyNumberList.get(0));
        request.put("p_application", "ANDROID");

        // The placeholders are added before the server reply so that they stay at index 0 and the
        // server countries follow them in the order received.
        countries.add("**Select Country**");
        tinCountries.add("**Select Country**");
        countryofbirth.add("**Select Country of Birth**");


        // Country list is loaded from the server; the response arrives with request code 67
        PostLoginAPIManager.getInstants().callNRICHECK(mContext, request, tokenValue, this, 67);
    }

    private void loadCountryList() {

        String[] isoCountries = Locale.getISOCountries();

        countries.add("**Select Country**");
        tinCountries.add("**Select Country**");

        for (String id : isoCountries) {

            Locale locale = new Locale("", id);
            String name = locale.getDisplayCountry();
            countries.add(name);
            tinCountries.add(name);
        }

        Collections.sort(countries);
        Collections.sort(tinCountries);

        countryAdapter = new CustomArrayAdapter(getActivity(), countries);
        tincountryAdapter = new CustomArrayAdapter(getActivity(), tinCountries);

        spinnerCountry.setAdapter(countryAdapter);
        spinnertinissurcountry.setAdapter(tincountryAdapter);

    }


    /**
     * Checks run in this order, and the first failure shows its own dialog and stops: policy
     * chosen, network, mandatory fields, terms accepted, tax-residence section, then
     * outside-country section. Only when all of these pass is the request model built and the next
     * fragment opened.
     */
    private void setDatatoModel() {

        // Position 0 is the select-policy row, so the user must pick a real policy before any
        // other check runs.
        if (spinnerPolicy.getSelectedItemPosition() != 0) {


            if (ConnectionChecker.getInstance().isConnected(mContext)) {
                // TextUtils.isEmpty treats null as empty. This check therefore fails until all
                // three radio groups have been answered and a country of birth has been picked.
                if (!TextUtils.isEmpty(etxCustomerName.getText()) && !TextUtils.isEmpty(etxNationality.getText()) &&

                        !TextUtils.isEmpty(usPerson) && !TextUtils.isEmpty(countryOutside) && !TextUtils.isEmpty(taxResidence) && !COB.equals("")) {

                    if (chkboxtermscondition.isChecked()) {


                        // isShown is true only while the section and all of its ancestors are
                        // visible. The TIN and TIN-country fields are therefore required only
                        // while the tax-residence answer shows the section.
                        if (linearTaxResident.isShown()) {

                            if (!TextUtils.isEmpty(etxTIN.getText()) && !tincountry.equals("")) {

                                // Only the length is checked here. Fewer than 10 characters is
                                // rejected and 10 or more passes, so 9 characters fails and 12
                                // passes.
                                if (etxTIN.length() < 10) {
                                    AppDialogError.getDialog();
                                    AppDialogError.showAlertDialog("TIN should be of 10 digits", getActivity());
                                    return;
                                }

                            } else {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("All fields are mandatory...", getActivity());
                                return;
                            }

                        }

                        if (linearoutsidecountry.isShown()) {

                            if (nameofCountry.equals("") || TextUtils.isEmpty(etxStreetAddress.getText()) || TextUtils.isEmpty(etxCity.getText()) || TextUtils.isEmpty(etxstateprovinceregion.getText())) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("All fields are mandatory...", getActivity());
                                return;
                            }
                        }

                        FatcaRequestModel fatcaRequestModel = new FatcaRequestModel();
                        fatcaRequestModel.setP_cust_name(etxCustomerName.getText().toString());
                        fatcaRequestModel.setP_policy_no(policyNumber);
                        fatcaRequestModel.setP_country_of_birth(COB);
                        fatcaRequestModel.setP_nationality(etxNationality.getText().toString());
                        fatcaRequestModel.setP_US_person(usPerson);
                        fatcaRequestModel.setP_country_outside(countryOutside);
                        fatcaRequestModel.setP_nameOf_country(nameofCountry);
                        fatcaRequestModel.setP_fatca_tagging_flag("FATCA");

                        String address = "";
                        if (!TextUtils.isEmpty(etxAddressline2.getText())) {
                            address = etxStreetAddress.getText().toString() + ", " + etxAddressline2.getText().toString() + ", " + etxCity.getText().toString()
                                    + ", " + etxstateprovinceregion.getText().toString();
                        } else {
                            address = etxStreetAddress.getText().toString() + ", " + etxCity.getText().toString()
                                    + ", " + etxstateprovinceregion.getText().toString();
                        }
                        fatcaRequestModel.setP_address(address);
                        fatcaRequestModel.setP_tax_residence(taxResidence);
                        // These values are copied even when the TIN section is hidden. Whatever
                        // text is in etxTIN and the last picked TIN country are sent with the
                        // model.
                        try {
                            fatcaRequestModel.setP_doc_tin_no(etxTIN.getText().toString());
                            fatcaRequestModel.setP_doc_tin_name(etxTIN.getText().toString());
                            fatcaRequestModel.setP_tin_country(tincountry);
                        } catch (Exception ex) {
                        }


                        // The receiving fragment gets the model under the key "fatcaRequestModel".
                        // putSerializable requires FatcaRequestModel to be Serializable.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fatcaRequestModel", fatcaRequestModel);

                        // mContext must be a PostLoginMainActivity, or this cast throws
                        // ClassCastException. add places the chooser over this form rather than
                        // replacing it, and addToBackStack lets Back return here.
                        FragmentTransaction fragmentTransaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new FatcaDocumentChooserFragment();
                        fragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.container, fragment, "FATCADocumentChooser");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        AppDialogInfo.getDialog();
                        AppDialogInfo.showAlertDialog("Please Accept terms and conditions.", mContext);
                    }
                } else {


                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("All fields are mandatory...", getActivity());
                }

            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select policy first...", getActivity());
        }

    }


    /**
     * Empty until setPolicyNumber replaces it with the active-policy list, and both the request in
     * initUI and onItemSelected read it.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    CustomArrayAdapter policyAdapter;
    /**
     * Set only from the policy spinner when a non-placeholder row is selected.
     */
    private String policyNumber;

    /**
     * The spinner and mPolicyNumberList share the same list, so a spinner position is also an
     * index into mPolicyNumberList.
     */
    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getActivePolicyNumberList(getActivity());
        policyAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
        spinnerPolicy.setAdapter(policyAdapter);
    }


    /**
     * Storing the context here, before onCreateView, lets initUI and the later callbacks use
     * mContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * The checked button is looked up in the fragment view by checkedId, and its label text
     * becomes the stored answer.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        radioButtonSelected = (RadioButton) view.findViewById(checkedId);

        if (group.getId() == R.id.radiogroupusperson) {
            usPerson = radioButtonSelected.getText().toString();
        } else if (group.getId() == R.id.radiogroupresidentoutside) {
            // The labels drive the logic. In this group any label other than "No" shows the
            // section; in the tax-residence group only "Yes" shows it, and any other label leaves
            // its visibility unchanged.
            if (radioButtonSelected.getText().equals("No")) {
                linearoutsidecountry.setVisibility(View.GONE);
            } else {
                linearoutsidecountry.setVisibility(View.VISIBLE);
            }
            countryOutside = radioButtonSelected.getText().toString();
        } else if (group.getId() == R.id.radiogrouptaxresidence) {
            if (radioButtonSelected.getText().equals("No")) {
                linearTaxResident.setVisibility(View.GONE);
            } else if (radioButtonSelected.getText().equals("Yes")) {
                linearTaxResident.setVisibility(View.VISIBLE);
            }
            taxResidence = radioButtonSelected.getText().toString();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_proceed) {
            setDatatoModel();
        }
    }

    /**
     * The shared preferences are read before initUI because initUI uses userid, tokenValue and
     * NRIVALUE.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fatca_form, container, false);

        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(),
                "SharedLoginTokenKey");
        userid = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
        NRIVALUE = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "NRIUSER");

        initUI();

        return view;
    }

    @Override
    public void onError(String message, int requestCode) {

    }

    /**
     * The view parameter hides the field of the same name, so this method uses parent to decide
     * which spinner fired. A spinner also reports position 0 when it gets a new adapter, and that
     * placeholder row is ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Spinner adapterView = (Spinner) parent;

        if (adapterView.getId() == R.id.spinnerPolicy) {
            if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
                policyNumber = mPolicyNumberList.get(position);
            }
        } else if (adapterView.getId() == R.id.spinnerCountry) {
            if (!countries.get(position).equals("**Select Country**")) {
                nameofCountry = countries.get(position);
            }
        } else if (adapterView.getId() == R.id.spinnertinissurcountry) {
            if (!tinCountries.get(position).equals("**Select Country**")) {
                tincountry = tinCountries.get(position);
            }
        } else if (adapterView.getId() == R.id.spinnerCountryofBirth) {
            if (!countryofbirth.get(position).equals("**Select Country of Birth**")) {
                COB = countryofbirth.get(position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestCancel(String message, int requestCode) {

    }

    /**
     * Only request code 67 is handled. On "SUCCESS", each stringval1 is appended to all three
     * country lists and new adapters are set, which resets the spinners to their placeholder rows.
     * Any other code shows the server's p_message.
     */
    @Override
    public void onRequestComplete(Object responseObject, int requestCode) {

        RetroUtils.printResDetails(responseObject);

        if (requestCode == 67) {
            NRICountryModel nricountryModel = (NRICountryModel) responseObject;
            if (nricountryModel.getP_error_code().equals("SUCCESS")) {

                val20ModelArrayList.addAll(nricountryModel.getP_forms_dtls());

                for (StringVal20Model mVal20Model : val20ModelArrayList) {
                    countries.add(mVal20Model.stringval1);
                    tinCountries.add(mVal20Model.stringval1);
                    countryofbirth.add(mVal20Model.stringval1);
                }

                countryAdapter = new CustomArrayAdapter(getActivity(), countries);
                tincountryAdapter = new CustomArrayAdapter(getActivity(), tinCountries);
                countryofbirthadapter = new CustomArrayAdapter(getActivity(), countryofbirth);

                spinnerCountry.setAdapter(countryAdapter);
                spinnertinissurcountry.setAdapter(tincountryAdapter);
                spinnerCountryofBirth.setAdapter(countryofbirthadapter);

            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(nricountryModel.getP_message(), mContext);
            }
        }

    }
}
