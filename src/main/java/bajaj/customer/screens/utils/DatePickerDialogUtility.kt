/*
 * Shows DatePickerDialogs that open on today's date, and converts between dd/MM/yyyy text and an
 * ISO-style timestamp string. Every picker reports the chosen date to
 * OnDateSelectListener.onSuccess with a 1-based month, so ddMMYYYYFormat can take the callback's
 * arguments directly. The picker overloads differ only in the min and max bounds they set before
 * calling show(). The two converters are intended as a round trip, and both return blank or
 * unparsable input unchanged.
 */
package bajaj.customer.screens.utils

import android.app.DatePickerDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DatePickerDialogUtility {
    fun showDatePicker(context: FragmentActivity, successCallBack: OnDateSelectListener) {
        val cal = Calendar.getInstance()
        // The listener adds 1 because the dialog reports January as 0, so picking the fifth of
        // March reaches onSuccess as (year, 3, 5).
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                successCallBack.onSuccess(year, monthOfYear + 1, dayOfMonth)
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )
        // The limit is the current instant, so today stays selectable while every later day is
        // blocked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    fun showDatePicker(
        context: Context,
        successCallBack: OnDateSelectListener,
        restrictMaxDate: Boolean? = true,
        restrictMinDate: Boolean? = false
    ) {
        val cal = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                successCallBack.onSuccess(year, monthOfYear + 1, dayOfMonth)
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )
        // With the default flags only future days are blocked; passing restrictMinDate = true as
        // well sets both bounds to now, so only today can be picked.
        if (restrictMaxDate!!) {
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        }
        if (restrictMinDate!!) {
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        }
        datePickerDialog.show()
    }

    fun showDatePicker(context: Context, maxYear : Int, successCallBack: OnDateSelectListener) {
        val cal = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            { view, year, monthOfYear, dayOfMonth ->
                successCallBack.onSuccess(year, monthOfYear + 1, dayOfMonth)
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )

        // Calendar.set changes only the year, month and day, so calender keeps the current time of
        // day.
        val calender = Calendar.getInstance()
        // If today is day D of month M in year Y and maxYear is 18, this gives day D+1 of M in
        // Y-18. The lenient Calendar rolls D+1 into the next month when D is the month's last day.
        calender.set(
            cal.get(Calendar.YEAR)-maxYear,
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DATE)+1
        )
        // Subtracting one day brings the bound back to day D of M in Y-18, so the newest
        // selectable date is exactly maxYear years before today.
        datePickerDialog.datePicker.maxDate = calender.timeInMillis - TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
        datePickerDialog.show()
    }

    /**
     * Bounds are epoch milliseconds, and a value of 0 or below leaves that side open, so with the
     * defaults every date is selectable.
     */
    fun showDatePickerWithDateRange(context: Context, minDateInMillisec: Long? = 0,maxDateInMillisec: Long? = 0, successCallBack: OnDateSelectListener) {
        val cal = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            { view, year, monthOfYear, dayOfMonth ->
                successCallBack.onSuccess(year, monthOfYear + 1, dayOfMonth)
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )

        if(minDateInMillisec!!>0)
            datePickerDialog.datePicker.minDate =  minDateInMillisec //minDate


        if(maxDateInMillisec!!>0)
            datePickerDialog.datePicker.maxDate =  maxDateInMillisec //maxDate

        datePickerDialog.show()
    }


    /**
     * Day and month are zero-padded to two digits but the year is not, so (7, 3, 5) gives
     * "05/03/7".
     */
    fun ddMMYYYYFormat(year: Int, month: Int, day: Int): String {
        val dayText = String.format("%02d", day)
        val monthText = String.format("%02d", month)
        return "$dayText/$monthText/$year"
    }

    /**
     * Function to convert dd/MM/yyyy date to yyyy-MM-dd'T'HH:mm:ss.SSSZ format
     */
    fun isoDateFormat(date: String) : String{
        // The date is parsed as midnight UTC and formatted in UTC with its offset.
        // The text after the first "+" is dropped and ".000Z" is appended. Blank or unparsable
        // input is returned unchanged.
        return if(!date.isBlank()){
            try {
                // Here fromFormat is the output pattern and toFormat parses the dd/MM/yyyy input.
                val fromFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val toFormat = SimpleDateFormat("dd/MM/yyyy")
                fromFormat.timeZone = TimeZone.getTimeZone("UTC")
                toFormat.timeZone = TimeZone.getTimeZone("UTC")
                // The parse is lenient by default, so an out-of-range day such as 32 rolls into
                // the next month instead of throwing.
                val dateFormatted = toFormat.parse(date)
                // At midnight UTC the output has the form yyyy-MM-ddT00:00:00+0000, and splitting
                // on "+" keeps the text before +0000.
                val formattedDate = fromFormat.format(dateFormatted)
                "${formattedDate.split("+")[0]}.000Z"
            }catch (e: Exception){
                date
            }
        }else date
    }

    /**
     * Function to convert yyyy-MM-dd'T'HH:mm:ss.SSSZ to dd/MM/yyyy date
     */
    fun isoToddMMyyyyFormat(date: String) : String{
        return if(!date.isBlank()){
            try {
                val fromFormat = SimpleDateFormat("dd/MM/yyyy")
                // Here toFormat parses the timestamp and fromFormat prints dd/MM/yyyy, the reverse
                // of their roles in isoDateFormat.
                val toFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                fromFormat.timeZone = TimeZone.getTimeZone("GMT+05:30")
                // Drops everything from the first dot on, including milliseconds. It reads the
                // time at offset +05:30 and prints it at that same offset. Blank or unparsable
                // input is returned unchanged.
                val dateFormatted = toFormat.parse("${date.split(".")[0]}+0530")
                // Any offset or Z in the input is discarded along with the milliseconds, so a time
                // of 20:00 marked Z is read as 20:00 at +05:30 and keeps its calendar day.
                fromFormat.format(dateFormatted)
            }catch (e: Exception){
                date
            }
        }else date
    }
}
