/*
 * Shows a two-row selector above a frame and swaps a child fragment into that frame to match the
 * chosen row. onCreateView inflates the layout, and initUI wires both rows to onClick and commits
 * the first row's child, so that content appears before any tap. Each tap goes through
 * selectebleRow, which restyles both rows in one pass and replaces the frame's child with a new
 * fragment instance under the tag kept in FRAG_TAG.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;

public class DownloadStatement extends BaseFragment implements View.OnClickListener {

    ImageView imgtermplan;
    ImageView imgCoin;

    View mView;
    TableRow table_acc_stmt,table_it_certi;
    TextView txtAccStmnt, txtItCerti;
    FrameLayout frameContainer;

            Context mContext;

    FragmentTransaction fragmentTransaction;
    Fragment fragment = null;
    /**
     * Static, so every instance shares one value: it holds the tag of whichever child was placed
     * last by any instance, and it is set before each replace.
     */
    public static String FRAG_TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_download_statement, container, false);
         initUI();
        return mView;
    }

    void initUI() {
        table_acc_stmt = (TableRow) mView.findViewById(R.id.table_acc_stmt);
        table_it_certi = (TableRow) mView.findViewById(R.id.table_it_certi);
        txtAccStmnt = (TextView) mView.findViewById(R.id.txtAccStmnt);
        txtItCerti = (TextView) mView.findViewById(R.id.txtItCerti);
        imgtermplan = (ImageView) mView.findViewById(R.id.imgtermplan);
        imgCoin = (ImageView) mView.findViewById(R.id.imgCoin);
        frameContainer = (FrameLayout) mView.findViewById(R.id.frameContainer);

        table_acc_stmt.setOnClickListener(this);
        table_it_certi.setOnClickListener(this);

        // The child fragment manager keeps the swapped fragments inside this fragment. Because
        // initUI runs from onCreateView, each recreation of the view commits a fresh default
        // child.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        FRAG_TAG = "ASPreLoginFragment";
        fragment = new ASPreLoginFragment();
        fragmentTransaction.replace(R.id.frameContainer, fragment, FRAG_TAG);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the two rows register this listener, so any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.table_acc_stmt:
                selectebleRow(true);
                break;
            case R.id.table_it_certi:
                selectebleRow(false);
                break;
        }
    }


    /**
     * true selects the first row and false the second. Both branches set every style value for
     * both rows, so the result does not depend on which row was selected before. A new transaction
     * is begun on each call because a committed transaction cannot be committed again.
     */
    void selectebleRow(boolean falg) {

        fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (falg) {
            table_acc_stmt.setBackground(getResources().getDrawable(R.drawable.rect_box_blue));
            table_it_certi.setBackground(getResources().getDrawable(R.drawable.rect_box));
            // Padding is set after setBackground, since a new background drawable can change the
            // view's padding.
            table_acc_stmt.setPadding(10, 10, 10, 10);
            table_it_certi.setPadding(10, 10, 10, 10);
            txtAccStmnt.setPadding(10, 10, 10, 10);
            txtItCerti.setPadding(10, 10, 10, 10);
            txtAccStmnt.setTextColor(getResources().getColor(R.color.white));
            txtItCerti.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgtermplan.setImageResource(R.drawable.termplan);
            imgCoin.setImageResource(R.drawable.bluecoin);

            FRAG_TAG = "ASPreLoginFragment";
            fragment = new ASPreLoginFragment();
            // replace removes whatever child sits in frameContainer, so tapping the same row again
            // rebuilds that child from scratch instead of keeping its state.
            fragmentTransaction.replace(R.id.frameContainer, fragment, FRAG_TAG);
            fragmentTransaction.commit();

        } else {
            table_acc_stmt.setBackground(getResources().getDrawable(R.drawable.rect_box));
            table_it_certi.setBackground(getResources().getDrawable(R.drawable.rect_box_blue));
            table_acc_stmt.setPadding(10, 10, 10, 10);
            table_it_certi.setPadding(10, 10, 10, 10);
            txtAccStmnt.setPadding(10, 10, 10, 10);
            txtItCerti.setPadding(10, 10, 10, 10);
            txtAccStmnt.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtItCerti.setTextColor(getResources().getColor(R.color.white));
            imgtermplan.setImageResource(R.drawable.termplanblue);
            imgCoin.setImageResource(R.drawable.whitecoin);

            FRAG_TAG = "ITCertificateFragment";
            fragment = new ITCertificateFragment();
            fragmentTransaction.replace(R.id.frameContainer, fragment, FRAG_TAG);
            fragmentTransaction.commit();

        }
    }

    /**
     * Stores the host context once the fragment is attached, which happens before onCreateView
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
