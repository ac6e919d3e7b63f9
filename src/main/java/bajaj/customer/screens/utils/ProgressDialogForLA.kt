/*
 * Builds a Dialog from the progress_dialog_for_la layout with a transparent window background and
 * returns it unshown, so the caller decides when to show and dismiss it.
 */
package bajaj.customer.screens.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import bajaj.customer.screens.R

class ProgressDialogForLA {

    companion object{
        fun progressDialogForLA(context: Context): Dialog {
            val dialog = Dialog(context)
            val view: View = LayoutInflater.from(context).inflate(R.layout.progress_dialog_for_la,null)
            dialog.setContentView(view)
            // Back presses and outside touches cannot close it, so the caller must call dismiss.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }
    }
}
