/*
 * Lighter base activity that wires the same four footer shortcut views but has no toolbar or
 * drawer. setContentView inflates the layout, flags the landing layout and binds the footer views
 * to onClick. In onClick, the first button closes screens other than the landing screen. The
 * second offers a missed-call dialog that dials only when CALL_PHONE is held and otherwise
 * requests it. The last two log analytics and then open the contact or SMS fragment in
 * PreLoginMainActivity. Drawer callbacks are accepted and ignored.
 */
package bajaj.customer.screens.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.FragmentDrawer;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.Utility;

public class BaseActivity1 extends AppCompatActivity implements View.OnClickListener, FragmentDrawer.FragmentDrawerListener {

    private final String TAG = "BaseActivity";
    // slide menu items
    public ImageView mImgSliding;
    public TextView txtTitle;
    private TextView txtVideoCall, txtLiveChat, txtContactUs, txtSMSSupport;
    /**
     * Nothing in this class resets this flag. It therefore stays true for the landing layout,
     * which keeps the first footer button from finishing that screen.
     */
    public boolean mIsLandingPage;

    private boolean touchWasInsideFocusedView;
    private View focusedViewOnActionDown;


    int PERMISSION_REQUEST_CODE = 1;
    int PERMISSION_REQUEST_CODE_CALL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(getWindow(), getResources().getColor(R.color.tab_selector));
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflate first, because the lookups below read from this layout. Each of the four footer
        // ids must exist in it, or the setOnClickListener call throws.
        super.setContentView(layoutResID);

        if (layoutResID == R.layout.activity_landing_screen) {
            mIsLandingPage = true;
        }

        mImgSliding = (ImageView) findViewById(R.id.img_sliding);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtVideoCall = (TextView) findViewById(R.id.txt_video_call);
        txtLiveChat = (TextView) findViewById(R.id.txt_live_chat);
        txtContactUs = (TextView) findViewById(R.id.txt_contact_us);
        txtSMSSupport = (TextView) findViewById(R.id.txt_sms_support);

        txtVideoCall.setOnClickListener(this);
        txtLiveChat.setOnClickListener(this);
        txtContactUs.setOnClickListener(this);
        txtSMSSupport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_video_call:
                // Does nothing on the landing screen. On any other screen it finishes the activity
                // and returns to whatever started it.
                if (!mIsLandingPage) {
                    finish();
                }
                break;
            case R.id.txt_live_chat: {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        new ContextThemeWrapper(this, R.style.alertDialogStyle));
                builder.setMessage("Missed Call @5550100000 and we will call you back within 24 Hours.");
                builder.setPositiveButton("Call", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dials directly only when CALL_PHONE is already held; otherwise it only
                        // asks for the permission. This class has no result handler that redials,
                        // so the user must tap Call again after granting.
                        if (AppRuntimePermission.hasperticularpermissions(getApplicationContext(), android.Manifest.permission.CALL_PHONE)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:915550100000"));
                            startActivity(intent);
                        } else {
                            AppRuntimePermission.grantPerticularPermission(BaseActivity1.this, android.Manifest.permission.CALL_PHONE);
                        }
                    }
                });
                // The Cancel listener is empty, so the button just dismisses the dialog.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                builder.show();
                break;
            }
            case R.id.txt_contact_us:
                // Unlike the drawer-based base, these two buttons log an event named after the
                // target fragment before starting it.
                Utility.trackAnalytic(this, new String[]{"ContactUsFragment", "00"});
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "ContactUsFragment"));
                break;
            case R.id.txt_sms_support:
                Utility.trackAnalytic(this, new String[]{"SMSSupportFragment", "00"});
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "SMSSupportFragment"));
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {

    }
}
