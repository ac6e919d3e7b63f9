/*
 * Shows a grid of eleven service shortcuts and maps each tap to a post-login screen. onAttach
 * stores the Context, and onCreateView inflates the layout and calls initUI. initUI builds the
 * item list, hands it to NriItemAdapter together with this fragment as the item-click listener,
 * and attaches the adapter. onItemClick then picks the target by item position, so the order in
 * which initUI adds items and the case order in onItemClick must stay in step. Most targets start
 * PostLoginMainActivity with a key_fragment string, and some add extra values.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.NriItemAdapter;
import bajaj.customer.screens.model.NriItemModel;
import bajaj.customer.screens.utilities.AppLogs;

import java.util.ArrayList;

public class NRIFragment extends BaseFragment implements View.OnClickListener, NriItemAdapter.OnItemClickListener {

    private View mView;
    private Context mContext;
    /**
     * Belongs to the fragment instance rather than the view, so it survives view recreation.
     * initUI clears it and refills it every time, and the order of its items defines which
     * position leads to which screen.
     */
    ArrayList<NriItemModel> nriItemModelArrayList = new ArrayList<NriItemModel>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_nri, container, false);

        initUI();

        return mView;
    }

    /**
     * Required by View.OnClickListener but empty; taps on grid items arrive through onItemClick
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    void initUI() {

        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerNRI);
        // Lays the items out in three vertical columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the list reference and this fragment as its click listener before the
        // list is filled; setAdapter is called only after all eleven items have been added.
        RecyclerView.Adapter adapter = new NriItemAdapter(mContext, nriItemModelArrayList, this);

        // The view can be recreated while the fragment instance is kept
        nriItemModelArrayList.clear();

        // Every item gets a title, the same "tag" value and an icon loaded through the hosting
        // activity's resources. getActivity() is non-null here because onCreateView only runs
        // while the fragment is attached.
        NriItemModel nriItemModel1 = new NriItemModel("My Statements", "tag", getActivity().getResources().getDrawable(R.drawable.ic_nri_statement_orange));
        nriItemModelArrayList.add(nriItemModel1);

        NriItemModel nriItemModel2 = new NriItemModel("Fund Switch", "tag", getActivity().getResources().getDrawable(R.drawable.ic_fund_switch));
        nriItemModelArrayList.add(nriItemModel2);

        NriItemModel nriItemModel3 = new NriItemModel("Submit COE", "tag", getActivity().getResources().getDrawable(R.drawable.ic_it_premium_paid_certificate_orange));
        nriItemModelArrayList.add(nriItemModel3);

        NriItemModel nriItemModel4 = new NriItemModel("Update Contact Details", "tag", getActivity().getResources().getDrawable(R.drawable.ic_contact_no_orange_new));
        nriItemModelArrayList.add(nriItemModel4);

        NriItemModel nriItemModel5 = new NriItemModel("Update PAN", "tag", getActivity().getResources().getDrawable(R.drawable.ic_pan_cards_orange));
        nriItemModelArrayList.add(nriItemModel5);

        NriItemModel nriItemModel6 = new NriItemModel("Nominee Change", "tag", getActivity().getResources().getDrawable(R.drawable.ic_nominee_orange));
        nriItemModelArrayList.add(nriItemModel6);

        NriItemModel nriItemModel7 = new NriItemModel("Change Frequency", "tag", getActivity().getResources().getDrawable(R.drawable.ic_frequency_orange));
        nriItemModelArrayList.add(nriItemModel7);

        NriItemModel nriItemModel8 = new NriItemModel("Premium Redirection", "tag", getActivity().getResources().getDrawable(R.drawable.ic_premium_redirection_orange));
        nriItemModelArrayList.add(nriItemModel8);

        NriItemModel nriItemModel9 = new NriItemModel("Change Address", "tag", getActivity().getResources().getDrawable(R.drawable.ic_address_orange));
        nriItemModelArrayList.add(nriItemModel9);

        NriItemModel nriItemModel10 = new NriItemModel("Service Request Forms", "tag", getActivity().getResources().getDrawable(R.drawable.ic_service_request_form_orange));
        nriItemModelArrayList.add(nriItemModel10);

        NriItemModel nriItemModel11 = new NriItemModel("View Previous Requests", "tag", getActivity().getResources().getDrawable(R.drawable.ic_previous_request_orange));
        nriItemModelArrayList.add(nriItemModel11);


        recyclerView.setAdapter(adapter);
    }


    /**
     * Maps the tapped position to a screen by index, so reordering the items in initUI means
     * reordering these cases as well. Positions 0 to 10 each start PostLoginMainActivity with a
     * key_fragment string; for example, position 1 ("Fund Switch") sends FundSwitchingFragment.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "EStatementFragment"));
                break;
            case 1:
                // Also passes key_fund_policy with the value "N" next to the fragment name.
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "FundSwitchingFragment").putExtra("key_fund_policy", "N"));
                break;
            case 2:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "COEFragment"));
                break;
            case 3:
                // Positions 3, 4 and 8 all open MyProfileFragment and differ only in the
                // profileType string resource. Each also passes the static
                // DashboardActivity.ProfileName, read at the moment of the tap.
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "MyProfileFragment").putExtra("key_profile_name", DashboardActivity.ProfileName).putExtra("profileType", getResources().getString(R.string.contact_details)));
                break;
            case 4:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "MyProfileFragment").putExtra("key_profile_name", DashboardActivity.ProfileName).putExtra("profileType", getResources().getString(R.string.pan_aadhaar_details)));
                break;
            case 5:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "NomineeChangeFragment"));
                break;
            case 6:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "changefrequencyFragment"));
                break;
            case 7:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "FundApportionmentFragment"));
                break;
            case 8:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "MyProfileFragment").putExtra("key_profile_name", DashboardActivity.ProfileName).putExtra("profileType", getResources().getString(R.string.address_details)));
                break;
            case 9:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "ServiceRequestFragment"));
                break;
            case 10:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "ViewPreviousRequestFragment"));
                break;
            case 11:
                // Builds a dialog that cannot be dismissed by back or outside touch, so the user
                // has to pick a button. Each button only writes a log entry, and the dialog closes
                // on either tap.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Please select Yes or No.");
                builder.setCancelable(false);

                builder.setPositiveButton(
                        "YES",
                        (dialog, id) -> {
                            AppLogs.e("YESCLICKED","YESCLICKED");
                        });

                builder.setNegativeButton(
                        "NO",
                        (dialog, id) -> {
                            AppLogs.e("NOCLICKED","NOCLICKED");
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("Are you NRI?");
                alertDialog.show();
                break;
            // Any other position is ignored.
            default:
                break;
        }

    }
}
