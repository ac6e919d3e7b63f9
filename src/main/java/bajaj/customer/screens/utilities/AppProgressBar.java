/*
 * Shows and hides one full-screen loading dialog held in a static field, and the loader stays up
 * until cancelProgress is called. The dialog is non-cancelable and plays a shimmer animation from
 * the layout_full_screen_loader layout. Each failure is caught and its stack trace printed, so
 * neither method throws to the caller.
 */
package bajaj.customer.screens.utilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import bajaj.customer.screens.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AppProgressBar {
    static AlertDialog alertDialog;
    static AlertDialog.Builder dialogBuilder;
    private static Dialog mLoaderDialog;
    private static ProgressDialog progressBar;
    private static ImageView mProgressBar;
    private static AnimationDrawable animationDrawable ;


    /**
     * If showProgress was never called the field is null; the resulting exception is caught, so an
     * early call only prints a stack trace.
     */
    public static void cancelProgress() {
        try {
            mLoaderDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgress(Context context) {

        try {
            // The full-screen theme covers the whole window. Each call dismisses any earlier
            // loader before replacing the held reference, so only one dialog is ever shown.
            if (mLoaderDialog != null) {
                try {
                    mLoaderDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mLoaderDialog = new Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mLoaderDialog.setContentView(R.layout.layout_full_screen_loader);
            // Non-cancelable, so the back key cannot close the loader; only cancelProgress or a
            // later showProgress removes it.
            mLoaderDialog.setCancelable(false);
            final ShimmerFrameLayout container = (ShimmerFrameLayout) mLoaderDialog.findViewById(R.id.shimmer_view_container);
            container.startShimmerAnimation();
            mLoaderDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
