package bajaj.customer.screens.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {

    static AppSharedPreferences appSharedPreferences;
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
     * Both methods must use the same "loginsession" file. Mode 0 is Context.MODE_PRIVATE. A
     * missing key returns "".
     */
    public String getAppSharedPreferences(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                "loginsession", 0);
        return sharedPreferences.getString(key, "");
    }

    public void putAppSharedPreferences(Context context, String key, String profile) {
        sharedPreferences = context.getSharedPreferences("loginsession",
                0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The put on the same key overrides the remove. commit() writes synchronously and blocks
        // the calling thread.
        editor.remove(key);
        editor.putString(key, profile);
        editor.commit();
    }


}
