// Stand-in for Android-Toggle-Switch's BaseToggleSwitch (belka.us.androidtoggleswitch, not served by
// the registry here): a row of options; the listener hears which one is picked.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseToggleSwitch extends LinearLayout {
    protected OnToggleSwitchChangeListener listener;

    public BaseToggleSwitch(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) { this.listener = listener; }

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }
}
