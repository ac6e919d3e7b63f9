/*
 * Shows a single banner image as the background of the shared images layout, with no click
 * handling. If setting the drawable throws, the trace is printed and the view is still returned.
 */
package bajaj.customer.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bajaj.customer.screens.R;

public class ImageFourFragment extends BaseFragment {
    private View mView;
    private void initUI(){
        try{
            // Failure here is only logged, so the view still comes back without a banner.
            mView.setBackground(getResources().getDrawable(R.drawable.banner_paytm));
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_images, container, false);
        initUI();
        return mView;
    }
}
