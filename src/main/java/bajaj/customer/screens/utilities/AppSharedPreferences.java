/*
 * Stores and reads string values in the private SharedPreferences file named loginsession, through
 * a lazily created shared instance.
 */
package bajaj.customer.screens.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {

    static AppSharedPreferences appSharedPreferences;
    /**
     * Reassigned on every get or put call, so it only holds the last handle fetched.
     */
    static SharedPreferences sharedPreferences;

    public AppSharedPreferences() {

    }

    public static AppSharedPreferences getInstance() {
        if (appSharedPreferences == null) {
            appSharedPreferences = new AppSharedPreferences();
        }
        return appSharedPreferences;
    }

    /**
     * Both methods must use the same "loginsession" file. A missing key returns "".
     */
    public String getAppSharedPreferences(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                "loginsession", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * The remove and the put go into one edit that commit applies at once, so readers see the old
     * value or the new one with no absent key between; commit writes on the calling thread and its
     * boolean result is ignored.
     */
    public void putAppSharedPreferences(Context context, String key, String value) {
        sharedPreferences = context.getSharedPreferences("loginsession",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.putString(key, value);
        editor.commit();
    }


}
