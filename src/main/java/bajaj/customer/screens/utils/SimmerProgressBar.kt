/*
 * Holds one full-screen shimmer dialog in a single shared field that startLoading replaces and
 * dismissLoading closes. Calls must come in pairs on the same context, and any failure in either
 * call is printed and swallowed.
 */
package bajaj.customer.screens.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import bajaj.customer.screens.databinding.LayoutSimmerScreenLoaderBinding

/**
 * Full-screen shimmer loader; only the latest dialog is held, so dismissLoading closes that one.
 */
object SimmerProgressBar {
    private var mLoaderDialog: Dialog? = null

    fun startLoading(context: Context) {
        try {
            val binding = LayoutSimmerScreenLoaderBinding.inflate(LayoutInflater.from(context))
            // Each call overwrites the field, so if startLoading runs twice, the first dialog is
            // no longer referenced and dismissLoading cannot close it.
            mLoaderDialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            mLoaderDialog!!.setContentView(binding.root)
            // The dialog cannot be cancelled, so the back button does not close it; only
            // dismissLoading does.
            mLoaderDialog!!.setCancelable(false)
            binding.shimmerLoading.startShimmerAnimation()
            mLoaderDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The field is not cleared here, so a second call dismisses the same dialog again; failures
     * such as a context whose window is gone are printed and ignored.
     */
    fun dismissLoading() {
        try {
            mLoaderDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
