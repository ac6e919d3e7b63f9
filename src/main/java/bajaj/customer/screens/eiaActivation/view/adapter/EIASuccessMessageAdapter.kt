/*
 * Adapter that builds one result line per EIAResponse for a confirmation list, with the
 * identifying prefix drawn in bold black. The holder picks the first available identifier: the
 * srn_no if it is non-blank, otherwise the policy_no if that is non-blank, and failing both just
 * status_msg. The span end is the fixed prefix length plus the identifier's length, so only the
 * label and identifier are styled.
 */
package bajaj.customer.screens.eiaActivation.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import models.EIAResponse
import java.util.ArrayList

class EIASuccessMessageAdapter(private val eiaFinalRes: ArrayList<EIAResponse>,
                               private val context: Context
) : RecyclerView.Adapter<EIASuccessMessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.alert_confirm_message_text, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eiaFinalResponse = eiaFinalRes[position]
        holder.bindItems(eiaFinalResponse)
        // Not recyclable, so RecyclerView does not put this row into its reuse pool.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return eiaFinalRes.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(eiaResponse: EIAResponse) {
            val tvMsgDialog : TextView = itemView.findViewById(R.id.tvMsgDialog)

            // A serial number takes priority, so an entry with both srn_no and policy_no is shown
            // by its serial number.
            if (!eiaResponse.srn_no.isNullOrBlank()) {
                val fullMsg = "Sr No. " + eiaResponse.srn_no + " " + eiaResponse.status_msg
                val str = SpannableString(fullMsg)
                val foregroundColorSpanBlack =
                    ForegroundColorSpan(Color.BLACK)
                // "Sr No. " is 7 characters, so the span ends just after the serial number. For
                // example, srn_no "12345" gives end 12 and styles "Sr No. 12345", while the space
                // and status message stay unstyled.
                str.setSpan(
                    foregroundColorSpanBlack,
                    0,
                    7 + eiaResponse.srn_no!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val spannableStr = SpannableStringBuilder(str)
                val spanStyleBold =
                    StyleSpan(Typeface.BOLD)
                // Bold is applied over the same range on the builder, which is what the view is
                // given.
                spannableStr.setSpan(
                    spanStyleBold,
                    0,
                    7 + eiaResponse.srn_no!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvMsgDialog.text = spannableStr
            } else if (eiaResponse.srn_no.isNullOrBlank() && !eiaResponse.policy_no.isNullOrBlank()) {
                // Same pattern, but the label is "Policy Number " (14 characters) followed by ":
                // ". For example, policy_no "P100" styles the first 18 characters, and the colon
                // and status message stay unstyled.
                val fullMsg = "Policy Number " + eiaResponse.policy_no + ": " + eiaResponse.status_msg
                val str = SpannableString(fullMsg)
                val foregroundColorSpanBlack =
                    ForegroundColorSpan(Color.BLACK)
                str.setSpan(
                    foregroundColorSpanBlack,
                    0,
                    14 + eiaResponse.policy_no!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val spannableStr = SpannableStringBuilder(str)
                val spanStyleBold =
                    StyleSpan(Typeface.BOLD)
                spannableStr.setSpan(
                    spanStyleBold,
                    0,
                    14 + eiaResponse.policy_no!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvMsgDialog.text = spannableStr
            } else {

                // With no serial or policy number, the status message is shown without any
                // styling.
                tvMsgDialog.text = eiaResponse.status_msg

            }
        }
    }
}
