/*
 * Shows notifications as rows of a RecyclerView. Each row's message is rewritten word by word:
 * rupee markers become the rupee sign, dd/MM/yyyy dates and amounts after a rupee marker go
 * through Utility formatters, and most words are set in bold. The row also gets an age label built
 * from the notification's created and current timestamps, and an icon shown only for certain
 * status values. A tap passes the notification, the tag "Item" and the styled text to the click
 * callback given to the constructor.
 */
package bajaj.customer.screens.notifications.view.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

import models.NotificationDetails

/**
 * The adapter reads userList directly, so its contents always decide what is drawn and how many
 * rows exist.
 */
class NotificationsListAdapter(private val mContext: Context,
                               private val userList: ArrayList<NotificationDetails>,
                               private val clickListener: (NotificationDetails, String, SpannableStringBuilder) -> Unit) :
    RecyclerView.Adapter<NotificationsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notifications_list_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notifications: NotificationDetails = userList[position]
        holder.bindItems(notifications, clickListener)
        // Holders are never reused across positions, so each one is bound once for the row it was
        // created for.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return userList.size
    }
    /**
     * Replaces the contents of the list given to the constructor in place, so any caller holding
     * that list sees the new items too. It then redraws every row.
     */
    fun updateNotificationsList(newlist:ArrayList<NotificationDetails>){
        userList.clear()
        userList.addAll(newlist)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Any exception here, such as a missing or unparseable timestamp, is caught and only
         * logged. Anything already set on the row before the failure stays, and the rest is left
         * as the layout's defaults.
         */
        fun bindItems(
            notificationsParams: NotificationDetails,
            clickListener: (NotificationDetails, String, SpannableStringBuilder) -> Unit
        ) {
            try {
                val notificationsMessage = itemView.findViewById(R.id.messageTextView) as TextView
                val displayTimeTV = itemView.findViewById(R.id.displayTimeTV) as TextView
                val imageNotifications = itemView.findViewById(R.id.imageNotifications) as AppCompatImageView

                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("")
                // Split the message into words; "Rs" becomes the rupee sign, dates and amounts are reformatted
                val data = if(!notificationsParams.message.isNullOrBlank()){
                    notificationsParams.message!!.split(" ").toTypedArray()
                }else null

                val modifiedData = arrayListOf<String>()

                data?.let { message ->
                    if (message.isNotEmpty()) {
                        // Example: "Rs 1500 due on 05/06/2023." becomes the rupee sign, the
                        // formatted amount for "1500", "due", "on", and the formatted date
                        // followed by ".".
                        for ((index, word) in message.withIndex()) {
                            if (word.equals("Rs", ignoreCase = true) || word.equals("RS", ignoreCase = true)) {
                                modifiedData.add("\u20B9")
                            } else if(isValidDate(word)){
                                val dateObj = Utility.getFormattedDateForNotifications(
                                    SimpleDateFormat("dd/MM/yyyy").parse(word))
                                if(dateObj != null){
                                    // DateFormat.parse reads only the leading date and ignores
                                    // trailing text, so a date ending a sentence still passes
                                    // isValidDate. The full stop is added back here.
                                    if(word.endsWith("."))modifiedData.add("$dateObj.")
                                    else modifiedData.add(dateObj)
                                }
                            } else{
                                val prevItemIndex = index - 1
                                // The check looks at the original word before this one, not its
                                // rewritten form. So a word is treated as an amount when it
                                // follows "Rs" in any case or a word containing the rupee sign.
                                if(prevItemIndex>=0 &&
                                    (message[prevItemIndex].equals("Rs", ignoreCase = true) ||
                                            message[prevItemIndex].equals("RS", ignoreCase = true) ||
                                            message[prevItemIndex].contains("\u20B9", ignoreCase = true))
                                ){
                                    modifiedData.add(Utility.getFormattedAmount(word))
                                }else modifiedData.add(word)
                            }
                        }
                        // Words are bolded unless they are plain text that isn't a number or an upper-case code
                        modifiedData.forEach { strItem ->
                            var isBold = false
                            try {
                                if (strItem.isNotBlank() && !strItem.contains("Rs") && !strItem.contains("\u20B9") &&
                                    !strItem.contains(":") && !strItem.contains(",") && !strItem.contains(" ") &&
                                    !Regex("[A-Z0-9]*").matches(strItem)
                                ) strItem.toDouble()
                                isBold = true
                            } catch (e: NumberFormatException) {
                            }
                            if (isBold) {
                                spannableStringBuilder.append(strItem + " ", StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)  //bold the text
                            }else{
                                spannableStringBuilder.append(strItem + " ")
                            }
                        }
                    }
                }

                // Trimming removes the space appended after the last word.
                notificationsMessage.text = spannableStringBuilder.trim()

                // The unread icon depends only on the status matching either string resource,
                // ignoring case. Any other value, including null, hides it but keeps its space in
                // the layout.
                if (notificationsParams.status.equals(
                        mContext.getString(R.string.u),
                        ignoreCase = true
                    ) ||
                    notificationsParams.status.equals(
                        mContext.getString(R.string.n),
                        ignoreCase = true
                    )
                )
                    imageNotifications.visibility = View.VISIBLE else imageNotifications.visibility =
                    View.INVISIBLE

                itemView.setOnClickListener {
                    clickListener(
                        notificationsParams,
                        "Item", spannableStringBuilder.trim() as SpannableStringBuilder
                    )
                }

                // Both timestamps must follow this exact pattern. A null value fails at !! and a
                // mismatched one throws ParseException, and either way the catch below ends the
                // bind.
                val createdDate: Date =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(notificationsParams.createdDate!!)
                val currentDate: Date =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(notificationsParams.currentDate!!)
                // getDuration returns an empty string when the gap is under one minute.
                if (getDuration(
                        createdDate,
                        currentDate
                    ).isBlank()
                ) displayTimeTV.text = "Just Now"
                else displayTimeTV.text =
                    getDuration(createdDate, currentDate) + " ago"
            } catch (e: Exception) {
                Log.d("Notification Adapter", " Notification List Adapter Exception")
            }
        }
        /**
         * Splits the gap into whole days, then leftover hours, then leftover minutes. Any unit
         * that is zero is omitted, and a unit of exactly one is singular. Example: a gap of 1 day,
         * 2 hours, 5 minutes and 30 seconds gives "1 day 2 hours 5 minutes ", with a trailing
         * space. The seconds and millis never appear in the text.
         */
        private fun getDuration(d1: Date, d2: Date): String {
            val duration = Duration.between(d1.toInstant(), d2.toInstant())
            val days = duration.toDays()
            val hours = duration.minusDays(days).toHours()
            val minutes = duration.minusDays(days).minusHours(hours).toMinutes()
            val millis = duration.minusDays(days).minusHours(hours).minusMinutes(minutes).toMillis()
            val builder = StringBuilder()
            if (days != 0L) {
                if (days == 1L) builder.append("$days day ") else builder.append("$days days ")
            }
            if (hours != 0L) {
                if (hours == 1L) builder.append("$hours hour ") else builder.append("$hours hours ")
            }
            if (minutes != 0L) {
                if (minutes == 1L) builder.append("$minutes minute ") else builder.append("$minutes minutes ")
            }
            return builder.toString()
        }

        /**
         * Strict parsing rejects impossible dates such as 31/02/2023, which lenient parsing would
         * roll over. Text after a valid date prefix is still accepted.
         */
        fun isValidDate(dateStr: String?): Boolean {
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            format.setLenient(false)
            return try {
                format.parse(dateStr!!)
                true
            } catch (pe: ParseException) {
                false
            }
        }

        /**
         * Accepts only ASCII letters and digits, and is true for an empty string.
         */
        fun isLettersOrDigits(chars: String): Boolean {
            return chars.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' }
        }
    }
}
