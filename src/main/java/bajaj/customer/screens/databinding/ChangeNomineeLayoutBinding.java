/*
 * Holds typed references to the views of the change_nominee_layout resource so callers can reach
 * them without doing their own lookups. Every instance comes from bind, either called directly on
 * an existing view tree or through the two inflate overloads, which inflate
 * R.layout.change_nominee_layout and hand its root to bind. bind resolves 45 child views by id in
 * a fixed order and throws on the first one it cannot find, so a constructed binding always has
 * every field set. The root must be a LinearLayoutCompat, which getRoot returns.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding generated ViewBinding class.
 */
public final class ChangeNomineeLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, as the
     * LinearLayoutCompat that bind cast it to.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This and the other 44 public fields are final and set once by the constructor. bind reaches
     * the constructor only after every lookup has returned non-null, so none of them is null on a
     * live binding. They point at views inside the root and stay valid as long as that view tree
     * is in use.
     */
    @NonNull
    public final LinearLayoutCompat addMinorNomineeYesClick;

    @NonNull
    public final LinearLayoutCompat addNomineeDetailsLayout;

    @NonNull
    public final TextInputLayout benefitEditText;

    @NonNull
    public final LinearLayoutCompat currentDOB;

    @NonNull
    public final AppCompatTextView currentDOBText;

    @NonNull
    public final TextInputLayout dobEditText;

    @NonNull
    public final TextInputLayout fNameAddEditText;

    @NonNull
    public final TextInputLayout fNameEditText;

    @NonNull
    public final TextInputLayout genderEditText;

    @NonNull
    public final TextInputLayout lNameAddEditText;

    @NonNull
    public final TextInputLayout lNameEditText;

    @NonNull
    public final TextInputLayout mNameAddEditText;

    @NonNull
    public final TextInputLayout mNameEditText;

    @NonNull
    public final AppCompatTextView minorTextView;

    @NonNull
    public final TextInputLayout nationalityEditText;

    @NonNull
    public final AppCompatRadioButton noAddMinorRadio;

    @NonNull
    public final AppCompatRadioButton noMinorRadio;

    @NonNull
    public final AppCompatRadioButton noRadio;

    /**
     * Three RadioGroup fields are held alongside six AppCompatRadioButton fields. Which buttons
     * sit in which group is decided by the layout, not by this class, so checking or clearing them
     * goes through the views themselves.
     */
    @NonNull
    public final RadioGroup radioAddGroupMinorNominee;

    @NonNull
    public final RadioGroup radioGroupMinorNominee;

    @NonNull
    public final RadioGroup radioGroupNominee;

    @NonNull
    public final LinearLayoutCompat readOnlyNomineeDetailsAddLayout;

    @NonNull
    public final TextInputLayout residenceEditText;

    @NonNull
    public final TextInputLayout salutationEditText;

    @NonNull
    public final HorizontalScrollView scrollViewLayout;

    @NonNull
    public final AppCompatSpinner selectAddIdProof;

    /**
     * selectContry and selectCountry are two distinct fields bound to two distinct ids. Renaming
     * either id in the layout means changing its own lookup in bind.
     */
    @NonNull
    public final AppCompatSpinner selectContry;

    @NonNull
    public final AppCompatSpinner selectCountry;

    @NonNull
    public final AppCompatSpinner selectDistrict;

    @NonNull
    public final AppCompatSpinner selectEmail;

    @NonNull
    public final AppCompatSpinner selectGender;

    @NonNull
    public final AppCompatSpinner selectIdProof;

    @NonNull
    public final AppCompatSpinner selectNationality;

    @NonNull
    public final AppCompatSpinner selectNominee;

    @NonNull
    public final AppCompatSpinner selectNomineeType;

    @NonNull
    public final AppCompatSpinner selectPolicy;

    @NonNull
    public final AppCompatSpinner selectRelationship;

    @NonNull
    public final AppCompatSpinner selectRelationshipToInsured;

    @NonNull
    public final AppCompatSpinner selectSalutation;

    @NonNull
    public final AppCompatSpinner selectState;

    @NonNull
    public final TextInputLayout suffixAddEditText;

    @NonNull
    public final TextInputLayout suffixEditText;

    @NonNull
    public final AppCompatRadioButton yesAddMinorRadio;

    @NonNull
    public final AppCompatRadioButton yesMinorRadio;

    @NonNull
    public final AppCompatRadioButton yesRadio;

    /**
     * Private, so bind is the only way to create an instance. Parameters are plain positional
     * assignments, and many share a type (14 TextInputLayout, 15 AppCompatSpinner). Swapping two
     * arguments in bind's call would therefore still compile but attach each field to the other's
     * view. Adding a view means adding a field, a parameter, an assignment and a lookup in bind,
     * all kept in the same order.
     */
    private ChangeNomineeLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat addMinorNomineeYesClick,
            @NonNull LinearLayoutCompat addNomineeDetailsLayout,
            @NonNull TextInputLayout benefitEditText, @NonNull LinearLayoutCompat currentDOB,
            @NonNull AppCompatTextView currentDOBText, @NonNull TextInputLayout dobEditText,
            @NonNull TextInputLayout fNameAddEditText, @NonNull TextInputLayout fNameEditText,
            @NonNull TextInputLayout genderEditText, @NonNull TextInputLayout lNameAddEditText,
            @NonNull TextInputLayout lNameEditText, @NonNull TextInputLayout mNameAddEditText,
            @NonNull TextInputLayout mNameEditText, @NonNull AppCompatTextView minorTextView,
            @NonNull TextInputLayout nationalityEditText,
            @NonNull AppCompatRadioButton noAddMinorRadio,
            @NonNull AppCompatRadioButton noMinorRadio, @NonNull AppCompatRadioButton noRadio,
            @NonNull RadioGroup radioAddGroupMinorNominee,
            @NonNull RadioGroup radioGroupMinorNominee, @NonNull RadioGroup radioGroupNominee,
            @NonNull LinearLayoutCompat readOnlyNomineeDetailsAddLayout,
            @NonNull TextInputLayout residenceEditText,
            @NonNull TextInputLayout salutationEditText, @NonNull HorizontalScrollView scrollViewLayout,
            @NonNull AppCompatSpinner selectAddIdProof, @NonNull AppCompatSpinner selectContry,
            @NonNull AppCompatSpinner selectCountry, @NonNull AppCompatSpinner selectDistrict,
            @NonNull AppCompatSpinner selectEmail, @NonNull AppCompatSpinner selectGender,
            @NonNull AppCompatSpinner selectIdProof, @NonNull AppCompatSpinner selectNationality,
            @NonNull AppCompatSpinner selectNominee, @NonNull AppCompatSpinner selectNomineeType,
            @NonNull AppCompatSpinner selectPolicy,
            @NonNull AppCompatSpinner selectRelationship,
            @NonNull AppCompatSpinner selectRelationshipToInsured,
            @NonNull AppCompatSpinner selectSalutation, @NonNull AppCompatSpinner selectState,
            @NonNull TextInputLayout suffixAddEditText, @NonNull TextInputLayout suffixEditText,
            @NonNull AppCompatRadioButton yesAddMinorRadio,
            @NonNull AppCompatRadioButton yesMinorRadio, @NonNull AppCompatRadioButton yesRadio) {
        // Assignments only: no view is touched or configured here, so listeners and initial state
        // are left to the caller.
        this.rootView = rootView;
        this.addMinorNomineeYesClick = addMinorNomineeYesClick;
        this.addNomineeDetailsLayout = addNomineeDetailsLayout;
        this.benefitEditText = benefitEditText;
        this.currentDOB = currentDOB;
        this.currentDOBText = currentDOBText;
        this.dobEditText = dobEditText;
        this.fNameAddEditText = fNameAddEditText;
        this.fNameEditText = fNameEditText;
        this.genderEditText = genderEditText;
        this.lNameAddEditText = lNameAddEditText;
        this.lNameEditText = lNameEditText;
        this.mNameAddEditText = mNameAddEditText;
        this.mNameEditText = mNameEditText;
        this.minorTextView = minorTextView;
        this.nationalityEditText = nationalityEditText;
        this.noAddMinorRadio = noAddMinorRadio;
        this.noMinorRadio = noMinorRadio;
        this.noRadio = noRadio;
        this.radioAddGroupMinorNominee = radioAddGroupMinorNominee;
        this.radioGroupMinorNominee = radioGroupMinorNominee;
        this.radioGroupNominee = radioGroupNominee;
        this.readOnlyNomineeDetailsAddLayout = readOnlyNomineeDetailsAddLayout;
        this.residenceEditText = residenceEditText;
        this.salutationEditText = salutationEditText;
        this.scrollViewLayout = scrollViewLayout;
        this.selectAddIdProof = selectAddIdProof;
        this.selectContry = selectContry;
        this.selectCountry = selectCountry;
        this.selectDistrict = selectDistrict;
        this.selectEmail = selectEmail;
        this.selectGender = selectGender;
        this.selectIdProof = selectIdProof;
        this.selectNationality = selectNationality;
        this.selectNominee = selectNominee;
        this.selectNomineeType = selectNomineeType;
        this.selectPolicy = selectPolicy;
        this.selectRelationship = selectRelationship;
        this.selectRelationshipToInsured = selectRelationshipToInsured;
        this.selectSalutation = selectSalutation;
        this.selectState = selectState;
        this.suffixAddEditText = suffixAddEditText;
        this.suffixEditText = suffixEditText;
        this.yesAddMinorRadio = yesAddMinorRadio;
        this.yesMinorRadio = yesMinorRadio;
        this.yesRadio = yesRadio;
    }

    /**
     * Returns the same view object that was passed to bind, narrowed to LinearLayoutCompat. On the
     * inflate path it is the root of change_nominee_layout, already added to the parent if
     * attachToParent was true.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes from
     * XML into LayoutParams. The caller sets them, or adds the root to a container that supplies
     * defaults.
     */
    @NonNull
    public static ChangeNomineeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater only so the root gets LayoutParams built from its layout_
     * attributes, always with attachToRoot false. Attaching is done by the explicit addView below,
     * so the view handed to bind is the inflated root itself rather than the parent that
     * LayoutInflater would return when attaching.
     */
    @NonNull
    public static ChangeNomineeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_nominee_layout, parent, false);
        // parent is nullable in the signature, but attachToParent true with a null parent reaches
        // addView on null and throws NullPointerException. A non-null parent is therefore required
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required child is absent, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayoutCompat containing all 45 ids, not only
     * one inflated by this class. Each findChildViewById result is assigned to a typed local, so a
     * view of another class under a matching id throws ClassCastException at that lookup rather
     * than being reported as missing.
     */
    @NonNull
    public static ChangeNomineeLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // The labeled block shares one throw among 45 checks. Each failed lookup breaks out with
        // id still holding the id just tried, and only a complete run reaches the return inside
        // the block. For example, if the layout lacked benefitEditText, the first two lookups
        // succeed, id is set to R.id.benefitEditText, the third check breaks, and the code after
        // the block names that id.
        missingId: {
            // Lookups run in field order, which decides which id is reported when several are
            // absent. With both selectGender and yesRadio absent, only selectGender is named, and
            // the lookups after it are never run.
            id = R.id.addMinorNomineeYesClick;
            LinearLayoutCompat addMinorNomineeYesClick = ViewBindings.findChildViewById(rootView, id);
            if (addMinorNomineeYesClick == null) {
                break missingId;
            }

            id = R.id.addNomineeDetailsLayout;
            LinearLayoutCompat addNomineeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (addNomineeDetailsLayout == null) {
                break missingId;
            }

            id = R.id.benefitEditText;
            TextInputLayout benefitEditText = ViewBindings.findChildViewById(rootView, id);
            if (benefitEditText == null) {
                break missingId;
            }

            id = R.id.currentDOB;
            LinearLayoutCompat currentDOB = ViewBindings.findChildViewById(rootView, id);
            if (currentDOB == null) {
                break missingId;
            }

            id = R.id.currentDOBText;
            AppCompatTextView currentDOBText = ViewBindings.findChildViewById(rootView, id);
            if (currentDOBText == null) {
                break missingId;
            }

            id = R.id.dobEditText;
            TextInputLayout dobEditText = ViewBindings.findChildViewById(rootView, id);
            if (dobEditText == null) {
                break missingId;
            }

            id = R.id.fNameAddEditText;
            TextInputLayout fNameAddEditText = ViewBindings.findChildViewById(rootView, id);
            if (fNameAddEditText == null) {
                break missingId;
            }

            id = R.id.fNameEditText;
            TextInputLayout fNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (fNameEditText == null) {
                break missingId;
            }

            id = R.id.genderEditText;
            TextInputLayout genderEditText = ViewBindings.findChildViewById(rootView, id);
            if (genderEditText == null) {
                break missingId;
            }

            id = R.id.lNameAddEditText;
            TextInputLayout lNameAddEditText = ViewBindings.findChildViewById(rootView, id);
            if (lNameAddEditText == null) {
                break missingId;
            }

            id = R.id.lNameEditText;
            TextInputLayout lNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lNameEditText == null) {
                break missingId;
            }

            id = R.id.mNameAddEditText;
            TextInputLayout mNameAddEditText = ViewBindings.findChildViewById(rootView, id);
            if (mNameAddEditText == null) {
                break missingId;
            }

            id = R.id.mNameEditText;
            TextInputLayout mNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (mNameEditText == null) {
                break missingId;
            }

            id = R.id.minorTextView;
            AppCompatTextView minorTextView = ViewBindings.findChildViewById(rootView, id);
            if (minorTextView == null) {
                break missingId;
            }

            id = R.id.nationalityEditText;
            TextInputLayout nationalityEditText = ViewBindings.findChildViewById(rootView, id);
            if (nationalityEditText == null) {
                break missingId;
            }

            id = R.id.noAddMinorRadio;
            AppCompatRadioButton noAddMinorRadio = ViewBindings.findChildViewById(rootView, id);
            if (noAddMinorRadio == null) {
                break missingId;
            }

            id = R.id.noMinorRadio;
            AppCompatRadioButton noMinorRadio = ViewBindings.findChildViewById(rootView, id);
            if (noMinorRadio == null) {
                break missingId;
            }

            id = R.id.noRadio;
            AppCompatRadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
            if (noRadio == null) {
                break missingId;
            }

            id = R.id.radioAddGroupMinorNominee;
            RadioGroup radioAddGroupMinorNominee = ViewBindings.findChildViewById(rootView, id);
            if (radioAddGroupMinorNominee == null) {
                break missingId;
            }

            id = R.id.radioGroupMinorNominee;
            RadioGroup radioGroupMinorNominee = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupMinorNominee == null) {
                break missingId;
            }

            id = R.id.radioGroupNominee;
            RadioGroup radioGroupNominee = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupNominee == null) {
                break missingId;
            }

            id = R.id.readOnlyNomineeDetailsAddLayout;
            LinearLayoutCompat readOnlyNomineeDetailsAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (readOnlyNomineeDetailsAddLayout == null) {
                break missingId;
            }

            id = R.id.residenceEditText;
            TextInputLayout residenceEditText = ViewBindings.findChildViewById(rootView, id);
            if (residenceEditText == null) {
                break missingId;
            }

            id = R.id.salutationEditText;
            TextInputLayout salutationEditText = ViewBindings.findChildViewById(rootView, id);
            if (salutationEditText == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            HorizontalScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.selectAddIdProof;
            AppCompatSpinner selectAddIdProof = ViewBindings.findChildViewById(rootView, id);
            if (selectAddIdProof == null) {
                break missingId;
            }

            // Both this lookup and the selectCountry lookup below are required. The absence of
            // either one stops bind even when the other is present.
            id = R.id.selectContry;
            AppCompatSpinner selectContry = ViewBindings.findChildViewById(rootView, id);
            if (selectContry == null) {
                break missingId;
            }

            id = R.id.selectCountry;
            AppCompatSpinner selectCountry = ViewBindings.findChildViewById(rootView, id);
            if (selectCountry == null) {
                break missingId;
            }

            id = R.id.selectDistrict;
            AppCompatSpinner selectDistrict = ViewBindings.findChildViewById(rootView, id);
            if (selectDistrict == null) {
                break missingId;
            }

            id = R.id.selectEmail;
            AppCompatSpinner selectEmail = ViewBindings.findChildViewById(rootView, id);
            if (selectEmail == null) {
                break missingId;
            }

            id = R.id.selectGender;
            AppCompatSpinner selectGender = ViewBindings.findChildViewById(rootView, id);
            if (selectGender == null) {
                break missingId;
            }

            id = R.id.selectIdProof;
            AppCompatSpinner selectIdProof = ViewBindings.findChildViewById(rootView, id);
            if (selectIdProof == null) {
                break missingId;
            }

            id = R.id.selectNationality;
            AppCompatSpinner selectNationality = ViewBindings.findChildViewById(rootView, id);
            if (selectNationality == null) {
                break missingId;
            }

            id = R.id.selectNominee;
            AppCompatSpinner selectNominee = ViewBindings.findChildViewById(rootView, id);
            if (selectNominee == null) {
                break missingId;
            }

            id = R.id.selectNomineeType;
            AppCompatSpinner selectNomineeType = ViewBindings.findChildViewById(rootView, id);
            if (selectNomineeType == null) {
                break missingId;
            }

            id = R.id.selectPolicy;
            AppCompatSpinner selectPolicy = ViewBindings.findChildViewById(rootView, id);
            if (selectPolicy == null) {
                break missingId;
            }

            id = R.id.selectRelationship;
            AppCompatSpinner selectRelationship = ViewBindings.findChildViewById(rootView, id);
            if (selectRelationship == null) {
                break missingId;
            }

            id = R.id.selectRelationshipToInsured;
            AppCompatSpinner selectRelationshipToInsured = ViewBindings.findChildViewById(rootView, id);
            if (selectRelationshipToInsured == null) {
                break missingId;
            }

            id = R.id.selectSalutation;
            AppCompatSpinner selectSalutation = ViewBindings.findChildViewById(rootView, id);
            if (selectSalutation == null) {
                break missingId;
            }

            id = R.id.selectState;
            AppCompatSpinner selectState = ViewBindings.findChildViewById(rootView, id);
            if (selectState == null) {
                break missingId;
            }

            id = R.id.suffixAddEditText;
            TextInputLayout suffixAddEditText = ViewBindings.findChildViewById(rootView, id);
            if (suffixAddEditText == null) {
                break missingId;
            }

            id = R.id.suffixEditText;
            TextInputLayout suffixEditText = ViewBindings.findChildViewById(rootView, id);
            if (suffixEditText == null) {
                break missingId;
            }

            id = R.id.yesAddMinorRadio;
            AppCompatRadioButton yesAddMinorRadio = ViewBindings.findChildViewById(rootView, id);
            if (yesAddMinorRadio == null) {
                break missingId;
            }

            id = R.id.yesMinorRadio;
            AppCompatRadioButton yesMinorRadio = ViewBindings.findChildViewById(rootView, id);
            if (yesMinorRadio == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means every one of the 45 ids was found.
            id = R.id.yesRadio;
            AppCompatRadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
            if (yesRadio == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found, so a root that is not a
            // LinearLayoutCompat fails with ClassCastException rather than the missing-view
            // message. The argument list must follow the constructor's parameter order exactly.
            return new ChangeNomineeLayoutBinding((LinearLayoutCompat) rootView,
                    addMinorNomineeYesClick, addNomineeDetailsLayout, benefitEditText, currentDOB,
                    currentDOBText, dobEditText, fNameAddEditText, fNameEditText, genderEditText,
                    lNameAddEditText, lNameEditText, mNameAddEditText, mNameEditText, minorTextView,
                    nationalityEditText, noAddMinorRadio, noMinorRadio, noRadio,
                    radioAddGroupMinorNominee, radioGroupMinorNominee, radioGroupNominee,
                    readOnlyNomineeDetailsAddLayout, residenceEditText, salutationEditText,
                    scrollViewLayout, selectAddIdProof, selectContry, selectCountry,
                    selectDistrict, selectEmail, selectGender, selectIdProof, selectNationality,
                    selectNominee, selectNomineeType, selectPolicy, selectRelationship,
                    selectRelationshipToInsured, selectSalutation, selectState, suffixAddEditText,
                    suffixEditText, yesAddMinorRadio, yesMinorRadio, yesRadio);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, such as package:id/benefitEditText, so the message identifies
        // the view by its XML id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so handlers
        // catching that type will also see this layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
