/*
 * Shows a list of earlier requests passed in through the fragment arguments, and handles two
 * service replies. Service code 33 starts a background PDF download, and code 34 shows the first
 * message from a cancel reply. The download task probes the URL from the reply, then saves a PDF
 * whose address is built from the static requestID into a new file under the "Request Form"
 * folder. A progress bar covers the work, and a dialog reports the result.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.ViewPreviousRequestAdapter;
import bajaj.customer.screens.model.FundUpdateSMSBaseModel;
import bajaj.customer.screens.model.RequestSearchListModel;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundUpdateSMSResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;
import bajaj.customer.screens.utilities.FileDownloader;
import bajaj.customer.screens.utilities.Utility;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ViewRequestListFragment extends BaseFragment  implements View.OnClickListener,ViewPreviousRequestAdapter.OnItemClickListener,ServiceCallBack {

    /**
     * Set in onAttach, and used for the layout manager, the adapter, the dialogs and the download
     * task, so it must be set before onCreateView runs.
     */
    private Context mContext;
    private View mView;
    ArrayList<RequestSearchListModel> mRequestList;



    String tokenValue;
    Thread t;
    private RecyclerView recyclerView;
    private final String TAG = "ViewRequestListFragment";
    /**
     * Static, so the value is shared by every instance and outlives any one fragment. DownloadFile
     * reads it when it builds the file address, so getRequestId must run before a download starts.
     */
    static String requestID = "";

    /**
     * Holds the error entries from the last code 34 reply; each reply replaces the whole list.
     */
    ArrayList<FundUpdateSMSBaseModel> mCancelResponseList = new ArrayList<>();

    public ViewRequestListFragment() {
    }


    /**
     * Stores the id in the static field rather than returning it.
     */
    public static void getRequestId(String id){
        requestID = id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_view_request_list, container, false);

        initUI();

        return mView;
    }

    /**
     * The adapter is attached only when arguments exist; with none, the RecyclerView has a layout
     * manager but no adapter and shows nothing.
     */
    private void initUI() {

        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        if(getArguments()!=null){
            // The arguments must hold an ArrayList of RequestSearchListModel under
            // "key_prod_list"; the cast is unchecked, and the size log dereferences the result at
            // once.
            mRequestList = (ArrayList<RequestSearchListModel>) getArguments().getSerializable("key_prod_list");
            Log.v(TAG, "List Size : " + mRequestList.size());

            ViewPreviousRequestAdapter adapter = new ViewPreviousRequestAdapter(mContext,mRequestList,this,this);
            recyclerView.setAdapter(adapter);
        }


    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }




    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Each reply is printed first, then dispatched on the service code given when the request was
     * made; other codes are ignored.
     */
    @Override
    public void onRequestComplete(Object response, int serviceCode) {
        RetroUtils.printResDetails(response);

        switch (serviceCode){
            case 33:
                DownloadFormResponseModel downloadPdfFormResponseModel = (DownloadFormResponseModel)response;

                // The exact, case-sensitive text "SUCCESS" starts the download; anything else
                // shows the reply's message.
                if(downloadPdfFormResponseModel.getErrorCode().equals("SUCCESS")){

                    // Passes the probe URL as strings[0] and a fresh name with ".pdf" appended as
                    // strings[1].
                    new DownloadFile().execute(downloadPdfFormResponseModel.getP_url(), Utility.getNewFileName() + ".pdf");

                }else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(downloadPdfFormResponseModel.getMessage(), mContext);
                }

                break;

            case 34:
                // Any failure here, such as a wrong response type or an empty error list (get(0)
                // throws), is only printed, so no dialog appears.
                try{
                FundUpdateSMSResponseModel responseModel = (FundUpdateSMSResponseModel) response;
                mCancelResponseList.clear();
                // The clear runs on the old list object before the field is pointed at the reply's
                // list.
                mCancelResponseList = responseModel.getWeo_p_error();
                AppDialogInfo.getDialog();
                // Only the first entry's text is shown; the "" + turns a null text into the word
                // "null".
                AppDialogInfo.showAlertDialog(""+mCancelResponseList.get(0).getErrText(),getActivity());
            }catch (Exception e){
                e.printStackTrace();
            }
                break;
        }
    }



    @Override
    public void onRequestCancel(String message, int serviceCode) {

    }

    @Override
    public void onError(String message, int serviceCode) {

    }


    ////--------------------------------- For Request Form Download PDF -----------------------------------------------
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs those two in order,
         * so the final value is seen. It starts false.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppProgressBar.showProgress(mContext);

        }

        @Override
        protected Void doInBackground(String... strings) {

            // Declared outside the try so that finally can disconnect it on every path.
            HttpURLConnection c = null;
            try {
                URL url = new URL(strings[0]);
                c = (HttpURLConnection) url.openConnection();
                c.connect();
                System.out.print(c.getResponseMessage());
                // This compares the reason phrase, not the status code, so the download runs only
                // when it reads exactly "OK". The probed URL decides only whether to continue; any
                // other reply counts as a failed download.
                if (c.getResponseMessage().equals("OK")) {

                    // The address comes from the static requestID; strings[0] serves only as the
                    // probe.
                    String fileUrl ="https://portal.example/CustomerPortal/FundSwitchPdf/"+requestID+".pdf";


                    String fileName = strings[1];


                    // Despite its name, this is the target file inside the folder, named from
                    // strings[1].
                    File folder = new File(Utility.getPathOfFolder("Request Form"), fileName);

                    try {
                        // An IOException here is only printed, and the download is still attempted
                        // into the same path.
                        folder.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The flag is the inverse of the downloader's result, so a false return counts
                    // as a failure.
                    failed = !FileDownloader.downloadFile(fileUrl, folder);
                } else {
                    failed = true;
                }
            } catch (IOException e) {
                // A malformed URL is also an IOException, so a bad strings[0] ends up here as a
                // failure too.
                System.err.println("Error creating HTTP connection");
                e.printStackTrace();
                failed = true;
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the main thread after doInBackground returns, perhaps after the user
            // has left the screen, so only the activity context is used. The progress bar is
            // always dismissed; a failed download shows an error instead of the completion dialog.
            AppProgressBar.cancelProgress();
            if (failed) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Unable to download the file. Please try again.", mContext);
                return;
            }
            // Reached only on success; the completion text comes from the file_download string
            // resource.
            AppLogs.d("Download complete", "----------");
            AppDialogInfo.getDialog();
            AppDialogInfo.showAlertDialog(mContext.getString(R.string.file_download), mContext);
        }

    }
    //----------------------------------------------------------------------------------
}
