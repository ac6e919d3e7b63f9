/*
 * Gives typed access to the RelativeLayout root of the nri_services_fragment resource and its two
 * required children, a LinearLayoutCompat and a RecyclerView. inflate creates the tree and passes
 * it to bind, which finds both children by id and builds the instance; bind may also wrap a tree
 * inflated elsewhere.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class NriServicesFragmentBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final LinearLayoutCompat personalDetailsLayout;

	@NonNull
	public final RecyclerView rvNriServices;

	/**
	 * Private; bind is the only caller, and only after both lookups succeed.
	 */
	private NriServicesFragmentBinding(@NonNull RelativeLayout rootView,
			@NonNull LinearLayoutCompat personalDetailsLayout, @NonNull RecyclerView rvNriServices) {
		this.rootView = rootView;
		this.personalDetailsLayout = personalDetailsLayout;
		this.rvNriServices = rvNriServices;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static NriServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NriServicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is always false here, so attaching happens only through the explicit
		// addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.nri_services_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NriServicesFragmentBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		missingId: {
			id = R.id.personalDetailsLayout;
			LinearLayoutCompat personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
			if (personalDetailsLayout == null) {
				break missingId;
			}

			// Checked second, so if both children are missing the error names
			// personalDetailsLayout.
			id = R.id.rvNriServices;
			RecyclerView rvNriServices = ViewBindings.findChildViewById(rootView, id);
			if (rvNriServices == null) {
				break missingId;
			}

			// Throws ClassCastException here if the root of the tree is not a RelativeLayout.
			return new NriServicesFragmentBinding((RelativeLayout) rootView, personalDetailsLayout, rvNriServices);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
