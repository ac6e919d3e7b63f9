/*
 * Builds an NRI/FATCA declaration form from a login token, user id and NRI flag kept in shared
 * preferences, and hands the completed answers on to FatcaDocumentChooserFragment. onAttach stores
 * the context, then onCreateView reads the preferences and calls initUI. initUI wires the views,
 * fills the policy spinner, seeds the three country lists with a prompt entry and sends the
 * country request that onRequestComplete later uses to fill those spinners. Spinner and radio
 * callbacks copy each choice into fields. On proceed, setDatatoModel checks those fields and the
 * text inputs, then packs them into a FatcaRequestModel passed as a fragment argument.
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
import android.widget.RelativeLayout;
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
import java.util.HashMap;

/**
 * The fragment is its own click, spinner, radio-group and service listener, so each callback tells
 * its sources apart by view id or service number.
 */
public class NRITaggingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, ServiceCallBack {
    View view;
    EditText etxCustomerName, etxAddressline2, etxworkengaged, etxpoliticalsituation, etxNationality, etxStreetAddress, etxCity, etxTIN, etxmedicalfacility,
            etxstateprovinceregion, etxcountryInvolved, etxcountryCityname, etxworkdesignation, etxresidencytype, etxtravelmode, etxothercityname;
    Spinner spinnerCountry, spinnerPolicy, spinnertinissurcountry, spinnerCountryofBirth;
    /**
     * Set in onAttach and used later for the network request, error dialogs and the cast to
     * PostLoginMainActivity when moving to the next screen.
     */
    Context mContext;
    CheckBox chkboxtermscondition;
    LinearLayout linearTaxResident, linearoutsidecountry, linearFatcaForm;
    Button btn_RegisterINtoNRI, btn_RegisterNRItoIN;
    /**
     * Each holds the label of the checked radio button in its group and stays null until the user
     * picks one; TextUtils.isEmpty treats null as empty, so an unanswered group fails validation.
     */
    String usPerson, countryOutside, taxResidence;
    CustomArrayAdapter policyNumberAdapter, countryAdapter, tincountryAdapter, countryofbirthadapter;
    String tokenValue, userid, mProfileName, NRIVALUE;
    /**
     * Replaced by setPolicyNumber with the list from Utility, so this initial empty list is only a
     * placeholder until initUI runs.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    /**
     * These three lists get their prompt entry at index 0 in initUI, and country names are
     * appended after it when the response arrives.
     */
    ArrayList<String> countries = new ArrayList<>();
    ArrayList<String> tinCountries = new ArrayList<>();
    ArrayList<String> countryofbirth = new ArrayList<>();

    RelativeLayout relativeNRItoIN, relativeINtoNRI;
    String address = "";
    private String policyNumber;
    ArrayList<StringVal20Model> val20ModelArrayList = new ArrayList<>();
    /**
     * An empty string means nothing has been chosen yet. Selecting a spinner's prompt again does
     * not clear the value, so choosing "India" and then the prompt keeps "India".
     */
    String nameofCountry = "", tincountry = "", presentlyresideortravel = "", COB = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreateView, so the context is ready when
        // initUI sends its request.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Both register buttons only reveal the same FATCA form; only the proceed button validates
        // and moves on.
        switch (view.getId()) {
            case R.id.btn_proceed:
                setDatatoModel();
                break;

            case R.id.btn_RegisterNRItoIN:
                linearFatcaForm.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_RegisterINtoNRI:
                linearFatcaForm.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_nritagging, container, false);

        // The preferences are read before initUI because it uses userid for the request and
        // NRIVALUE to choose which panel to show.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        userid = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
        NRIVALUE = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "NRIUSER");
        initUI();

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // All four spinners share this listener, so the spinner id decides which field gets the
        // chosen entry.
        Spinner spinner = (Spinner) adapterView;

        if (spinner.getId() == R.id.spinnerPolicy) {

            // The prompt entry is skipped, so policyNumber stays null until a real policy is
            // chosen; setDatatoModel separately rejects position 0.
            if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
                policyNumber = mPolicyNumberList.get(position);
            }

        } else if (spinner.getId() == R.id.spinnerCountry) {
            if (!countries.get(position).equals("**Select Country**")) {
                nameofCountry = countries.get(position);
            }
        } else if (spinner.getId() == R.id.spinnertinissurcountry) {
            if (!tinCountries.get(position).equals("**Select Country**")) {
                tincountry = tinCountries.get(position);
            }
        } else if (spinner.getId() == R.id.spinnerCountryofBirth) {
            if (!countryofbirth.get(position).equals("**Select Country of Birth**")) {
                COB = countryofbirth.get(position);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestComplete(Object response, int service) {

        RetroUtils.printResDetails(response);

        // 67 is the service number initUI passes to callNRICHECK, so this branch handles the
        // country list reply.
        if (service == 67) {
            NRICountryModel nriCountryModel = (NRICountryModel) response;
            if (nriCountryModel.getP_error_code().equals("SUCCESS")) {
                // Names are appended after the prompt added in initUI, so the prompt stays at
                // index 0. Each model's stringval1 becomes one entry in all three lists.
                val20ModelArrayList.addAll(nriCountryModel.getP_forms_dtls());
                for (StringVal20Model stringVal20Model : val20ModelArrayList) {
                    countries.add(stringVal20Model.stringval1);
                    tinCountries.add(stringVal20Model.stringval1);
                    countryofbirth.add(stringVal20Model.stringval1);
                }
                // Adapters for the country spinners are only created here, so until a successful
                // reply those spinners have no entries to show.
                countryAdapter = new CustomArrayAdapter(getActivity(), countries);
                tincountryAdapter = new CustomArrayAdapter(getActivity(), tinCountries);
                countryofbirthadapter = new CustomArrayAdapter(getActivity(), countryofbirth);
                spinnerCountry.setAdapter(countryAdapter);
                spinnertinissurcountry.setAdapter(tincountryAdapter);
                spinnerCountryofBirth.setAdapter(countryofbirthadapter);
            } else {
                // A non-success code shows the server's message, and the country spinners stay
                // without adapters.
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(nriCountryModel.getP_message(), mContext);
            }
        }
    }

    /**
     * A cancelled request is ignored, with no dialog and no retry.
     */
    @Override
    public void onRequestCancel(String errorMsg, int service) {

    }

    /**
     * Errors are ignored too, leaving the country spinners empty.
     */
    @Override
    public void onError(String error, int service) {

    }

    private void initUI() {
        etxCustomerName = view.findViewById(R.id.etxCustomerName);
        etxNationality = view.findViewById(R.id.etxNationality);
        etxStreetAddress = view.findViewById(R.id.etxStreetAddress);
        etxAddressline2 = view.findViewById(R.id.etxAddressline2);
        etxCity = view.findViewById(R.id.etxCity);
        etxstateprovinceregion = view.findViewById(R.id.etxstateprovinceregion);
        etxTIN = view.findViewById(R.id.etxTIN);

        etxcountryInvolved = view.findViewById(R.id.etxcountryInvolved);
        etxcountryCityname = view.findViewById(R.id.etxcountryCityname);
        etxothercityname = view.findViewById(R.id.etxothercityname);
        etxresidencytype = view.findViewById(R.id.etxresidencytype);
        etxtravelmode = view.findViewById(R.id.etxtravelmode);
        etxmedicalfacility = view.findViewById(R.id.etxmedicalfacility);
        etxworkengaged = view.findViewById(R.id.etxworkengaged);
        etxworkdesignation = view.findViewById(R.id.etxworkdesignation);
        etxpoliticalsituation = view.findViewById(R.id.etxpoliticalsituation);

        chkboxtermscondition = view.findViewById(R.id.chkboxtermscondition);


        spinnerPolicy = view.findViewById(R.id.spinnerPolicy);
        spinnerCountry = view.findViewById(R.id.spinnerCountry);
        spinnertinissurcountry = view.findViewById(R.id.spinnertinissurcountry);
        spinnerCountryofBirth = view.findViewById(R.id.spinnerCountryofBirth);
        linearTaxResident = view.findViewById(R.id.linearTaxResident);
        linearoutsidecountry = view.findViewById(R.id.linearoutsidecountry);
        Button btn_proceed = view.findViewById(R.id.btn_proceed);
        btn_RegisterINtoNRI = view.findViewById(R.id.btn_RegisterINtoNRI);
        btn_RegisterNRItoIN = view.findViewById(R.id.btn_RegisterNRItoIN);
        linearFatcaForm = view.findViewById(R.id.linearFatcaForm);


        relativeNRItoIN = view.findViewById(R.id.relativeNRItoIN);
        relativeINtoNRI = view.findViewById(R.id.relativeINtoNRI);


        // All four groups report to onCheckedChanged, which stores the checked button's label and
        // shows or hides the matching sections.
        RadioGroup radiogroupusperson = (RadioGroup) view.findViewById(R.id.radiogroupusperson);
        RadioGroup radiogroupresidentoutside = (RadioGroup) view.findViewById(R.id.radiogroupresidentoutside);
        RadioGroup radiogrouptaxresidence = (RadioGroup) view.findViewById(R.id.radiogrouptaxresidence);
        RadioGroup radiogrouptravelresideabroad = (RadioGroup) view.findViewById(R.id.radiogrouptravelresideabroad);

        radiogroupusperson.setOnCheckedChangeListener(this);
        radiogroupresidentoutside.setOnCheckedChangeListener(this);
        radiogrouptaxresidence.setOnCheckedChangeListener(this);
        radiogrouptravelresideabroad.setOnCheckedChangeListener(this);


        btn_proceed.setOnClickListener(this);
        btn_RegisterINtoNRI.setOnClickListener(this);
        btn_RegisterNRItoIN.setOnClickListener(this);
        spinnerPolicy.setOnItemSelectedListener(this);
        spinnerCountry.setOnItemSelectedListener(this);
        spinnertinissurcountry.setOnItemSelectedListener(this);
        spinnerCountryofBirth.setOnItemSelectedListener(this);

        // This must run before mPolicyNumberList is read below, because it replaces the list. An
        // empty policy list there throws IndexOutOfBoundsException.
        setPolicyNumber();

        // A flag of "Y" shows the India-to-NRI panel with nationality "INDIAN"; any other value
        // shows the NRI-to-India panel with "NRI".
        if (NRIVALUE.equals("Y")) {
            relativeINtoNRI.setVisibility(View.VISIBLE);
            etxNationality.setText("INDIAN");

        } else {
            relativeNRItoIN.setVisibility(View.VISIBLE);
            etxNationality.setText("NRI");

        }

        mProfileName = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "profile_name");
        etxCustomerName.setText(mProfileName);

        HashMap<String, String> nriCheckValue = new HashMap<>();
        nriCheckValue.put("p_user_id", userid);
        // Uses the first real policy for the request. Example: ["Select Policy", "P1", "P2"] gives
        // "P1", and ["P1"] gives "P1". If the list is only the prompt, the prompt itself is sent.
        nriCheckValue.put("p_policy_no", mPolicyNumberList.size() > 1 && mPolicyNumberList.get(0).equals(getResources().getString(R.string.select_policy))
                ? mPolicyNumberList.get(1) : mPolicyNumberList.get(0));
        nriCheckValue.put("p_application", "ANDROID");

        // Added before the request goes out so the prompts end up ahead of the country names that
        // the reply appends.
        countries.add("**Select Country**");
        tinCountries.add("**Select Country**");
        countryofbirth.add("**Select Country of Birth**");

        // The declaration text includes today's date from Utility, fixed when the screen is built.
        String sClickableText = "I hereby declare that the above answers and statement are true and complete and agree that this questionarie together with the proposal dated " + Utility.getCurrentDatenewFormat() + " shall form part of the contract between me and the company.";
        chkboxtermscondition.setText(sClickableText);

        // The reply comes back through onRequestComplete with service 67.
        PostLoginAPIManager.getInstants().callNRICHECK(mContext, nriCheckValue, tokenValue, this, 67);

    }

    /**
     * Checks run in a fixed order: a policy is chosen, the device is online, the shared mandatory
     * fields and radio answers are filled, and the terms box is ticked. Next come the tax and
     * outside-country sections, but only if visible. Then the request model is built and the next
     * fragment opened. The first failing check shows its own dialog and stops.
     */
    private void setDatatoModel() {
        if (spinnerPolicy.getSelectedItemPosition() != 0) {
            if (ConnectionChecker.getInstance().isConnected(mContext)) {


                // COB and presentlyresideortravel start as "" and are compared directly; the radio
                // fields start null and go through TextUtils.isEmpty.
                if (!TextUtils.isEmpty(etxCustomerName.getText()) && !TextUtils.isEmpty(etxNationality.getText())
                        && !TextUtils.isEmpty(usPerson) && !TextUtils.isEmpty(countryOutside) && !TextUtils.isEmpty(taxResidence)
                        && !COB.equals("") && !TextUtils.isEmpty(etxcountryInvolved.getText()) &&
                        !TextUtils.isEmpty(etxcountryCityname.getText()) && !TextUtils.isEmpty(etxothercityname.getText())
                        && !TextUtils.isEmpty(etxresidencytype.getText()) && !TextUtils.isEmpty(etxtravelmode.getText())
                        && !TextUtils.isEmpty(etxmedicalfacility.getText()) && !TextUtils.isEmpty(etxworkengaged.getText()) && !TextUtils.isEmpty(etxworkdesignation.getText())
                        && !TextUtils.isEmpty(etxpoliticalsituation.getText()) && !TextUtils.isEmpty(chkboxtermscondition.getText())
                        && !presentlyresideortravel.equals("")
                ) {

                    if (chkboxtermscondition.isChecked()) {
                        // isShown is true only while the section and its parents are visible, and
                        // the tax-residence radio answer toggles this section.
                        if (linearTaxResident.isShown()) {

                            if (TextUtils.isEmpty(etxTIN.getText()) || tincountry.equals("")) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("All fields are mandatory...", getActivity());
                                return;
                            } else if (etxTIN.length() < 10) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("TIN should be of 10 digits", getActivity());
                                return;
                            }

                        }

                        // Street, city, region and country are needed only while the
                        // outside-country section is shown, which the residency answer controls.
                        if (linearoutsidecountry.isShown()) {

                            if (nameofCountry.equals("") || TextUtils.isEmpty(etxStreetAddress.getText())
                                    || TextUtils.isEmpty(etxCity.getText()) || TextUtils.isEmpty(etxstateprovinceregion.getText())) {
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
                        // The tagging flag is always "NRI" here, whichever panel the NRI flag
                        // showed.
                        fatcaRequestModel.setP_fatca_tagging_flag("NRI");

                        // The foreign-stay answers go into stringval1 to stringval10 in form
                        // order, starting with the reside-or-travel radio label.
                        StringVal20Model fornobjModel = new StringVal20Model();
                        fornobjModel.setStringval1(presentlyresideortravel);
                        fornobjModel.setStringval2(etxcountryInvolved.getText().toString());
                        fornobjModel.setStringval3(etxcountryCityname.getText().toString());
                        fornobjModel.setStringval4(etxothercityname.getText().toString());
                        fornobjModel.setStringval5(etxresidencytype.getText().toString());
                        fornobjModel.setStringval6(etxtravelmode.getText().toString());
                        fornobjModel.setStringval7(etxmedicalfacility.getText().toString());
                        fornobjModel.setStringval8(etxworkengaged.getText().toString());
                        fornobjModel.setStringval9(etxworkdesignation.getText().toString());
                        fornobjModel.setStringval10(etxpoliticalsituation.getText().toString());
                        fatcaRequestModel.setP_foregin_obj(fornobjModel);

                        // Parts are joined with ", ", and the second address line is left out when
                        // empty. Example: "12 Main St", "", "Dubai", "Dubai" gives "12 Main St,
                        // Dubai, Dubai"; with "Apt 4" it gives "12 Main St, Apt 4, Dubai, Dubai".
                        if (!TextUtils.isEmpty(etxAddressline2.getText())) {
                            address = etxStreetAddress.getText().toString() + ", " + etxAddressline2.getText().toString() + ", " + etxCity.getText().toString() + ", " + etxstateprovinceregion.getText().toString();
                        } else {
                            address = etxStreetAddress.getText().toString() + ", " + etxCity.getText().toString() + ", " + etxstateprovinceregion.getText().toString();
                        }

                        fatcaRequestModel.setP_address(address);
                        fatcaRequestModel.setP_tax_residence(taxResidence);

                        // TIN and TIN country are copied even when the tax section is hidden, so
                        // they may be empty strings.
                        try {
                            fatcaRequestModel.setP_doc_tin_name(etxTIN.getText().toString());
                            fatcaRequestModel.setP_tin_country(tincountry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fatcaRequestModel", fatcaRequestModel);

                        // The hosting activity must be a PostLoginMainActivity, or this cast
                        // throws ClassCastException.
                        FragmentTransaction fragmentTransaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment details = new FatcaDocumentChooserFragment();
                        details.setArguments(bundle);
                        // The next screen is added over this one rather than replacing it, and the
                        // back-stack entry lets Back return to this filled-in form.
                        fragmentTransaction.add(R.id.container, details, "FATCADocumentChooser");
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
     * Replaces the list reference, so later reads of mPolicyNumberList see the active policies
     * bound to the spinner.
     */
    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getActivePolicyNumberList(getActivity());
        policyNumberAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
        spinnerPolicy.setAdapter(policyNumberAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id1) {

        // The checked id is looked up in the fragment's root view to read the chosen button's
        // label.
        RadioButton radioButton1 = (RadioButton) view.findViewById(id1);

        if (radioGroup.getId() == R.id.radiogroupusperson) {
            usPerson = radioButton1.getText().toString();
        } else if (radioGroup.getId() == R.id.radiogroupresidentoutside) {
            // Any label other than "No" shows the outside-country section, and the label is stored
            // as the answer either way.
            if (radioButton1.getText().equals("No")) {
                linearoutsidecountry.setVisibility(View.GONE);
            } else {
                linearoutsidecountry.setVisibility(View.VISIBLE);
            }
            countryOutside = radioButton1.getText().toString();
        } else if (radioGroup.getId() == R.id.radiogrouptaxresidence) {
            // Only "Yes" shows the tax section and only "No" hides it; any other label leaves its
            // visibility as it was.
            if (radioButton1.getText().equals("No")) {
                linearTaxResident.setVisibility(View.GONE);
            } else if (radioButton1.getText().equals("Yes")) {
                linearTaxResident.setVisibility(View.VISIBLE);
            }

            taxResidence = radioButton1.getText().toString();
        } else if (radioGroup.getId() == R.id.radiogrouptravelresideabroad) {
            presentlyresideortravel = radioButton1.getText().toString();
        }
    }


}
