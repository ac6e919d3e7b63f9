/*
 * Base fragment that adds no behaviour of its own, so subclasses act as plain fragments.
 */
package bajaj.customer.screens.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
