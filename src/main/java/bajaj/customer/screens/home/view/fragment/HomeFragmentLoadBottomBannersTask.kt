/*
 * Timer task that hands the update Runnable to the handler's thread each time it fires.
 */
package bajaj.customer.screens.home.view.fragment

import android.os.Handler
import java.util.TimerTask

internal class HomeFragmentLoadBottomBannersTask(
    private val handler: Handler,
    private val update: Runnable
) :
    TimerTask() {
    override fun run() {
        handler.post(update)
    }
}
