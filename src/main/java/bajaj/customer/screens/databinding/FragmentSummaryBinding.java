/*
 * Binds the summary screen's layout to typed view references so callers can reach each widget
 * without their own ID lookups. Both inflate overloads build the view tree and then hand its root
 * to bind. bind resolves every required child ID under that root in a fixed order and wraps three
 * included sub-layouts in their own UploadDocumentCardBinding objects. If every ID is found, it
 * builds one immutable instance; otherwise it stops at the first missing ID and throws with that
 * ID's resource name. The root view must be a LinearLayoutCompat, and it is stored under two
 * names: the private rootView and the public summaryFragmentLayout.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder. Every field is final and set once by the private constructor, and the only
 * path that creates an instance is the static bind method, so a caller never sees a partly filled
 * binding.
 */
public final class FragmentSummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns this same object.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat allLayoutsForSummary;

    @NonNull
    public final RelativeLayout amtRelativeLay;

    @NonNull
    public final AppCompatButton btnCancelReport;

    @NonNull
    public final AppCompatButton btnConfirmDgh;

    @NonNull
    public final AppCompatButton btnViewReport;

    @NonNull
    public final AppCompatButton buttonConfirm;

    @NonNull
    public final CardView cardDghQuestions;

    @NonNull
    public final CardView cardViewForLoanDocs;

    @NonNull
    public final LinearLayoutCompat fundSwitchLayoutsForSummary;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Holds a nested binding rather than a View, so the widgets inside this included card are
     * reached through it, for example inclideDoc.getRoot(). inclideDoc2 and inclideDoc3 follow the
     * same pattern for two more instances of the same card layout.
     */
    @NonNull
    public final UploadDocumentCardBinding inclideDoc;

    @NonNull
    public final UploadDocumentCardBinding inclideDoc2;

    @NonNull
    public final UploadDocumentCardBinding inclideDoc3;

    @NonNull
    public final LinearLayoutCompat includedLayout;

    @NonNull
    public final LinearLayoutCompat includedLayoutInner;

    @NonNull
    public final LinearLayoutCompat installmentsLayout;

    /**
     * Declared as a plain View, so any widget type in the layout under this ID binds without a
     * cast failure. stoppingDateLine is typed the same way.
     */
    @NonNull
    public final View installmentsLine;

    @NonNull
    public final LinearLayoutCompat llButtons;

    @NonNull
    public final LinearLayoutCompat llCancelViewReport;

    @NonNull
    public final LinearLayoutCompat llStpPlanDetails;

    @NonNull
    public final RecyclerView nameChangeRecycler;

    @NonNull
    public final AppCompatEditText remarkFundSwitchEditText;

    @NonNull
    public final RecyclerView rvDghQuestions;

    @NonNull
    public final NestedScrollView scrollForSummary;

    @NonNull
    public final LinearLayoutCompat stoppingDateLayout;

    @NonNull
    public final View stoppingDateLine;

    /**
     * Refers to the same object as rootView. bind takes it from the root by casting, not by an ID
     * lookup, so it never goes through a null check.
     */
    @NonNull
    public final LinearLayoutCompat summaryFragmentLayout;

    @NonNull
    public final AppCompatTextView tableOneHeadTV;

    @NonNull
    public final AppCompatTextView tableTwoHeadTV;

    @NonNull
    public final RecyclerView transferFromRecycler;

    @NonNull
    public final RecyclerView transferToRecycler;

    @NonNull
    public final AppCompatTextView tvBottomNote;

    /**
     * The only text field typed as MaterialTextView while the others are AppCompatTextView. The
     * widget declared in the layout under this ID must be assignable to that type, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialTextView tvDghQuestions;

    @NonNull
    public final AppCompatTextView tvEdit;

    @NonNull
    public final AppCompatTextView tvFundSwitchAmtVal;

    @NonNull
    public final AppCompatTextView tvInstallments;

    @NonNull
    public final AppCompatTextView tvInstallmentsVal;

    @NonNull
    public final AppCompatTextView tvNote;

    @NonNull
    public final AppCompatTextView tvPreviousRequests;

    @NonNull
    public final AppCompatTextView tvStoppingDate;

    @NonNull
    public final AppCompatTextView tvStoppingDateVal;

    @NonNull
    public final AppCompatTextView tvTransferDay;

    @NonNull
    public final AppCompatTextView tvTransferDayVal;

    @NonNull
    public final AppCompatTextView tvTransferFreq;

    @NonNull
    public final AppCompatTextView tvTransferFreqVal;

    /**
     * Private, so bind is the only caller. The parameters are positional and are all views or
     * bindings, so the argument order in bind's call must stay exactly in step with this list.
     * Swapping two neighbours of the same type would compile and quietly mix up the fields. No
     * null checks are done here because bind has already rejected every missing view.
     */
    private FragmentSummaryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat allLayoutsForSummary, @NonNull RelativeLayout amtRelativeLay,
            @NonNull AppCompatButton btnCancelReport, @NonNull AppCompatButton btnConfirmDgh,
            @NonNull AppCompatButton btnViewReport, @NonNull AppCompatButton buttonConfirm,
            @NonNull CardView cardDghQuestions, @NonNull CardView cardViewForLoanDocs,
            @NonNull LinearLayoutCompat fundSwitchLayoutsForSummary, @NonNull RelativeLayout headerLayout,
            @NonNull UploadDocumentCardBinding inclideDoc, @NonNull UploadDocumentCardBinding inclideDoc2,
            @NonNull UploadDocumentCardBinding inclideDoc3, @NonNull LinearLayoutCompat includedLayout,
            @NonNull LinearLayoutCompat includedLayoutInner, @NonNull LinearLayoutCompat installmentsLayout,
            @NonNull View installmentsLine, @NonNull LinearLayoutCompat llButtons,
            @NonNull LinearLayoutCompat llCancelViewReport, @NonNull LinearLayoutCompat llStpPlanDetails,
            @NonNull RecyclerView nameChangeRecycler, @NonNull AppCompatEditText remarkFundSwitchEditText,
            @NonNull RecyclerView rvDghQuestions, @NonNull NestedScrollView scrollForSummary,
            @NonNull LinearLayoutCompat stoppingDateLayout, @NonNull View stoppingDateLine,
            @NonNull LinearLayoutCompat summaryFragmentLayout, @NonNull AppCompatTextView tableOneHeadTV,
            @NonNull AppCompatTextView tableTwoHeadTV, @NonNull RecyclerView transferFromRecycler,
            @NonNull RecyclerView transferToRecycler, @NonNull AppCompatTextView tvBottomNote,
            @NonNull MaterialTextView tvDghQuestions, @NonNull AppCompatTextView tvEdit,
            @NonNull AppCompatTextView tvFundSwitchAmtVal, @NonNull AppCompatTextView tvInstallments,
            @NonNull AppCompatTextView tvInstallmentsVal, @NonNull AppCompatTextView tvNote,
            @NonNull AppCompatTextView tvPreviousRequests, @NonNull AppCompatTextView tvStoppingDate,
            @NonNull AppCompatTextView tvStoppingDateVal, @NonNull AppCompatTextView tvTransferDay,
            @NonNull AppCompatTextView tvTransferDayVal, @NonNull AppCompatTextView tvTransferFreq,
            @NonNull AppCompatTextView tvTransferFreqVal) {
        this.rootView = rootView;
        this.allLayoutsForSummary = allLayoutsForSummary;
        this.amtRelativeLay = amtRelativeLay;
        this.btnCancelReport = btnCancelReport;
        this.btnConfirmDgh = btnConfirmDgh;
        this.btnViewReport = btnViewReport;
        this.buttonConfirm = buttonConfirm;
        this.cardDghQuestions = cardDghQuestions;
        this.cardViewForLoanDocs = cardViewForLoanDocs;
        this.fundSwitchLayoutsForSummary = fundSwitchLayoutsForSummary;
        this.headerLayout = headerLayout;
        this.inclideDoc = inclideDoc;
        this.inclideDoc2 = inclideDoc2;
        this.inclideDoc3 = inclideDoc3;
        this.includedLayout = includedLayout;
        this.includedLayoutInner = includedLayoutInner;
        this.installmentsLayout = installmentsLayout;
        this.installmentsLine = installmentsLine;
        this.llButtons = llButtons;
        this.llCancelViewReport = llCancelViewReport;
        this.llStpPlanDetails = llStpPlanDetails;
        this.nameChangeRecycler = nameChangeRecycler;
        this.remarkFundSwitchEditText = remarkFundSwitchEditText;
        this.rvDghQuestions = rvDghQuestions;
        this.scrollForSummary = scrollForSummary;
        this.stoppingDateLayout = stoppingDateLayout;
        this.stoppingDateLine = stoppingDateLine;
        this.summaryFragmentLayout = summaryFragmentLayout;
        this.tableOneHeadTV = tableOneHeadTV;
        this.tableTwoHeadTV = tableTwoHeadTV;
        this.transferFromRecycler = transferFromRecycler;
        this.transferToRecycler = transferToRecycler;
        this.tvBottomNote = tvBottomNote;
        this.tvDghQuestions = tvDghQuestions;
        this.tvEdit = tvEdit;
        this.tvFundSwitchAmtVal = tvFundSwitchAmtVal;
        this.tvInstallments = tvInstallments;
        this.tvInstallmentsVal = tvInstallmentsVal;
        this.tvNote = tvNote;
        this.tvPreviousRequests = tvPreviousRequests;
        this.tvStoppingDate = tvStoppingDate;
        this.tvStoppingDateVal = tvStoppingDateVal;
        this.tvTransferDay = tvTransferDay;
        this.tvTransferDayVal = tvTransferDayVal;
        this.tvTransferFreq = tvTransferFreq;
        this.tvTransferFreqVal = tvTransferFreqVal;
    }

    /**
     * Returns the outermost layout of the inflated tree, the one a caller places in the window or
     * in a parent. Each of the other fields is a descendant of it, reached through the lookups in
     * bind.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned tree is detached and its root's layout
     * parameters are not resolved against any container.
     */
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always called with attachToParent false. The parent is used only to
        // build layout parameters, and attaching is done by hand below, so the inflate call
        // returns the layout's own root rather than the parent. Passing true with a null parent
        // reaches parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, but the lookups only search below root, so whether root
        // has a parent does not change the result.
        return bind(root);
    }

    /**
     * Expects the root view of the summary layout and must be given a LinearLayoutCompat; a
     * different root type fails with ClassCastException at the cast further down. The lookups
     * below run strictly top to bottom, so when several IDs are missing, only the first one in
     * this order is reported.
     */
    @NonNull
    public static FragmentSummaryBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, once control leaves the labelled block, it still
        // holds the ID that failed and the error message can name it.
        int id;
        // Labelled block used as a single exit for failure: each null check breaks out to the
        // throw after the block. The return at the end of the block is reached only when every
        // lookup has succeeded.
        missingId: {
        id = R.id.allLayoutsForSummary;
        // ViewBindings.findChildViewById searches the descendants of rootView for the ID and
        // returns null when nothing matches. Its generic return type means a widget of the wrong
        // class surfaces as a ClassCastException on this assignment, not as a null.
        LinearLayoutCompat allLayoutsForSummary = ViewBindings.findChildViewById(rootView, id);
        if (allLayoutsForSummary == null) {
            break missingId;
        }

        id = R.id.amtRelativeLay;
        RelativeLayout amtRelativeLay = ViewBindings.findChildViewById(rootView, id);
        if (amtRelativeLay == null) {
            break missingId;
        }

        id = R.id.btnCancelReport;
        AppCompatButton btnCancelReport = ViewBindings.findChildViewById(rootView, id);
        if (btnCancelReport == null) {
            break missingId;
        }

        id = R.id.btnConfirmDgh;
        AppCompatButton btnConfirmDgh = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmDgh == null) {
            break missingId;
        }

        id = R.id.btnViewReport;
        AppCompatButton btnViewReport = ViewBindings.findChildViewById(rootView, id);
        if (btnViewReport == null) {
            break missingId;
        }

        id = R.id.buttonConfirm;
        AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
        if (buttonConfirm == null) {
            break missingId;
        }

        id = R.id.cardDghQuestions;
        CardView cardDghQuestions = ViewBindings.findChildViewById(rootView, id);
        if (cardDghQuestions == null) {
            break missingId;
        }

        id = R.id.cardViewForLoanDocs;
        CardView cardViewForLoanDocs = ViewBindings.findChildViewById(rootView, id);
        if (cardViewForLoanDocs == null) {
            break missingId;
        }

        id = R.id.fundSwitchLayoutsForSummary;
        LinearLayoutCompat fundSwitchLayoutsForSummary = ViewBindings.findChildViewById(rootView, id);
        if (fundSwitchLayoutsForSummary == null) {
            break missingId;
        }

        id = R.id.headerLayout;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            break missingId;
        }

        id = R.id.inclideDoc;
        // An included layout is found as a plain View through the ID given on its include tag,
        // then bound separately.
        View inclideDoc = ViewBindings.findChildViewById(rootView, id);
        if (inclideDoc == null) {
            break missingId;
        }
        // Any failure inside UploadDocumentCardBinding.bind is not caught here. It propagates
        // straight out of this method instead of going through the missingId exit, so its error
        // does not use the message built below.
        UploadDocumentCardBinding bindingInclideDoc = UploadDocumentCardBinding.bind(inclideDoc);

        id = R.id.inclideDoc2;
        View inclideDoc2 = ViewBindings.findChildViewById(rootView, id);
        if (inclideDoc2 == null) {
            break missingId;
        }
        UploadDocumentCardBinding bindingInclideDoc2 = UploadDocumentCardBinding.bind(inclideDoc2);

        id = R.id.inclideDoc3;
        View inclideDoc3 = ViewBindings.findChildViewById(rootView, id);
        if (inclideDoc3 == null) {
            break missingId;
        }
        UploadDocumentCardBinding bindingInclideDoc3 = UploadDocumentCardBinding.bind(inclideDoc3);

        id = R.id.includedLayout;
        LinearLayoutCompat includedLayout = ViewBindings.findChildViewById(rootView, id);
        if (includedLayout == null) {
            break missingId;
        }

        id = R.id.includedLayoutInner;
        LinearLayoutCompat includedLayoutInner = ViewBindings.findChildViewById(rootView, id);
        if (includedLayoutInner == null) {
            break missingId;
        }

        id = R.id.installmentsLayout;
        LinearLayoutCompat installmentsLayout = ViewBindings.findChildViewById(rootView, id);
        if (installmentsLayout == null) {
            break missingId;
        }

        id = R.id.installmentsLine;
        View installmentsLine = ViewBindings.findChildViewById(rootView, id);
        if (installmentsLine == null) {
            break missingId;
        }

        id = R.id.llButtons;
        LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
        if (llButtons == null) {
            break missingId;
        }

        id = R.id.llCancelViewReport;
        LinearLayoutCompat llCancelViewReport = ViewBindings.findChildViewById(rootView, id);
        if (llCancelViewReport == null) {
            break missingId;
        }

        id = R.id.llStpPlanDetails;
        LinearLayoutCompat llStpPlanDetails = ViewBindings.findChildViewById(rootView, id);
        if (llStpPlanDetails == null) {
            break missingId;
        }

        id = R.id.nameChangeRecycler;
        RecyclerView nameChangeRecycler = ViewBindings.findChildViewById(rootView, id);
        if (nameChangeRecycler == null) {
            break missingId;
        }

        id = R.id.remarkFundSwitchEditText;
        AppCompatEditText remarkFundSwitchEditText = ViewBindings.findChildViewById(rootView, id);
        if (remarkFundSwitchEditText == null) {
            break missingId;
        }

        id = R.id.rvDghQuestions;
        RecyclerView rvDghQuestions = ViewBindings.findChildViewById(rootView, id);
        if (rvDghQuestions == null) {
            break missingId;
        }

        id = R.id.scrollForSummary;
        NestedScrollView scrollForSummary = ViewBindings.findChildViewById(rootView, id);
        if (scrollForSummary == null) {
            break missingId;
        }

        id = R.id.stoppingDateLayout;
        LinearLayoutCompat stoppingDateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stoppingDateLayout == null) {
            break missingId;
        }

        id = R.id.stoppingDateLine;
        View stoppingDateLine = ViewBindings.findChildViewById(rootView, id);
        if (stoppingDateLine == null) {
            break missingId;
        }

        // Cast from the root instead of looked up by ID, so no null check and no update to id are
        // needed. This is also where a non-LinearLayoutCompat root first fails, before the
        // remaining lookups run.
        LinearLayoutCompat summaryFragmentLayout = (LinearLayoutCompat) rootView;

        id = R.id.tableOneHeadTV;
        AppCompatTextView tableOneHeadTV = ViewBindings.findChildViewById(rootView, id);
        if (tableOneHeadTV == null) {
            break missingId;
        }

        id = R.id.tableTwoHeadTV;
        AppCompatTextView tableTwoHeadTV = ViewBindings.findChildViewById(rootView, id);
        if (tableTwoHeadTV == null) {
            break missingId;
        }

        id = R.id.transferFromRecycler;
        RecyclerView transferFromRecycler = ViewBindings.findChildViewById(rootView, id);
        if (transferFromRecycler == null) {
            break missingId;
        }

        id = R.id.transferToRecycler;
        RecyclerView transferToRecycler = ViewBindings.findChildViewById(rootView, id);
        if (transferToRecycler == null) {
            break missingId;
        }

        id = R.id.tvBottomNote;
        AppCompatTextView tvBottomNote = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomNote == null) {
            break missingId;
        }

        id = R.id.tvDghQuestions;
        MaterialTextView tvDghQuestions = ViewBindings.findChildViewById(rootView, id);
        if (tvDghQuestions == null) {
            break missingId;
        }

        id = R.id.tvEdit;
        AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
        if (tvEdit == null) {
            break missingId;
        }

        id = R.id.tvFundSwitchAmtVal;
        AppCompatTextView tvFundSwitchAmtVal = ViewBindings.findChildViewById(rootView, id);
        if (tvFundSwitchAmtVal == null) {
            break missingId;
        }

        id = R.id.tvInstallments;
        AppCompatTextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
        if (tvInstallments == null) {
            break missingId;
        }

        id = R.id.tvInstallmentsVal;
        AppCompatTextView tvInstallmentsVal = ViewBindings.findChildViewById(rootView, id);
        if (tvInstallmentsVal == null) {
            break missingId;
        }

        id = R.id.tvNote;
        AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
        if (tvNote == null) {
            break missingId;
        }

        id = R.id.tvPreviousRequests;
        AppCompatTextView tvPreviousRequests = ViewBindings.findChildViewById(rootView, id);
        if (tvPreviousRequests == null) {
            break missingId;
        }

        id = R.id.tvStoppingDate;
        AppCompatTextView tvStoppingDate = ViewBindings.findChildViewById(rootView, id);
        if (tvStoppingDate == null) {
            break missingId;
        }

        id = R.id.tvStoppingDateVal;
        AppCompatTextView tvStoppingDateVal = ViewBindings.findChildViewById(rootView, id);
        if (tvStoppingDateVal == null) {
            break missingId;
        }

        id = R.id.tvTransferDay;
        AppCompatTextView tvTransferDay = ViewBindings.findChildViewById(rootView, id);
        if (tvTransferDay == null) {
            break missingId;
        }

        id = R.id.tvTransferDayVal;
        AppCompatTextView tvTransferDayVal = ViewBindings.findChildViewById(rootView, id);
        if (tvTransferDayVal == null) {
            break missingId;
        }

        id = R.id.tvTransferFreq;
        AppCompatTextView tvTransferFreq = ViewBindings.findChildViewById(rootView, id);
        if (tvTransferFreq == null) {
            break missingId;
        }

        id = R.id.tvTransferFreqVal;
        AppCompatTextView tvTransferFreqVal = ViewBindings.findChildViewById(rootView, id);
        if (tvTransferFreqVal == null) {
            break missingId;
        }

        // Reached only when every lookup above found its view. The argument order must match the
        // constructor's parameter list one for one, and rootView is passed twice in effect: once
        // cast here as the root and once as summaryFragmentLayout.
        return new FragmentSummaryBinding((LinearLayoutCompat) rootView, allLayoutsForSummary, amtRelativeLay,
                btnCancelReport, btnConfirmDgh, btnViewReport, buttonConfirm, cardDghQuestions, cardViewForLoanDocs,
                fundSwitchLayoutsForSummary, headerLayout, bindingInclideDoc, bindingInclideDoc2, bindingInclideDoc3,
                includedLayout, includedLayoutInner, installmentsLayout, installmentsLine, llButtons,
                llCancelViewReport, llStpPlanDetails, nameChangeRecycler, remarkFundSwitchEditText, rvDghQuestions,
                scrollForSummary, stoppingDateLayout, stoppingDateLine, summaryFragmentLayout, tableOneHeadTV,
                tableTwoHeadTV, transferFromRecycler, transferToRecycler, tvBottomNote, tvDghQuestions, tvEdit,
                tvFundSwitchAmtVal, tvInstallments, tvInstallmentsVal, tvNote, tvPreviousRequests, tvStoppingDate,
                tvStoppingDateVal, tvTransferDay, tvTransferDayVal, tvTransferFreq, tvTransferFreqVal);
        }
        // getResourceName gives the full name in the form package:type/entry. For example, if
        // tvNote is the first view not found, id holds R.id.tvNote and the message ends with
        // ":id/tvNote", which points straight to the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it is not declared. Callers of inflate or bind see it at bind time, as
        // soon as the layout lacks a required ID, rather than later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
