/*
 * Each timer tick posts the update Runnable to the handler, so it runs on that thread.
 */
package bajaj.customer.screens.home.view.fragment

import android.os.Handler
import java.util.TimerTask

internal class HomeFragmentLoadFirebaseDataTask(
    private val handler: Handler,
    private val update: Runnable
) :
    TimerTask() {
    override fun run() {
        handler.post(update)
    }
}
