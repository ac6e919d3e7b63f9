package bajaj.customer.screens.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole resulting text is a whole number from min to max; the limits
 * come in as text.
 */
class InputFilterMinMax(min: String, max: String) : InputFilter {
    private val min = min.toInt()
    private val max = max.toInt()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend)
        val value = input.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
