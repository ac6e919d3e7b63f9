/*
 * Installs MultiDex support as soon as the base context is attached, early in app startup, so
 * classes held in secondary dex files can be loaded.
 */
package bajaj.customer.screens;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MyApplication extends Application {
    int id=0;
    String name;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
