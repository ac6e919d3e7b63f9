/*
 * Lets a user pick one of their policies, then a form type and a language fetched for that policy,
 * and then either open the form's download link or have it emailed. Choosing a policy in the first
 * spinner sends request 30, and its response fills the form-type and language spinners. The
 * download and email buttons first validate the spinners and then both send request 31. The shared
 * field mButtonFlag tells onRequestComplete which of the two actions to finish. The selections are
 * kept in mPolicyNumber, mFormType and mLanguage, which feed every request body.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.FormDetailsModel;
import bajaj.customer.screens.model.LanguageDetailsModel;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadFormRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ServiceRequestFormResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.FileDownloader;
import bajaj.customer.screens.utilities.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own click listener, spinner listener and network callback, so every UI event and
 * response comes back through the overridden methods below and is routed by view id or request
 * code.
 */
public class ServiceRequestFormFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {
    private Context mContext;
    private View mView;
    Spinner spPolicy, spFormType, spLanguage;
    Button btnDownload, btnBrachLocator, btnEmail;
    String tokenValue;
    String mPolicyNumber = "";
    /**
     * Starts as English and is reset to English whenever the language spinner shows its
     * placeholder, so requests always carry a language name.
     */
    String mLanguage = "English";
    /**
     * Replaced by the list in a successful request-30 response and empty until then, so before
     * that the dependent spinners hold only their placeholder rows.
     */
    ArrayList<FormDetailsModel> mFormDetailsList = new ArrayList<>();
    ArrayList<LanguageDetailsModel> mLanguageDetailsList = new ArrayList<>();
    ArrayList<String> mFormTypeList = new ArrayList<>();
    ArrayList<String> mLanguageList = new ArrayList<>();
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    /**
     * Set to "DOWNLOAD" or "EMAIL" just before request 31 goes out. Both buttons share that
     * request code, so only this field tells the response handler whether to open the URL or show
     * the message.
     */
    String mButtonFlag = "";
    String mFormType = "";

    public ServiceRequestFormFragment() {

    }

    /**
     * Must run after onAttach has set mContext and after mView is inflated, since the adapters are
     * built with that context. The form-type and language spinners start with just their
     * placeholders (flag 0) until a policy is chosen.
     */
    private void initUI() {
        spPolicy = (Spinner) mView.findViewById(R.id.sp_policy);
        spFormType = (Spinner) mView.findViewById(R.id.sp_form_type);
        spLanguage = (Spinner) mView.findViewById(R.id.sp_language);
        btnDownload = (Button) mView.findViewById(R.id.btn_download);
        btnBrachLocator = (Button) mView.findViewById(R.id.btn_branch_locater);
        btnEmail = (Button) mView.findViewById(R.id.btn_email);
        btnDownload.setOnClickListener(this);
        btnBrachLocator.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        spPolicy.setOnItemSelectedListener(ServiceRequestFormFragment.this);
        spFormType.setOnItemSelectedListener(ServiceRequestFormFragment.this);
        spLanguage.setOnItemSelectedListener(ServiceRequestFormFragment.this);
        mPolicyNumberList.clear();
        mFormTypeList.clear();
        mLanguageList.clear();

        setPolicyNumber();
        setFormType(mFormDetailsList, 0);
        setLanguageType(mLanguageDetailsList, 0);
    }

    /**
     * Used for the "Assignment" form type: replaces the server's language choices with the
     * placeholder and English only.
     */
    private void setEnglishLanguage() {
        mLanguageList.clear();

        mLanguageList.add(getResources().getString(R.string.select_language));
        mLanguageList.add(getResources().getString(R.string.english));
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mLanguageList);
        spLanguage.setAdapter(customArrayAdapter);
    }

    /**
     * Always puts the placeholder first, so position 0 means nothing is chosen; server form names
     * are appended only when mFlag is 1. With two forms in a response the spinner shows three
     * rows, and position 1 maps to the first form because onItemSelected indexes this same list.
     */
    private void setFormType(ArrayList<FormDetailsModel> formDetailsModels, int mFlag) {
        mFormTypeList.clear();
        mFormTypeList.add(getResources().getString(R.string.select_form_type));
        if (mFlag == 1) {
            for (int i = 0; i < formDetailsModels.size(); i++) {
                mFormTypeList.add(formDetailsModels.get(i).getStringval1());
            }
        }
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mFormTypeList);
        spFormType.setAdapter(customArrayAdapter);
    }

    /**
     * Same layout as setFormType: the placeholder sits at position 0, and the server's languages
     * follow it only when mFlag is 1.
     */
    private void setLanguageType(ArrayList<LanguageDetailsModel> languageDetailsModels, int mFlag) {
        mLanguageList.clear();
        mLanguageList.add(getResources().getString(R.string.select_language));
        if (mFlag == 1) {
            for (int i = 0; i < languageDetailsModels.size(); i++) {
                mLanguageList.add(languageDetailsModels.get(i).getStringval1());
            }
        }
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mLanguageList);
        spLanguage.setAdapter(customArrayAdapter);
    }

    /**
     * Replaces the list object rather than filling it, so onItemSelected reads positions from
     * whatever list the utility returns. Its entries are compared against the select_policy string
     * to detect the placeholder.
     */
    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicy.setAdapter(customArrayAdapter);
    }

    /**
     * Builds the request from the current selections with flag DOWNLOAD, and the result arrives in
     * onRequestComplete under code 31. With no connection an error dialog is shown instead.
     */
    public void callDownloadForm() {
        mButtonFlag = "DOWNLOAD";
        DownloadFormRequestModel downloadFormRequestModel = new DownloadFormRequestModel();
        downloadFormRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        downloadFormRequestModel.setP_policy_no(mPolicyNumber);
        downloadFormRequestModel.setP_form_name(mFormType);
        downloadFormRequestModel.setP_language(mLanguage);
        downloadFormRequestModel.setP_flag("DOWNLOAD");
        downloadFormRequestModel.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callDownoadFormService(getActivity(), downloadFormRequestModel, tokenValue, this, 31);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Matches callDownloadForm except for the EMAIL flag; on success the response's message is
     * shown as information rather than a URL being opened.
     */
    public void callEmailForm() {
        mButtonFlag = "EMAIL";
        DownloadFormRequestModel downloadFormRequestModel = new DownloadFormRequestModel();
        downloadFormRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        downloadFormRequestModel.setP_policy_no(mPolicyNumber);
        downloadFormRequestModel.setP_form_name(mFormType);
        downloadFormRequestModel.setP_language(mLanguage);
        downloadFormRequestModel.setP_flag("EMAIL");
        downloadFormRequestModel.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callDownoadFormService(getActivity(), downloadFormRequestModel, tokenValue, this, 31);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }


    /**
     * Compares the policy and form-type spinners with their placeholder strings and stops at the
     * first failure with one error dialog. Language is not checked because mLanguage already falls
     * back to English.
     */
    public boolean isValid() {
        if (spPolicy.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select policy number to proceed.", mContext);
            return false;
        } else if (spFormType.getSelectedItem().toString().equals(getResources().getString(R.string.select_form_type))) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select Form Type to proceed.", mContext);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_service_request_form, container, false);
        initUI();
        return mView;
    }

    /**
     * Download and email both pass through isValid and record an analytics event with the chosen
     * policy before their request is sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                if (isValid()) {
                    Utility.trackAnalytic(mContext, new String[]{"Service Request Forms", mPolicyNumber});
                    callDownloadForm();
                }
                break;
            case R.id.btn_branch_locater:
                // Opens the branch locator page inside the app's web view activity, passing the
                // address under the "url" extra.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.insurer.example/branch-locator.jsp");
                startActivity(intent);
                break;
            case R.id.btn_email:
                if (isValid()) {
                    Utility.trackAnalytic(mContext, new String[]{"Service Request Forms", mPolicyNumber});
                    callEmailForm();
                }
                break;

        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.sp_policy:
                mPolicyNumber = mPolicyNumberList.get(position);
                // A real policy sends request 30 with the stored login token, which also stays in
                // tokenValue for the later download or email request. Choosing the placeholder
                // instead resets both dependent spinners to their placeholders.
                if (!mPolicyNumber.equals(getResources().getString(R.string.select_policy))) {
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                    PolicyNumberModel p_policyNumberRequest = new PolicyNumberModel();
                    p_policyNumberRequest.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                    p_policyNumberRequest.setP_policy_no(mPolicyNumberList.get(position));
                    p_policyNumberRequest.setP_application("ANDROID");
                    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                        PostLoginAPIManager.getInstants().callRequestFormService(getActivity(), p_policyNumberRequest, tokenValue, this, 30);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                } else {
                    setFormType(mFormDetailsList, 0);
                    setLanguageType(mLanguageDetailsList, 0);
                }
                break;
            case R.id.sp_form_type:
                mFormType = mFormTypeList.get(position);
                // The placeholder row leaves the language list untouched. Any real form rebuilds
                // the language spinner: English-only for "Assignment", otherwise the full list
                // from the last response.
                if (!mFormType.equals(getResources().getString(R.string.select_form_type))) {
                    AppLogs.e("assign", mFormType);
                    // Assignment forms are only offered in English
                    if (mFormType.equals("Assignment")) {
                        setEnglishLanguage();
                    } else
                        setLanguageType(mLanguageDetailsList, 1);

                }
                break;
            case R.id.sp_language:
                // The placeholder row counts as English, so a form requested without picking a
                // language is asked for in English.
                mLanguage = mLanguageList.get(position);
                if (mLanguage.equals(getResources().getString(R.string.select_language)))
                    mLanguage = "English";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        RetroUtils.printResDetails(response);
        switch (requestCode) {
            case 30:
                ServiceRequestFormResponseModel policyFormResponse = (ServiceRequestFormResponseModel) response;
                if (policyFormResponse.getErrorCode().equals("SUCCESS")) {
                    mFormDetailsList = policyFormResponse.getP_forms_dtls();
                    mLanguageDetailsList = policyFormResponse.getP_lang_dtls();
                    setFormType(mFormDetailsList, 1);
                    setLanguageType(mLanguageDetailsList, 1);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(policyFormResponse.getMessage(), mContext);
                }
                break;
            case 31:
                DownloadFormResponseModel downloadFormResponseModel = (DownloadFormResponseModel) response;
                if (downloadFormResponseModel.getErrorCode().equals("SUCCESS")) {
                    if (mButtonFlag.trim().equals("DOWNLOAD")) {
                        // Hands the response's URL to whichever app can view it.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadFormResponseModel.getP_url()));
                        mContext.startActivity(myIntent);
                        AppLogs.d("Download complete", "----------");
                    } else if (mButtonFlag.trim().equals("EMAIL")) {
                        AppDialogInfo.getDialog();
                        AppDialogInfo.showAlertDialog(downloadFormResponseModel.getMessage(), mContext);
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(downloadFormResponseModel.getMessage(), mContext);
                }
                break;
        }
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {

    }

    @Override
    public void onError(String message, int requestCode) {

    }


    /**
     * Downloads a file into the "Service Form" folder in the background and shows a progress
     * indicator meanwhile. It expects two arguments in order: the file URL, then the file name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written on the worker thread in doInBackground and read in onPostExecute after it
         * finishes, to choose between the error dialog and the success dialog.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppProgressBar.showProgress(mContext);
        }

        @Override
        protected Void doInBackground(String... url) {
            String fileUrl = url[0];
            String fileName = url[1];

            File myFolder = new File(Utility.getPathOfFolder("Service Form"), fileName);
            try {
                // A failure to create the empty file is only printed; the download below still
                // runs, and its own result decides the outcome.
                myFolder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            failed = !FileDownloader.downloadFile(fileUrl, myFolder);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            AppProgressBar.cancelProgress();
            if (failed) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Unable to download the file. Please try again.", mContext);
                return;
            }
            AppDialogInfo.getDialog();
            AppDialogInfo.showAlertDialog(mContext.getString(R.string.file_download), mContext);
        }
    }

}
