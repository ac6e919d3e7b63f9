package bajaj.customer.screens.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * DigitsKeyListener(false, true) accepts unsigned decimal input. This adds a limit of `digits`
 * places after the dot, 2 by default.
 */
class InputFilterDecimalDigits : DigitsKeyListener(false, true) {
    private var digits = 2

    fun setDigits(d: Int) {
        digits = d
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var source = source
        var start = start
        var end = end
        var dstart = dstart
        var dend = dend
        var filtered: CharSequence? = super.filter(source, start, end, dest, dstart, dend)

        // If the parent listener altered the input, the checks below work on its result as a range
        // starting at 0.
        if (filtered != null) {
            source = filtered
            start = 0
            end = filtered!!.length
        }

        val len = end - start
        if (len == 0) {
            return source
        }

        val dlen = dest!!.length

        // Find the position of the decimal .
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return if (dlen - (i + 1) + len > digits)
                    ""
                else
                    SpannableStringBuilder(source, start, end)
            }
        }

        for (i in start until end) {
            if (source!![i] == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if (dlen - dend + (end - (i + 1)) > digits)
                    return ""
                else
                    break
            }
        }



        return SpannableStringBuilder(source, start, end)

    }
}
