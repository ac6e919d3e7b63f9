/*
 * Builds an accordion of eight statement sections, each made of a clickable table row, an icon and
 * a collapsible body view. Tapping a row toggles its body with the collapse and expand height
 * animations. Opening one body calls hideAllLayout with that section's key, which closes every
 * other body, so at most one stays open. Each section's open or closed state is kept in its int
 * flag (0 open, 1 closed) and shown by its icon. Every section starts closed, and a statement type
 * passed in the fragment arguments can open the IT premium or fund value section straight away.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import bajaj.customer.screens.R;

public class EStatementFragmentList extends BaseFragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; initUI finds every child through it, so it must be
     * assigned before initUI runs.
     */
    View mView;

    private TableRow tblItPremiumCertificate, tblBonusStatment, tblAccountStatment,
            tblEPolicyBond, tblConsolidateITCertificate, tblFundValueStatment, tblAccountSummery, tbl_download_receipt;

    private ImageView button_it_pre_certificate, button_bonus_statment, button_account_statment,
            button_e_bonus, button_consolidiate_certif, button_fundvalue_statment, button_account_summery,
            button_download_receipt;

    /**
     * Per-section state: 0 means the body is open with the ic_black_orange icon, 1 means it is
     * closed with ic_plus_orange. Every assignment in this class writes one of these two values,
     * and onClick acts only on them.
     */
    int flagITPremium = 0, flagBonusStatment = 0, flagAccountStatment = 0,
            flagEPolicyBond = 0, flagConsoliITCertifi = 0, flagFundValueStatment = 0, flagAccountSummery = 0
            , flagdownloadrecipt = 0;


    //For Hide Fragment
    View flItPremCertificate, flBonus, flAccountStatment,
            flEPolicyBond, flConsoliITCertificate,
            flFundValueStatement, flAccountSummery, fl_download_receipt;

    String defaultFlag = "N";

    /**
     * Shrinks the view linearly from its last measured height toward zero, frame by frame, then
     * marks it GONE on the final frame so it stops taking space.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The final frame does not reset the height; visibility GONE alone takes the view
                // out of layout.
                if (interpolatedTime == 1)
                    view.setVisibility(View.GONE);
                else{
                    // Example: initialHeight 400 px at interpolatedTime 0.25 gives 400 - 100 = 300
                    // px.
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        // 1dp/ms
        anim.setDuration((int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

    /**
     * Grows a hidden view from about zero to its natural height, then hands its height back to
     * WRAP_CONTENT. The view must already have a parent, because the parent's width is read for
     * measuring.
     */
    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // Width available inside the parent's padding; it is 0 or less when the parent has not
        // been laid out yet.
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Measuring at exactly the parent's inner width makes wrapped content report its real
        // height; when that width is unknown the width is left unspecified. An unspecified height
        // yields the full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(parentWidth, 0),
                        parentWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Starting at 1 px instead of the full height stops the whole body from flashing in when
        // it becomes VISIBLE before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The final frame switches to WRAP_CONTENT so later content changes can resize the
                // body; earlier frames scale linearly, e.g. a 600 px target at 0.5 gives 300 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }
            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        // 1dp/ms
        anim.setDuration((int)(targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

    Context mContext;

    /**
     * Looks up rows, icons and bodies, wires the row clicks, closes every section, then opens a
     * section if the arguments ask for one.
     */
    private void initUI() {
        button_it_pre_certificate = mView.findViewById(R.id.button_it_pre_certificate);
        button_bonus_statment = mView.findViewById(R.id.button_bonus_statment);
        button_account_statment = mView.findViewById(R.id.button_account_statment);
        button_e_bonus = mView.findViewById(R.id.button_e_bonus);
        button_consolidiate_certif = mView.findViewById(R.id.button_consolidiate_certif);
        button_fundvalue_statment = mView.findViewById(R.id.button_fundvalue_statment);
        button_account_summery = mView.findViewById(R.id.button_account_summery);
        button_download_receipt = mView.findViewById(R.id.button_download_receipt);

        tblItPremiumCertificate = mView.findViewById(R.id.tbl_it_premi_paid_certificate);
        tblBonusStatment = mView.findViewById(R.id.tbl_bonus_statment);
        tblAccountStatment = mView.findViewById(R.id.tbl_account_statment);
        tblEPolicyBond = mView.findViewById(R.id.tbl_e_bonus);
        tblConsolidateITCertificate = mView.findViewById(R.id.tbl_consolidiate_it_certif);
        tblFundValueStatment = mView.findViewById(R.id.tbl_fundvalue_statment);
        tblAccountSummery = mView.findViewById(R.id.tbl_account_summery);
        tbl_download_receipt = mView.findViewById(R.id.tbl_download_receipt);

        // Listeners go on the rows, not the icons, so onClick switches on row ids.
        tbl_download_receipt.setOnClickListener(this);
        tblItPremiumCertificate.setOnClickListener(this);
        tblBonusStatment.setOnClickListener(this);
        tblAccountStatment.setOnClickListener(this);
        tblEPolicyBond.setOnClickListener(this);
        tblConsolidateITCertificate.setOnClickListener(this);
        tblFundValueStatment.setOnClickListener(this);
        tblAccountSummery.setOnClickListener(this);

        flItPremCertificate = mView.findViewById(R.id.fl_it_premi_paid_certificate);
        flBonus = mView.findViewById(R.id.fl_bonus_statment);
        flAccountStatment = mView.findViewById(R.id.fl_account_statment);
        flEPolicyBond = mView.findViewById(R.id.fl_e_bonus);
        flConsoliITCertificate = mView.findViewById(R.id.fl_consoliate_certificate);
        flFundValueStatement = mView.findViewById(R.id.fl_fundvalue_statment);
        flAccountSummery = mView.findViewById(R.id.fl_account_summery);
        fl_download_receipt = mView.findViewById(R.id.fl_download_receipt);

        // "HideAll" matches none of the section keys, so all eight bodies collapse, every flag
        // becomes 1 and every icon becomes the plus icon.
        hideAllLayout("HideAll");

        // get the arguments passed in the bundle
        if (getArguments() != null) {

            String bundleArgumentPolicy = getArguments().getString("key_statement_policy");

            String bundleArgumentStatement = getArguments().getString("key_statement_type");

            // Both argument keys must be present, but the policy value is only checked for null
            // here. A statement type that matches neither string resource leaves everything
            // closed.
            if (bundleArgumentPolicy != null && bundleArgumentStatement != null) {

                if (bundleArgumentStatement.equals(getResources().getString(R.string.it_pre_paid_certificate))) {
                    // Same order as the opening branch in onClick: expand first, then
                    // hideAllLayout with this key closes the rest. Its trailing
                    // hideAllCancelLayout also zeroes this body's height, and the running expand
                    // animation sets the height again on each frame.
                    expand(flItPremCertificate);
                    flagITPremium = 0;
                    hideAllLayout("it_premi_certi");
                    button_it_pre_certificate.setImageResource(R.drawable.ic_black_orange);

                } else if (bundleArgumentStatement.equals(getResources().getString(R.string.fund_value_statement))) {
                    expand(flFundValueStatement);
                    flagFundValueStatment = 0;
                    hideAllLayout("fundvalue_statment");
                    button_fundvalue_statment.setImageResource(R.drawable.ic_black_orange);

                }
            }
        }

    }

    /**
     * Sets every body's height to 0 at once, without animation. Each body's layout params must be
     * LinearLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void hideAllCancelLayout() {
        hideLayout(flItPremCertificate);
        hideLayout(flBonus);
        hideLayout(flAccountStatment);
        hideLayout(flEPolicyBond);
        hideLayout(flConsoliITCertificate);
        hideLayout(flFundValueStatement);
        hideLayout(flAccountSummery);
        hideLayout(fl_download_receipt);
    }

    /**
     * Collapses every section whose key differs from visibleLayout, sets its flag to 1 and shows
     * its plus icon; the section named by the key is left alone. Keys are compared exactly, so a
     * misspelt key closes that section too.
     */
    public void hideAllLayout(String visibleLayout) {

        if (!visibleLayout.equals("it_premi_certi")) {
            collapse(flItPremCertificate);
            flagITPremium = 1;
            button_it_pre_certificate.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("bonus_statment")) {
            collapse(flBonus);
            flagBonusStatment = 1;
            button_bonus_statment.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("download_receipt")) {
            collapse(fl_download_receipt);
            flagdownloadrecipt = 1;
            button_download_receipt.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("account_statment")) {
            collapse(flAccountStatment);
            flagAccountStatment = 1;
            button_account_statment.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("e_bonus")) {
            collapse(flEPolicyBond);
            flagEPolicyBond = 1;
            button_e_bonus.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("consolidate_certificate")) {
            collapse(flConsoliITCertificate);
            flagConsoliITCertifi = 1;
            button_consolidiate_certif.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("fundvalue_statment")) {
            collapse(flFundValueStatement);
            flagFundValueStatment = 1;
            button_fundvalue_statment.setImageResource(R.drawable.ic_plus_orange);

        }
        if (!visibleLayout.equals("account_summery")) {
            collapse(flAccountSummery);
            flagAccountSummery = 1;
            button_account_summery.setImageResource(R.drawable.ic_plus_orange);

        }

        // Runs after the collapse animations have started and zeroes all eight heights, including
        // the section that was kept.
        hideAllCancelLayout();

    }

    /**
     * Zeroes both dimensions without animation; the view's params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    public void hideHeightWidthLayout(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = 0;
        params.width = 0;
        view.setLayoutParams(params);
    }

    /**
     * Only the height changes: the view stays VISIBLE but takes no vertical space.
     */
    public void hideLayout(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

        // Every case follows one pattern. Flag 0 collapses the body, sets the flag to 1 and shows
        // the plus icon. Flag 1 expands the body, sets the flag to 0, closes the others through
        // hideAllLayout, then shows the open icon. Example: with bonus open, tapping the account
        // row expands account, and hideAllLayout("account_statment") collapses bonus and sets its
        // flag to 1.
        switch (v.getId()) {
            case R.id.tbl_it_premi_paid_certificate:
                if (flagITPremium == 0) {
                    collapse(flItPremCertificate);
                    flagITPremium = 1;
                    button_it_pre_certificate.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagITPremium == 1) {
                    expand(flItPremCertificate);
                    flagITPremium = 0;
                    // The flag was set to 0 just before this call, and hideAllLayout skips this
                    // key, so the flag stays 0.
                    hideAllLayout("it_premi_certi");
                    button_it_pre_certificate.setImageResource(R.drawable.ic_black_orange);
                }
                break;

            case R.id.tbl_bonus_statment:
                if (flagBonusStatment == 0) {
                    collapse(flBonus);
                    flagBonusStatment = 1;
                    button_bonus_statment.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagBonusStatment == 1) {
                    expand(flBonus);
                    flagBonusStatment = 0;

                    hideAllLayout("bonus_statment");
                    button_bonus_statment.setImageResource(R.drawable.ic_black_orange);

                }
                break;
            case R.id.tbl_account_statment:
                if (flagAccountStatment == 0) {
                    collapse(flAccountStatment);
                    flagAccountStatment = 1;
                    button_account_statment.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagAccountStatment == 1) {
                    expand(flAccountStatment);
                    flagAccountStatment = 0;

                    hideAllLayout("account_statment");
                    button_account_statment.setImageResource(R.drawable.ic_black_orange);
                }
                break;
            case R.id.tbl_e_bonus:
                if (flagEPolicyBond == 0) {
                    collapse(flEPolicyBond);
                    flagEPolicyBond = 1;
                    button_e_bonus.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagEPolicyBond == 1) {
                    expand(flEPolicyBond);
                    flagEPolicyBond = 0;

                    hideAllLayout("e_bonus");
                    button_e_bonus.setImageResource(R.drawable.ic_black_orange);
                }
                break;


            case R.id.tbl_consolidiate_it_certif:
                if (flagConsoliITCertifi == 0) {
                    collapse(flConsoliITCertificate);
                    flagConsoliITCertifi = 1;
                    button_consolidiate_certif.setImageResource(R.drawable.ic_plus_orange);

                } else if (flagConsoliITCertifi == 1) {
                    expand(flConsoliITCertificate);
                    flagConsoliITCertifi = 0;

                    hideAllLayout("consolidate_certificate");
                    button_consolidiate_certif.setImageResource(R.drawable.ic_black_orange);
                }
                break;

            // "download_receipt" must match the key hideAllLayout checks, or the body just opened
            // would be collapsed at once.
            case R.id.tbl_download_receipt:
                if (flagdownloadrecipt == 0) {
                    collapse(fl_download_receipt);
                    flagdownloadrecipt = 1;
                    button_download_receipt.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagdownloadrecipt == 1) {
                    expand(fl_download_receipt);
                    flagdownloadrecipt = 0;

                    hideAllLayout("download_receipt");
                    button_download_receipt.setImageResource(R.drawable.ic_black_orange);
                }
                break;

            case R.id.tbl_fundvalue_statment:
                if (flagFundValueStatment == 0) {
                    collapse(flFundValueStatement);
                    flagFundValueStatment = 1;

                    button_fundvalue_statment.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagFundValueStatment == 1) {
                    expand(flFundValueStatement);
                    flagFundValueStatment = 0;

                    hideAllLayout("fundvalue_statment");
                    button_fundvalue_statment.setImageResource(R.drawable.ic_black_orange);
                }

                break;

            case R.id.tbl_account_summery:
                if (flagAccountSummery == 0) {
                    collapse(flAccountSummery);
                    flagAccountSummery = 1;

                    button_account_summery.setImageResource(R.drawable.ic_plus_orange);
                } else if (flagAccountSummery == 1) {
                    expand(flAccountSummery);
                    flagAccountSummery = 0;
                    hideAllLayout("account_summery");
                    button_account_summery.setImageResource(R.drawable.ic_black_orange);
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_e_statement_list, container, false);
        // Runs on every view creation, so sections reset to closed and any opening driven by
        // arguments repeats each time the view is recreated.
        initUI();
        return mView;
    }

}
