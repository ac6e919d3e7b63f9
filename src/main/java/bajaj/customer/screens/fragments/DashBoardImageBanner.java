/*
 * Shows one dashboard banner. The inflated layout root is itself the image view. The integer under
 * `"key_banner_image"` in the fragment arguments picks which of three remote images Picasso loads
 * into it, using the context kept from `onAttach`.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bajaj.customer.screens.R;

import com.squareup.picasso.Picasso;

public class DashBoardImageBanner extends BaseFragment {

    private Context mContext;
    private View mView;

    private ImageView mImgView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for `Picasso.with` in `initUI`.
        this.mContext=context;
    }

    /**
     * `getInt` yields 0 when the key is absent, and 0 or any value other than 1 to 3 loads
     * nothing, leaving the view blank. Missing arguments skip loading too. Exceptions are printed
     * rather than propagated, so a failed load never breaks view creation.
     */
    private synchronized void initUI() {
        try {
            Bundle args = getArguments();
            if (args != null) {
                int image = args.getInt("key_banner_image");
                if (image==1){
                    Picasso.with(mContext).load("https://portal-uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/Future-Gain.jpg").into(mImgView);
                }
                else if (image==2){
                    Picasso.with(mContext).load("https://portal-uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/SPG-banner.jpg").into(mImgView);
                }
                else if (image==3){
                    Picasso.with(mContext).load("https://portal-uat.insurer.example/CustomerPortal/logon/logon/assets/images/Dashboard/Customer-Portal-Goal-Assure.jpg").into(mImgView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout root is itself the banner image view
        mView= inflater.inflate(R.layout.layout_image, container, false);
        mImgView= (ImageView) mView;
        // Runs after `mImgView` is assigned, since each branch loads into it.
        initUI();
        return mView;
    }
}
