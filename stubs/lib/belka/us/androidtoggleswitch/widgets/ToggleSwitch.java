// Stand-in for Android-Toggle-Switch's ToggleSwitch (belka.us.androidtoggleswitch, not served by the
// registry here): a two-option switch with nothing drawn of its own.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleSwitch extends BaseToggleSwitch {
    public ToggleSwitch(Context context, AttributeSet attrs) { super(context, attrs); }
}
