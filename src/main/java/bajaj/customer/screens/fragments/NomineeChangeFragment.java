/*
 * Fragment that lets a logged-in user pick one of their active policies, fetches that policy's
 * existing nominees and relation options, lists the nominees, and passes both lists to
 * NomineeUpdateFragment when the change button is pressed. onCreateView inflates the layout and
 * calls initUI, which wires the listeners and fills the spinner. Picking a spinner entry resets
 * the lists and, unless the entry is the select_policy text, sends the nominee request with
 * request code 35. onRequestComplete stores the returned lists and binds the adapter. The click
 * handler relies on those shared fields, so a click before a successful response finds them empty.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.NomineeChangeAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.NomineeDetailsModel;
import bajaj.customer.screens.model.RelationDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingNomineeResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class NomineeChangeFragment extends BaseFragment implements
		View.OnClickListener, ServiceCallBack,
		NomineeChangeAdapter.OnItemClickListener,
		AdapterView.OnItemSelectedListener {

	View mView;
	Context mContext;
	Button btnChangeNominee;
	Spinner spPolicyNumber;
	private RecyclerView recyclerView;
	String mPolicyNumber, tokenValue;

	/**
	 * Holds the nominees for the selected policy, replaced by the service response; onClick treats
	 * an empty list as no policy loaded yet.
	 */
	ArrayList<NomineeDetailsModel> mNomineeDetailsModel = new ArrayList<>();
	ArrayList<RelationDetailsModel> mNomineeRelationModel = new ArrayList<>();
	ArrayList<String> mPolicyNumberList = new ArrayList<>();

	private void initUI() {
		recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
		btnChangeNominee = (Button) mView.findViewById(R.id.btn_change_nominee);
		spPolicyNumber.setOnItemSelectedListener(this);

		/**
		 * Button onclick methodes.
		 */
		btnChangeNominee.setOnClickListener(this);

		// Clear all available array lists.

		mNomineeDetailsModel.clear();
		mNomineeRelationModel.clear();

		setPolicyNumber();
	}

	/**
	 * Bind policy number Spinner.
	 */
	private void setPolicyNumber() {
		// The field is replaced here, and onItemSelected indexes this same list by spinner
		// position, so the adapter and the field must stay in step.
		mPolicyNumberList = Utility.getActivePolicyNumberList(getActivity());
		CustomArrayAdapter cat = new CustomArrayAdapter(getActivity(),
				mPolicyNumberList);
		spPolicyNumber.setAdapter(cat);
	}

	/*
	 * Call nominee details Service.
	 */

	public void callNomineeDetailsService() {

		// The token is reread from preferences on every call and sent with the request.
		tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(
				getActivity(), "SharedLoginTokenKey");

		NomineeDetailsRequestModel requestModel = new NomineeDetailsRequestModel();
		requestModel.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(), "SharedUserId"));
		requestModel.setP_policy_no(mPolicyNumber);
		requestModel.setP_application("ANDROID");

		// When offline, only an alert is shown and no request is sent, so no nominee list is
		// loaded for this policy.
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			// Request code 35 is the only code onRequestComplete acts on.
			PostLoginAPIManager.getInstants().callNomineeDetails(getActivity(),
					requestModel, tokenValue, this, 35);
		} else {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog(
					getString(R.string.no_internet_connection), mContext);
		}
	}

	/**
	 * Checks that no nominee entry reports that nomination is not allowed
	 * because the life assured is a minor.
	 */

	public boolean isValid() {

		// Returns false at the first entry whose second value matches the minor message, otherwise
		// true; an empty list also yields true, so onClick checks emptiness first.
		boolean isValid = false;

		for (int i = 0; i < mNomineeDetailsModel.size(); i++) {

			if (mNomineeDetailsModel.get(i).getStringval2()
					.equals("Nomination not allowed as Life Assured is Minor")) {

				return isValid;
			}
		}
		return isValid = true;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mContext is used for dialogs and is cast in onClick, so the host activity must be a
		// PostLoginMainActivity.
		this.mContext = context;
	}

	/**
	 * Handles clicks.
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.btn_change_nominee:

				// An empty list means no successful response has arrived for the current
				// selection, for example right after a new policy is picked.
				if (!mNomineeDetailsModel.isEmpty()) {
					if (isValid()) {

						/**
						 * Analytics.
						 */
						Utility.trackAnalytic(mContext, new String[]{"NomineeChangeFragment",
								spPolicyNumber.getSelectedItem().toString()});

						FragmentTransaction ft = ((PostLoginMainActivity) mContext)
								.getSupportFragmentManager().beginTransaction();

						Fragment fragment = new NomineeUpdateFragment();
						Bundle args = new Bundle();

						// Both lists and the selected policy text travel to NomineeUpdateFragment
						// as arguments under these keys.
						args.putSerializable("key_id", mNomineeDetailsModel);
						args.putSerializable("key_nominee_relation", mNomineeRelationModel);
						args.putString("key_policy_number_frag", spPolicyNumber.getSelectedItem().toString());
						fragment.setArguments(args);

						ft.replace(R.id.container, fragment, "NomineeUpdateFragment");
						ft.addToBackStack(null);
						ft.commit();

						// Reset the policy spinner.
						mPolicyNumberList.clear();
						// Rebuilds the spinner from Utility, so the list cleared just above is
						// swapped for a fresh one.
						setPolicyNumber();
					} else {
						AppDialogError.getDialog();
						AppDialogError.showAlertDialog("Nomination not allowed as Life Assured is Minor", getActivity());
					}
				} else {
					// The dialog cannot be cancelled by tapping outside, so the user must press
					// Ok.
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
					builder.setMessage("Please select policy first...");
					builder.setCancelable(false);
					builder.setPositiveButton("Ok", (d, id) -> {
						d.dismiss();
					});

					androidx.appcompat.app.AlertDialog alert = builder.create();
					alert.setTitle("Alert?");
					alert.show();
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_nominee_change, container, false);
		initUI();

		return mView;
	}

	/**
	 * Nothing happens on a failed request, so the lists stay as onItemSelected left them and no
	 * message appears.
	 */
	@Override
	public void onError(String message, int requestCode) {

	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i,
							   long id) {
		Spinner spinner = (Spinner) adapterView;

		switch (spinner.getId()) {

			case R.id.sp_policy:

				// Position i indexes mPolicyNumberList, the list bound in setPolicyNumber.
				mPolicyNumber = mPolicyNumberList.get(i);
				// New empty lists drop the previous policy's data, so until the response arrives
				// onClick shows the select-policy prompt.
				mNomineeDetailsModel = new ArrayList<>();
				mNomineeRelationModel = new ArrayList<>();
				if (!mPolicyNumber
						.trim()
						.equals(getResources().getString(R.string.select_policy))) {

					callNomineeDetailsService();
				}
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void onRequestCancel(String message, int requestCode) {

	}

	/**
	 * List service call back method.
	 *
	 * @param responceObj
	 */
	@Override
	public void onRequestComplete(Object responceObj, int requestCode) {

		RetroUtils.printResDetails(responceObj);

		// Other request codes are ignored after logging.
		if (requestCode == 35) {

			ExistingNomineeResponseModel nomineeDetailsResponse = (ExistingNomineeResponseModel) responceObj;

			// Only the exact error code SUCCESS loads data; any other code shows the server
			// message and leaves the lists empty.
			if (nomineeDetailsResponse.getErrorCode().equals("SUCCESS")) {

				mNomineeDetailsModel.clear();
				mNomineeRelationModel.clear();

				// The fields now refer to the response lists, which onClick later checks and
				// passes on.
				mNomineeDetailsModel = nomineeDetailsResponse.getP_ben_dtls();
				mNomineeRelationModel = nomineeDetailsResponse.getP_relation_dtls();

				// The adapter gets the response nominee list directly, the same list now held in
				// mNomineeDetailsModel.
				NomineeChangeAdapter adapter = new NomineeChangeAdapter(getActivity(),
						nomineeDetailsResponse.getP_ben_dtls(), this, this);
				recyclerView.setAdapter(adapter);

			} else {
				AppDialogError.getDialog();
				AppDialogError.showAlertDialog(nomineeDetailsResponse.getMessage(), mContext);
			}
		}
	}
}
