/*
 * Wraps android.util.Log so that each level writes only while the static mFlag is true; as a Java
 * static boolean it starts false, so messages are dropped until it is set.
 */
package bajaj.customer.screens.utilities;

import android.util.Log;

public class AppLogs {
    private static boolean mFlag;

    public static void d(String tag , String msg){
        if(mFlag){
            Log.d(tag,msg);
        }

    }

    public static void e(String tag , String msg){
        if(mFlag){
            Log.e(tag,msg);
        }

    }


    public static void i(String tag , String msg){
        if(mFlag){
            Log.i(tag,msg);
        }

    }

    public static void v(String tag , String msg){
        if(mFlag){
            Log.v(tag,msg);
        }

    }

}
