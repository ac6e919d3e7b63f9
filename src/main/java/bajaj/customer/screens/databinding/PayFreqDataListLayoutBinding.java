/*
 * Gives typed access to the pay_freq_data_list_layout resource: a LinearLayoutCompat root and four
 * AppCompatTextView children, column1Val through column4Val. inflate builds the tree and hands it
 * to bind, which looks the four up by id in column order and passes them to the private
 * constructor. Callers that already hold an inflated tree can call bind directly.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PayFreqDataListLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat rootView;

	@NonNull
	public final AppCompatTextView column1Val;

	@NonNull
	public final AppCompatTextView column2Val;

	@NonNull
	public final AppCompatTextView column3Val;

	@NonNull
	public final AppCompatTextView column4Val;

	/**
	 * bind passes the four column views positionally, in column order. Because all four share one
	 * type, swapping arguments here would silently swap columns.
	 */
	private PayFreqDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull AppCompatTextView column1Val, @NonNull AppCompatTextView column2Val,
			@NonNull AppCompatTextView column3Val, @NonNull AppCompatTextView column4Val) {
		this.rootView = rootView;
		this.column1Val = column1Val;
		this.column2Val = column2Val;
		this.column3Val = column3Val;
		this.column4Val = column4Val;
	}

	@NonNull
	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	@NonNull
	public static PayFreqDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attaching: the root is built standalone.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PayFreqDataListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation never attaches by itself here. The optional addView below does, and it needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.pay_freq_data_list_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PayFreqDataListLayoutBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		// Lookups run from column1Val to column4Val. For example, if columns 3 and 4 are both
		// absent, the error names column3Val.
		missingId: {
			id = R.id.column1Val;
			AppCompatTextView column1Val = ViewBindings.findChildViewById(rootView, id);
			if (column1Val == null) {
				break missingId;
			}

			id = R.id.column2Val;
			AppCompatTextView column2Val = ViewBindings.findChildViewById(rootView, id);
			if (column2Val == null) {
				break missingId;
			}

			id = R.id.column3Val;
			AppCompatTextView column3Val = ViewBindings.findChildViewById(rootView, id);
			if (column3Val == null) {
				break missingId;
			}

			id = R.id.column4Val;
			AppCompatTextView column4Val = ViewBindings.findChildViewById(rootView, id);
			if (column4Val == null) {
				break missingId;
			}

			return new PayFreqDataListLayoutBinding((LinearLayoutCompat) rootView, column1Val, column2Val,
					column3Val, column4Val);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
