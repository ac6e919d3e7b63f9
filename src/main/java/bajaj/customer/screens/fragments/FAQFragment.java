/*
 * Builds an accordion-style FAQ screen where seventeen clickable header rows each show or hide an
 * answer TextView, and opening one answer animates all the others shut. onCreateView inflates the
 * layout and calls initUI, which looks up every header and answer, registers this fragment as the
 * click listener for each header, and then collapses everything so the screen starts with all
 * answers hidden. Each header/answer pair shares an int flag: 1 means the answer is hidden and the
 * next click shows it, and 0 means the reverse. onClick finds the pair for the clicked header,
 * animates it with expand or collapse and flips its flag. After an expand, it calls hideAllLayout
 * with that flag's field name so every other pair is collapsed and marked 1.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;

/**
 * The fragment is its own OnClickListener, so one onClick serves all seventeen headers by
 * switching on the clicked view's id.
 */
public class FAQFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Root of the inflated layout, assigned in onCreateView; initUI finds every header and answer
     * view inside it.
     */
    private View mView;
    private Context mContext;
    /**
     * Clickable header rows, matched by position to the answer views declared below and to the
     * flags after them.
     */
    LinearLayout linearWhoisnri,linearinvestIndia,linearinvestTax,linearmaintatinacct,linearnricurrency,
            linearnripaymode,linearnripolicy,linearnrimedical,linearnrigetdoc,linearnriadditonalinfo,
            linearnribajajcomm,linearnripolicylapse,linearnricaseoflapse,linearnriintimateclaim,
            linearnrideathclaim,linearnriclaimsettl,linearnriclaimpaid;

    /**
     * Answer views whose heights are animated. Their layout params are written directly, and
     * hideLayout casts them to LinearLayout.LayoutParams, so each one must sit inside a
     * LinearLayout.
     */
    TextView txtwhonridescp,txtinvestIndiadescp,txtnritaxdescp,txtnribankdesc,txtnricurrencydesc,txtnripaymodedescp,txtnripolicytemp,
            txtnrimedicaldescp,txtnrigetdocdescp,txtnriadditionalinfodescp,txnribajajcommdesc,txtnripolicylapsedescp,txtnricaseoflapsedesc,
            txtnriintimateclaimdesc,txtnrideathclaimdescp, txtnriclaimsettldescp, txtnriclaimpaiddescp;

    /**
     * The flags start at 0 but are all set to 1 by the hideAllLayout call in initUI. A value of 1
     * means the answer is hidden, and the only values the shown code ever assigns are 0 and 1.
     */
    int flagwhoisbri = 0;
    int flaginvestIN = 0;
    int flaginvestTax = 0;
    int flagnaibtainacc = 0;
    int flafnricurrency = 0;
    int flagnripaymode = 0;
    int flagnripolicy = 0;
    int flagnrimedical = 0;
    int flagnrigetdoc = 0;
    int flagnriadditonalinfo = 0;
    int flagnribajajcomm = 0;
    int flagnripolicylapse = 0;
    int flagnricaseoflapse = 0;
    int flagnriintimateclaim = 0;
    int flagnrideathclaim = 0;
    int flagnriclaimsettldescp = 0;
    int flagnriclaimpaid = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_faq, container, false);
        // Must run after mView is assigned, because initUI looks up every child view through it.
        initUI();
        return mView;
    }


    /**
     * Shrinks v from its current measured height to zero over the animation, then marks it GONE so
     * it stops taking space.
     */
    public static void collapse(final View v) {
        // Read once before the animation starts; every frame scales from this fixed value, not
        // from the shrinking height.
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to GONE instead of leaving a zero height, so a later
                // expand has to measure the view again from scratch.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Example: with initialHeight 300 and interpolatedTime 0.25, the height
                    // becomes 300 - 75 = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        anim.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Example: 300 px at density 3.0 gives 100 ms. A view whose measured height is still 0
        // gets a 0 ms animation.
        v.startAnimation(anim);
    }

    /**
     * Measures v's natural height at its parent's inner width, then grows it from 1 px to that
     * height and ends at WRAP_CONTENT.
     */
    public static void expand(final View v) {
        View parent = (View) v.getParent();
        // The exact width is the parent's width minus its horizontal padding, so wrapped text
        // measures to the height it will really take. The UNSPECIFIED height spec lets the view
        // report its full content height.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        // Example: an answer that wraps to three lines might measure 450 px here, and that becomes
        // the animation's end height.
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 1 px before the view is made VISIBLE, so the view does not appear
        // at a stale earlier height for a frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Intermediate frames use fixed pixel heights; for example, a target of 450 at 0.5
                // gives 225. The final WRAP_CONTENT lets the view follow its content afterwards
                // instead of staying at a fixed pixel height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Example: 450 px at density 1.5 gives 300 ms.
        v.startAnimation(a);
    }


    /**
     * Forces the height of all seventeen answers to 0 at once, with no animation, and leaves the
     * flags unchanged. Any animation still running rewrites its view's height on each frame, so an
     * answer being expanded still ends at WRAP_CONTENT and answers being collapsed still end as
     * GONE.
     */
    public void hideAllCancelLayout(){
        hideLayout(txtwhonridescp);
        hideLayout(txtinvestIndiadescp);
        hideLayout(txtnritaxdescp);
        hideLayout(txtnribankdesc);
        hideLayout(txtnricurrencydesc);
        hideLayout(txtnripaymodedescp);
        hideLayout(txtnripolicytemp);
        hideLayout(txtnrimedicaldescp);
        hideLayout(txtnrigetdocdescp);
        hideLayout(txtnriadditionalinfodescp);
        hideLayout(txnribajajcommdesc);
        hideLayout(txtnripolicylapsedescp);
        hideLayout(txtnricaseoflapsedesc);
        hideLayout(txtnriintimateclaimdesc);
        hideLayout(txtnrideathclaimdescp);
        hideLayout(txtnriclaimsettldescp);
        hideLayout(txtnriclaimpaiddescp);
    }

    /**
     * The argument is the field name of the one flag to leave alone. Every other answer is
     * collapsed and its flag set to 1. A string that matches no flag name, such as "HideAll" from
     * initUI, collapses all seventeen. A null argument throws a NullPointerException on the first
     * equals call.
     */
    public void hideAllLayout(String strlayoutname){

        // Each block collapses its answer and marks it hidden whether or not it was already
        // hidden, so answers that are already closed get another collapse.
        if (!strlayoutname.equals("flagwhoisbri")){
            collapse(txtwhonridescp);
            flagwhoisbri=1;
        }
        if (!strlayoutname.equals("flaginvestIN")){
            collapse(txtinvestIndiadescp);
            flaginvestIN = 1;
        }
        if (!strlayoutname.equals("flaginvestTax")){
            collapse(txtnritaxdescp);
            flaginvestTax = 1;
        }
        if (!strlayoutname.equals("flagnaibtainacc")){
            collapse(txtnribankdesc);
            flagnaibtainacc = 1;
        }
        if (!strlayoutname.equals("flafnricurrency")){
            collapse(txtnricurrencydesc);
            flafnricurrency = 1;
        }
        if (!strlayoutname.equals("flagnripaymode")){
            collapse(txtnripaymodedescp);
            flagnripaymode = 1;
        }
        if (!strlayoutname.equals("flagnripolicy")){
            collapse(txtnripolicytemp);
            flagnripolicy = 1;
        }
        if (!strlayoutname.equals("flagnrimedical")){
            collapse(txtnrimedicaldescp);
            flagnrimedical = 1;
        }
        if (!strlayoutname.equals("flagnrigetdoc")){
            collapse(txtnrigetdocdescp);
            flagnrigetdoc = 1;
        }
        if (!strlayoutname.equals("flagnriadditonalinfo")){
            collapse(txtnriadditionalinfodescp);
            flagnriadditonalinfo = 1;
        }
        if (!strlayoutname.equals("flagnribajajcomm")){
            collapse(txnribajajcommdesc);
            flagnribajajcomm = 1;
        }
        if (!strlayoutname.equals("flagnripolicylapse")){
            collapse(txtnripolicylapsedescp);
            flagnripolicylapse = 1;
        }
        if (!strlayoutname.equals("flagnricaseoflapse")){
            collapse(txtnricaseoflapsedesc);
            flagnricaseoflapse = 1;
        }
        if (!strlayoutname.equals("flagnriintimateclaim")){
            collapse(txtnriintimateclaimdesc);
            flagnriintimateclaim = 1;
        }
        if (!strlayoutname.equals("flagnrideathclaim")){
            collapse(txtnrideathclaimdescp);
            flagnrideathclaim = 1;
        }
        if (!strlayoutname.equals("flagnriclaimsettldescp")){
            collapse(txtnriclaimsettldescp);
            flagnriclaimsettldescp = 1;
        }
        if (!strlayoutname.equals("flagnriclaimpaid")){
            collapse(txtnriclaimpaiddescp);
            flagnriclaimpaid = 1;
        }
        // Runs after the collapse animations have started, so each collapse has already captured
        // its start height before hideLayout sets the height to 0.
        hideAllCancelLayout();
    }

    /**
     * Only the height is zeroed; visibility is untouched, so a view stays VISIBLE with no height
     * until a collapse ends and sets it to GONE. The cast throws if the parent is not a
     * LinearLayout.
     */
    public void hideLayout(View view){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The order matters: look up the views, attach the listeners, then collapse everything,
     * because hideAllLayout needs every answer field to be non-null.
     */
    void initUI(){
        linearWhoisnri = (LinearLayout)mView.findViewById(R.id.linearWhoisnri);
        linearinvestIndia = (LinearLayout)mView.findViewById(R.id.linearinvestIndia);
        linearinvestTax = (LinearLayout)mView.findViewById(R.id.linearinvestTax);
        linearmaintatinacct = (LinearLayout)mView.findViewById(R.id.linearmaintatinacct);
        linearnricurrency = (LinearLayout)mView.findViewById(R.id.linearnricurrency);
        linearnripaymode = (LinearLayout)mView.findViewById(R.id.linearnripaymode);
        linearnripolicy = (LinearLayout)mView.findViewById(R.id.linearnripolicy);
        linearnrimedical = (LinearLayout)mView.findViewById(R.id.linearnrimedical);
        linearnrigetdoc = (LinearLayout)mView.findViewById(R.id.linearnrigetdoc);
        linearnriadditonalinfo = (LinearLayout)mView.findViewById(R.id.linearnriadditonalinfo);
        linearnribajajcomm = (LinearLayout)mView.findViewById(R.id.linearnribajajcomm);
        linearnripolicylapse = (LinearLayout)mView.findViewById(R.id.linearnripolicylapse);
        linearnricaseoflapse = (LinearLayout)mView.findViewById(R.id.linearnricaseoflapse);
        linearnriintimateclaim = (LinearLayout)mView.findViewById(R.id.linearnriintimateclaim);
        linearnrideathclaim = (LinearLayout)mView.findViewById(R.id.linearnrideathclaim);
        linearnriclaimsettl = (LinearLayout)mView.findViewById(R.id.linearnriclaimsettl);
        linearnriclaimpaid = (LinearLayout)mView.findViewById(R.id.linearnriclaimpaid);

        txtwhonridescp = (TextView)mView.findViewById(R.id.txtwhonridescp);
        txtinvestIndiadescp = (TextView)mView.findViewById(R.id.txtinvestIndiadescp);
        txtnritaxdescp = (TextView)mView.findViewById(R.id.txtnritaxdescp);
        txtnribankdesc = (TextView)mView.findViewById(R.id.txtnribankdesc);
        txtnricurrencydesc = (TextView)mView.findViewById(R.id.txtnricurrencydesc);
        txtnripaymodedescp = (TextView)mView.findViewById(R.id.txtnripaymodedescp);
        txtnripolicytemp = (TextView)mView.findViewById(R.id.txtnripolicytemp);
        txtnrimedicaldescp = (TextView)mView.findViewById(R.id.txtnrimedicaldescp);
        txtnrigetdocdescp = (TextView)mView.findViewById(R.id.txtnrigetdocdescp);
        txtnriadditionalinfodescp = (TextView)mView.findViewById(R.id.txtnriadditionalinfodescp);
        txnribajajcommdesc = (TextView)mView.findViewById(R.id.txnribajajcommdesc);
        txtnripolicylapsedescp = (TextView)mView.findViewById(R.id.txtnripolicylapsedescp);
        txtnricaseoflapsedesc = (TextView)mView.findViewById(R.id.txtnricaseoflapsedesc);
        txtnriintimateclaimdesc = (TextView)mView.findViewById(R.id.txtnriintimateclaimdesc);
        txtnrideathclaimdescp = (TextView)mView.findViewById(R.id.txtnrideathclaimdescp);
        txtnriclaimsettldescp = (TextView)mView.findViewById(R.id.txtnriclaimsettldescp);
        txtnriclaimpaiddescp = (TextView)mView.findViewById(R.id.txtnriclaimpaiddescp);

        // Only these header rows react to taps; clicks on the answer text are not handled by this
        // fragment.
        linearWhoisnri.setOnClickListener(this);
        linearinvestIndia.setOnClickListener(this);
        linearinvestTax.setOnClickListener(this);
        linearmaintatinacct.setOnClickListener(this);
        linearnricurrency.setOnClickListener(this);
        linearnripaymode.setOnClickListener(this);
        linearnripolicy.setOnClickListener(this);
        linearnrimedical.setOnClickListener(this);
        linearnrigetdoc.setOnClickListener(this);
        linearnriadditonalinfo.setOnClickListener(this);
        linearnribajajcomm.setOnClickListener(this);
        linearnripolicylapse.setOnClickListener(this);
        linearnricaseoflapse.setOnClickListener(this);
        linearnriintimateclaim.setOnClickListener(this);
        linearnrideathclaim.setOnClickListener(this);
        linearnriclaimsettl.setOnClickListener(this);
        linearnriclaimpaid.setOnClickListener(this);

        // At this point no view has been laid out, so measured heights are 0 and each collapse
        // runs for 0 ms. hideAllCancelLayout then forces the heights to 0, and all flags end at 1,
        // so the first tap on any header expands it.
        hideAllLayout("HideAll");
    }

    /**
     * Each case either collapses its own answer, or expands it and then closes every other answer,
     * so at most one answer is left open after any expand.
     */
    @Override
    public void onClick(View v) {
        // A view id that matches no case does nothing.
        switch (v.getId()){
            case R.id.linearWhoisnri:
                // A flag of 0 means the answer is currently shown, so this tap hides it and no
                // other answer is touched.
                if (flagwhoisbri==0){
                    collapse(txtwhonridescp);
                    flagwhoisbri = 1;
                }else if (flagwhoisbri==1){
                    expand(txtwhonridescp);
                    flagwhoisbri = 0;
                    // The flag is set to 0 before hideAllLayout runs. The string passed must match
                    // this flag's field name exactly, or this answer would be collapsed along with
                    // the rest.
                    hideAllLayout("flagwhoisbri");
                }
                break;

            case R.id.linearinvestIndia:
                if (flaginvestIN==0){
                    collapse(txtinvestIndiadescp);
                    flaginvestIN = 1;
                }else if (flaginvestIN==1){
                    expand(txtinvestIndiadescp);
                    flaginvestIN = 0;
                    hideAllLayout("flaginvestIN");
                }
                break;

            case R.id.linearinvestTax:
                if (flaginvestTax==0){
                    collapse(txtnritaxdescp);
                    flaginvestTax = 1;
                }else if (flaginvestTax==1){
                    expand(txtnritaxdescp);
                    flaginvestTax = 0;
                    hideAllLayout("flaginvestTax");
                }
                break;

            case R.id.linearmaintatinacct:
                if (flagnaibtainacc==0){
                    collapse(txtnribankdesc);
                    flagnaibtainacc = 1;
                }else if (flagnaibtainacc==1){
                    expand(txtnribankdesc);
                    flagnaibtainacc = 0;
                    hideAllLayout("flagnaibtainacc");
                }
                break;
            case R.id.linearnricurrency:
                // The string "flafnricurrency" matches the field name as spelled, so renaming the
                // field means changing this string and the one in hideAllLayout too.
                if (flafnricurrency==0){
                    collapse(txtnricurrencydesc);
                    flafnricurrency = 1;
                }else if (flafnricurrency==1){
                    expand(txtnricurrencydesc);
                    flafnricurrency = 0;
                    hideAllLayout("flafnricurrency");
                }
                break;
            case R.id.linearnripaymode:
                if (flagnripaymode==0){
                    collapse(txtnripaymodedescp);
                    flagnripaymode = 1;
                }else if (flagnripaymode==1){
                    expand(txtnripaymodedescp);
                    flagnripaymode = 0;
                    hideAllLayout("flagnripaymode");
                }
                break;
            case R.id.linearnripolicy:
                if (flagnripolicy==0){
                    collapse(txtnripolicytemp);
                    flagnripolicy = 1;
                }else if (flagnripolicy==1){
                    expand(txtnripolicytemp);
                    flagnripolicy = 0;
                    hideAllLayout("flagnripolicy");
                }
                break;
            case R.id.linearnrimedical:
                if (flagnrimedical==0){
                    collapse(txtnrimedicaldescp);
                    flagnrimedical = 1;
                }else if (flagnrimedical==1){
                    expand(txtnrimedicaldescp);
                    flagnrimedical = 0;
                    hideAllLayout("flagnrimedical");
                }
                break;

            case R.id.linearnrigetdoc:
                if (flagnrigetdoc==0){
                    collapse(txtnrigetdocdescp);
                    flagnrigetdoc = 1;
                }else if (flagnrigetdoc==1){
                    expand(txtnrigetdocdescp);
                    flagnrigetdoc = 0;
                    hideAllLayout("flagnrigetdoc");
                }
                break;
            case R.id.linearnriadditonalinfo:
                if (flagnriadditonalinfo==0){
                    collapse(txtnriadditionalinfodescp);
                    flagnriadditonalinfo = 1;
                }else if (flagnriadditonalinfo==1){
                    expand(txtnriadditionalinfodescp);
                    flagnriadditonalinfo = 0;
                    hideAllLayout("flagnriadditonalinfo");
                }
                break;
            case R.id.linearnribajajcomm:
                if (flagnribajajcomm==0){
                    collapse(txnribajajcommdesc);
                    flagnribajajcomm = 1;
                }else if (flagnribajajcomm==1){
                    expand(txnribajajcommdesc);
                    flagnribajajcomm = 0;
                    hideAllLayout("flagnribajajcomm");
                }
                break;
            case R.id.linearnripolicylapse:
                if (flagnripolicylapse==0){
                    collapse(txtnripolicylapsedescp);
                    flagnripolicylapse = 1;
                }else if (flagnripolicylapse==1){
                    expand(txtnripolicylapsedescp);
                    flagnripolicylapse = 0;
                    hideAllLayout("flagnripolicylapse");
                }
                break;
            case R.id.linearnricaseoflapse:
                if (flagnricaseoflapse==0){
                    collapse(txtnricaseoflapsedesc);
                    flagnricaseoflapse = 1;
                }else if (flagnricaseoflapse==1){
                    expand(txtnricaseoflapsedesc);
                    flagnricaseoflapse = 0;
                    hideAllLayout("flagnricaseoflapse");
                }
                break;
            case R.id.linearnriintimateclaim:
                if (flagnriintimateclaim==0){
                    collapse(txtnriintimateclaimdesc);
                    flagnriintimateclaim = 1;
                }else if (flagnriintimateclaim==1){
                    expand(txtnriintimateclaimdesc);
                    flagnriintimateclaim = 0;
                    hideAllLayout("flagnriintimateclaim");
                }
                break;

            case R.id.linearnrideathclaim:
                if (flagnrideathclaim==0){
                    collapse(txtnrideathclaimdescp);
                    flagnrideathclaim = 1;
                }else if (flagnrideathclaim==1){
                    expand(txtnrideathclaimdescp);
                    flagnrideathclaim = 0;
                    hideAllLayout("flagnrideathclaim");
                }
                break;
            case R.id.linearnriclaimsettl:
                // This header's flag is named after its answer view, and the exemption string
                // "flagnriclaimsettldescp" follows that name.
                if (flagnriclaimsettldescp==0){
                    collapse(txtnriclaimsettldescp);
                    flagnriclaimsettldescp = 1;
                }else if (flagnriclaimsettldescp==1){
                    expand(txtnriclaimsettldescp);
                    flagnriclaimsettldescp = 0;
                    hideAllLayout("flagnriclaimsettldescp");
                }
                break;
            case R.id.linearnriclaimpaid:
                if (flagnriclaimpaid==0){
                    collapse(txtnriclaimpaiddescp);
                    flagnriclaimpaid = 1;
                }else if (flagnriclaimpaid==1){
                    // The last pair works like the others: expand, mark shown, then collapse the
                    // remaining sixteen answers.
                    expand(txtnriclaimpaiddescp);
                    flagnriclaimpaid = 0;
                    hideAllLayout("flagnriclaimpaid");
                }
                break;

        }
    }
}
