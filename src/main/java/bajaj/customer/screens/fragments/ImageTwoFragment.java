/*
 * Shows a banner as the background of the shared images layout, and a tap on it opens a fixed web
 * page. The background is set inside a try, so a failure only prints a trace and the click handler
 * is still attached. openUrlInChrome tries the custom-scheme intent first, then a plain view
 * intent.
 */
package bajaj.customer.screens.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bajaj.customer.screens.R;

public class ImageTwoFragment extends BaseFragment {
    private View mView;
    private void initUI(){
        try{
            mView.setBackground(getResources().getDrawable(R.drawable.banner_emandate));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The whole root view is the tap target, not a child widget.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrlInChrome("https://portal.example/CustomerPortal/logon/index.jsp#!/registerEMandate");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_images, container, false);
        initUI();
        return mView;
    }

    /**
     * The URL goes into a custom-scheme URI. If no installed app handles that scheme,
     * startActivity throws and the URL is opened in any app that can view it instead.
     */
    void openUrlInChrome(String url) {
        try {
            // The page address is appended as-is after url= in the custom-scheme URI.
            Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            try {
                // Both intents get FLAG_ACTIVITY_NEW_TASK. If this one also throws, the trace is
                // printed and the tap has no further effect.
                Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallback);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
