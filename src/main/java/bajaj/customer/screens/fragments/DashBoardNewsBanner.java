package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bajaj.customer.screens.R;

import com.squareup.picasso.Picasso;

/**
 * Shows one banner image, chosen by the int argument "key_banner_image".
 */
public class DashBoardNewsBanner extends BaseFragment {

	private Context mContext;
	private View mView;
	private ImageView mImgView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast below sits outside the try block, so a non-ImageView root throws
		// ClassCastException.
		mView = inflater.inflate(R.layout.layout_image, container, false);
		// the layout's root view is the banner image itself
		mImgView = (ImageView) mView;
		initUI();
		return mView;
	}

	private synchronized void initUI() {
		try {
			Bundle mBundle = getArguments();
			if (mBundle != null) {
				// getInt returns 0 when the key is absent. That matches no branch and leaves the
				// image empty. Positions 1–3 each load a banner of their own.
				int position = mBundle.getInt("key_banner_image");
				if (position == 1) {
					Picasso.with(mContext)
							.load("https://uat.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Future-Gain.jpg")
							.into(mImgView);
				} else if (position == 2) {
					Picasso.with(mContext)
							.load("https://uat.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/SPG-banner.jpg")
							.into(mImgView);
				} else if (position == 3) {
					Picasso.with(mContext)
							.load("https://uat.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Customer-Portal-Goal-Assure.jpg")
							.into(mImgView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

}
