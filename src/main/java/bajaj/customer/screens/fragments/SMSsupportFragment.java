/*
 * Builds a screen of ten accordion-style sections, each made of a clickable header row, an arrow
 * image and a body layout that slides open or shut. onCreateView inflates the layout and hands it
 * to initUI, which looks up the views, routes every header and arrow click to onClick and
 * collapses all bodies. onClick flips the tapped section with the static expand and collapse
 * height animations. When it opens a section, it calls hideAllLayout so the other nine close and
 * only the tapped one stays open. Each section's open state lives in its own int flag, which these
 * three methods keep in step with the arrow image.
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
import android.widget.TableRow;
import android.widget.TextView;

import bajaj.customer.screens.R;

/**
 * Acts as its own click listener, so one onClick serves all twenty header rows and arrow images,
 * told apart by view id.
 */
public class SMSsupportFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Body of each section, the part that expand and collapse animate; each is paired by name with
     * one arrow image and one header row declared below.
     */
    LinearLayout mCallbackLayout;
    LinearLayout mRenewLayout;
    LinearLayout mBranchLayout;
    LinearLayout mReinvestmentLayout;
    LinearLayout mFundValueLayout;
    LinearLayout mAccountStatementLayout;
    LinearLayout mEmailLayout;
    LinearLayout mFundSwitchLayout;
    LinearLayout mITCertificateLayout;
    LinearLayout mClaimLayout;


    /**
     * Arrow image of each section, clickable like its row; it shows ic_drop_down_right_arrow while
     * the body is closed and ic_drop_down_arrow while it is open.
     */
    ImageView mCallBackButton;
    ImageView mRenewButton;
    ImageView mBranchButton;
    ImageView mReinvestmentButton;
    ImageView mFundValueButton;
    ImageView mAccountButton;
    ImageView mEmailButton;
    ImageView mFundSwitchButton;
    ImageView mITCertificateButton;
    ImageView mClaimButton;

    /**
     * Header row of each section; a tap on the row and a tap on its arrow reach the same case in
     * onClick.
     */
    TableRow tblCallback;
    TableRow tblRenew;
    TableRow tblbranch;
    TableRow tblReinvestment;
    TableRow tblFundValue;
    TableRow tblAccountStatement;
    TableRow tblEmail;
    TableRow tblFundSwitch;
    TableRow tblItCertificate;
    TableRow tblClaimStatus;


    /**
     * Open state per section: 0 means the body is expanded and 1 means collapsed. Only these two
     * values are ever assigned. The fields start at 0, but initUI sets every one to 1 before any
     * click can arrive.
     */
    int flagCallback = 0;

    int flagRenew = 0;

    int flagBranch = 0;

    int flagReinvestment = 0;

    int flagFundValue = 0;

    int flagAccount = 0;

    int flagEmail = 0;

    int flagFundSwitch = 0;

    int flagITCertificate = 0;

    int flagClaim = 0;

    /**
     * Scrolling banner text; mView holds the inflated root that initUI searches for every other
     * view.
     */
    TextView txtMarquee;
    Context mContext;
    View mView;

    /**
     * Shrinks v from its current measured height to nothing and then hides it. The height is read
     * once, here, so the animation starts from the size of the last measure pass; a view that has
     * not been measured yet reports 0.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE so it takes no space at all; before that
                // the height falls linearly, e.g. 300 px at interpolatedTime 0.25 gives 300 - 75 =
                // 225 px.
                if (interpolatedTime == 1)
                    v.setVisibility(View.GONE);
                else {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            // Reports that the animation alters the view's bounds, which holds here because the
            // layout height changes and a new layout is requested on every frame.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        anim.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Worked example of the duration: 300 px at density 2.0 is 150 dp, so the collapse lasts
        // 150 ms; a measured height of 0 gives a duration of 0.
        v.startAnimation(anim);
    }

    /**
     * Opens v from 1 px up to its natural height and leaves it at WRAP_CONTENT. The parent must be
     * a View that has already been laid out, because its width minus its padding is the width the
     * body is measured against.
     */
    public static void expand(final View v) {
        final View parent = (View) v.getParent();
        final int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Measuring at exactly the parent's inner width with no height limit yields the height the
        // content needs at full width, e.g. with its text wrapped onto several lines.
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 1 px before the view becomes visible, so the body appears as a sliver
        // rather than at whatever height the last collapse left in its layout params.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, e.g. a 400 px target at interpolatedTime 0.5 gives 200
                // px; the final frame switches to WRAP_CONTENT so later changes in the body's
                // content still resize it.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Same dp-per-millisecond rule as collapse: a 400 px target at density 2.0 lasts 200 ms.
        v.startAnimation(a);
    }

    /**
     * Requires mView to be set first, as onCreateView does. Each lookup is cast to the widget type
     * the layout is expected to hold, and an id missing from the layout yields null, which fails
     * at its first use below.
     */
    private void initUI() {

        txtMarquee = (TextView) mView.findViewById(R.id.txt_marquee);
        // If the layout gives this TextView marquee ellipsizing, marking it selected lets the text
        // scroll without it holding focus.
        txtMarquee.setSelected(true);
        txtMarquee.setText(getResources().getString(R.string.dear_customer_sms));

        mCallbackLayout = (LinearLayout) mView.findViewById(R.id.callback_layout);
        mRenewLayout = (LinearLayout) mView.findViewById(R.id.renew_layout);
        mBranchLayout = (LinearLayout) mView.findViewById(R.id.branch_layout);
        mReinvestmentLayout = (LinearLayout) mView.findViewById(R.id.reinvestment_layout);
        mFundValueLayout = (LinearLayout) mView.findViewById(R.id.fundvalue_layout);
        mAccountStatementLayout = (LinearLayout) mView.findViewById(R.id.account_statement_layout);
        mEmailLayout = (LinearLayout) mView.findViewById(R.id.email_layout);
        mFundSwitchLayout = (LinearLayout) mView.findViewById(R.id.fund_switch_layout);
        mITCertificateLayout = (LinearLayout) mView.findViewById(R.id.it_certificate_layout);
        mClaimLayout = (LinearLayout) mView.findViewById(R.id.claim_layout);

        mCallBackButton = (ImageView) mView.findViewById(R.id.button_callback);
        mRenewButton = (ImageView) mView.findViewById(R.id.button_renew);
        mBranchButton = (ImageView) mView.findViewById(R.id.button_branch);
        mReinvestmentButton = (ImageView) mView.findViewById(R.id.button_reinvestment);
        mFundValueButton = (ImageView) mView.findViewById(R.id.button_fund_value);
        mAccountButton = (ImageView) mView.findViewById(R.id.button_account_statement);
        mEmailButton = (ImageView) mView.findViewById(R.id.button_email_address);
        mFundSwitchButton = (ImageView) mView.findViewById(R.id.button_fund_switching);
        mITCertificateButton = (ImageView) mView.findViewById(R.id.button_it_certificate);
        mClaimButton = (ImageView) mView.findViewById(R.id.button_claim_status);

        tblCallback = (TableRow) mView.findViewById(R.id.tbl_callback);
        tblRenew = (TableRow) mView.findViewById(R.id.tbl_renew);
        tblbranch = (TableRow) mView.findViewById(R.id.tbl_branch);
        tblReinvestment = (TableRow) mView.findViewById(R.id.tbl_reinvestment);
        tblFundValue = (TableRow) mView.findViewById(R.id.tbl_fund_value);
        tblAccountStatement = (TableRow) mView.findViewById(R.id.tbl_account_statment);
        tblEmail = (TableRow) mView.findViewById(R.id.tbl_email);
        tblFundSwitch = (TableRow) mView.findViewById(R.id.tbl_fund_switch);
        tblItCertificate = (TableRow) mView.findViewById(R.id.tbl_it_certificate);
        tblClaimStatus = (TableRow) mView.findViewById(R.id.tbl_claim_status);


        // The arrow and the header row of each section share this listener, so a tap on either one
        // toggles the same section.
        mCallBackButton.setOnClickListener(this);
        tblCallback.setOnClickListener(this);
        mRenewButton.setOnClickListener(this);
        tblRenew.setOnClickListener(this);
        mBranchButton.setOnClickListener(this);
        tblbranch.setOnClickListener(this);
        mReinvestmentButton.setOnClickListener(this);
        tblReinvestment.setOnClickListener(this);
        mFundValueButton.setOnClickListener(this);
        tblFundValue.setOnClickListener(this);
        mAccountButton.setOnClickListener(this);
        tblAccountStatement.setOnClickListener(this);
        mEmailButton.setOnClickListener(this);
        tblEmail.setOnClickListener(this);
        mFundSwitchButton.setOnClickListener(this);
        tblFundSwitch.setOnClickListener(this);
        mITCertificateButton.setOnClickListener(this);
        tblItCertificate.setOnClickListener(this);
        mClaimButton.setOnClickListener(this);
        tblClaimStatus.setOnClickListener(this);

        // "All" matches none of the section keys, so every body collapses, every flag becomes 1
        // and every arrow points right.
        hideAllLayout("All");
    }

    /**
     * Closes every section except the one whose key equals text, setting its flag to 1 and its
     * arrow to the right-pointing image. Keys are case-sensitive and must match the strings
     * onClick passes, e.g. "fundValue"; an unknown key closes all ten. Sections that are already
     * closed are collapsed again as well, starting from their last measured height.
     */
    public void hideAllLayout(String text) {

        if (!text.equals("callback")) {
            collapse(mCallbackLayout);
            flagCallback = 1;
            mCallBackButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }

        if (!text.equals("renew")) {
            collapse(mRenewLayout);
            flagRenew = 1;
            mRenewButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("branch")) {
            collapse(mBranchLayout);
            flagBranch = 1;
            mBranchButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("reinvestment")) {
            collapse(mReinvestmentLayout);
            flagReinvestment = 1;
            mReinvestmentButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("fundValue")) {
            collapse(mFundValueLayout);
            flagFundValue = 1;
            mFundValueButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("account")) {
            collapse(mAccountStatementLayout);
            flagAccount = 1;
            mAccountButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("email")) {
            collapse(mEmailLayout);
            flagEmail = 1;
            mEmailButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("fundSwitch")) {
            collapse(mFundSwitchLayout);
            flagFundSwitch = 1;
            mFundSwitchButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("itCertificate")) {
            collapse(mITCertificateLayout);
            flagITCertificate = 1;
            mITCertificateButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }
        if (!text.equals("claim")) {
            collapse(mClaimLayout);
            flagClaim = 1;
            mClaimButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
        }

    }

    @Override
    public void onClick(View view) {

        // Each section has two ids, its row and its arrow, which fall through to one shared
        // branch.
        switch (view.getId()) {

            case R.id.tbl_callback:
            case R.id.button_callback:
                // Flag 0 (open) closes only this section. Flag 1 (closed) opens it and then closes
                // all the others. hideAllLayout skips this section by its key, so it leaves the
                // new flag of 0 and the running expansion alone.
                if (flagCallback == 0) {
                    mCallBackButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mCallbackLayout);
                    flagCallback = 1;
                } else if (flagCallback == 1) {
                    expand(mCallbackLayout);
                    flagCallback = 0;
                    hideAllLayout("callback");
                    mCallBackButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            // Same toggle as the callback case, with the key "renew" passed on to hideAllLayout.
            case R.id.tbl_renew:
            case R.id.button_renew:
                if (flagRenew == 0) {
                    mRenewButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mRenewLayout);
                    flagRenew = 1;
                } else if (flagRenew == 1) {
                    expand(mRenewLayout);
                    flagRenew = 0;
                    hideAllLayout("renew");
                    mRenewButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            case R.id.tbl_branch:
            case R.id.button_branch:
                if (flagBranch == 0) {
                    mBranchButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mBranchLayout);
                    flagBranch = 1;
                } else if (flagBranch == 1) {
                    expand(mBranchLayout);
                    flagBranch = 0;
                    hideAllLayout("branch");
                    mBranchButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            case R.id.tbl_reinvestment:
            case R.id.button_reinvestment:
                if (flagReinvestment == 0) {
                    mReinvestmentButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mReinvestmentLayout);
                    flagReinvestment = 1;
                } else if (flagReinvestment == 1) {
                    expand(mReinvestmentLayout);
                    flagReinvestment = 0;
                    hideAllLayout("reinvestment");
                    mReinvestmentButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            case R.id.tbl_fund_value:
            case R.id.button_fund_value:
                if (flagFundValue == 0) {
                    mFundValueButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mFundValueLayout);
                    flagFundValue = 1;
                } else if (flagFundValue == 1) {
                    expand(mFundValueLayout);
                    flagFundValue = 0;
                    hideAllLayout("fundValue");
                    mFundValueButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            // This section's key is "account", which hideAllLayout checks for, so the two strings
            // must change together.
            case R.id.tbl_account_statment:
            case R.id.button_account_statement:
                if (flagAccount == 0) {
                    mAccountButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mAccountStatementLayout);
                    flagAccount = 1;
                } else if (flagAccount == 1) {
                    expand(mAccountStatementLayout);
                    flagAccount = 0;
                    hideAllLayout("account");
                    mAccountButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            case R.id.tbl_email:
            case R.id.button_email_address:
                if (flagEmail == 0) {
                    mEmailButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mEmailLayout);
                    flagEmail = 1;
                } else if (flagEmail == 1) {
                    expand(mEmailLayout);
                    flagEmail = 0;
                    hideAllLayout("email");
                    mEmailButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            // Same toggle pattern again; the key "fundSwitch" keeps this section open while the
            // others close.
            case R.id.tbl_fund_switch:
            case R.id.button_fund_switching:
                if (flagFundSwitch == 0) {
                    mFundSwitchButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mFundSwitchLayout);
                    flagFundSwitch = 1;
                } else if (flagFundSwitch == 1) {
                    expand(mFundSwitchLayout);
                    flagFundSwitch = 0;
                    hideAllLayout("fundSwitch");
                    mFundSwitchButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            case R.id.tbl_it_certificate:
            case R.id.button_it_certificate:
                if (flagITCertificate == 0) {
                    mITCertificateButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mITCertificateLayout);
                    flagITCertificate = 1;
                } else if (flagITCertificate == 1) {
                    expand(mITCertificateLayout);
                    flagITCertificate = 0;
                    hideAllLayout("itCertificate");
                    mITCertificateButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;

            // Last section; any view id not listed in these cases falls through the switch without
            // effect.
            case R.id.tbl_claim_status:
            case R.id.button_claim_status:
                if (flagClaim == 0) {
                    mClaimButton.setImageResource(R.drawable.ic_drop_down_right_arrow);
                    collapse(mClaimLayout);
                    flagClaim = 1;
                } else if (flagClaim == 1) {
                    expand(mClaimLayout);
                    flagClaim = 0;
                    hideAllLayout("claim");
                    mClaimButton.setImageResource(R.drawable.ic_drop_down_arrow);
                }
                break;


        }
    }

    /**
     * Inflates with attachToRoot set to false, because the fragment system adds the returned view
     * to the container itself. initUI then runs against this fresh view on each call, which sets
     * all flags back to 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        mView = inflater.inflate(R.layout.fragment_smssupport, viewGroup, false);


        initUI();
        return mView;
    }
}
