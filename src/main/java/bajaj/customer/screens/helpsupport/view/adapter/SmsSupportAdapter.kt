/*
 * Shows a list of SmsSupportModel entries as expandable rows, with at most one row open at a time.
 * clickedPos tracks the open row. onBindViewHolder rotates the arrow and shows the group only for
 * that row. A tap toggles clickedPos, reports the new value to clickListener and rebinds the whole
 * list. Each row shows title and line1 as plain text, then line2, line3 and line4 joined, with
 * line3 in bold black.
 */
package bajaj.customer.screens.helpsupport.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.helpsupport.model.SmsSupportModel
import com.google.android.material.textview.MaterialTextView

class SmsSupportAdapter(private var smsSupportModelList: ArrayList<SmsSupportModel>,
                        private val clickListener: (Int) -> Unit):
   RecyclerView.Adapter<SmsSupportAdapter.MyViewHolder>() {
   /**
    * Position of the expanded row, or -1 when every row is collapsed.
    */
   var clickedPos = -1

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
      val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_support, parent, false)
      return MyViewHolder(itemView)
   }

   override fun getItemCount(): Int {
      return smsSupportModelList.size
   }

   override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      // Only the row matching clickedPos gets the 180-degree arrow and a visible group; every
      // other row is reset, since a reused holder may still carry the open state.
      if (clickedPos == position) {
         holder.itemView.findViewById<AppCompatImageView>(R.id.imgArrowRight).rotation = 180.toFloat()
         holder.itemView.findViewById<Group>(R.id.group).visibility = View.VISIBLE
      } else {
         holder.itemView.findViewById<AppCompatImageView>(R.id.imgArrowRight).rotation = 0.toFloat()
         holder.itemView.findViewById<Group>(R.id.group).visibility = View.GONE
      }
      holder.bind(smsSupportModelList[position])
      // Tapping the open row sets clickedPos to -1 and closes it; tapping row 2 while row 0 is
      // open sets it to 2, so clickListener receives 2.
      holder.clMain.setOnClickListener {
         clickedPos = if (clickedPos == position) {
            -1
         } else {
            position
         }
         clickListener(clickedPos)
         // Every row is rebound, so the previously open row also resets its arrow and hides its
         // group.
         notifyDataSetChanged()
      }
   }

   class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      var tvTitle = itemView.findViewById<MaterialTextView>(R.id.tvTitle)
      var tvLine1 = itemView.findViewById<MaterialTextView>(R.id.tvLine1)
      var tvLine2 = itemView.findViewById<MaterialTextView>(R.id.tvLine2)
      var clMain = itemView.findViewById<ConstraintLayout>(R.id.clMain)

      fun bind(smsSupportModel: SmsSupportModel) {
         tvTitle.text = smsSupportModel.title
         tvLine1.text = smsSupportModel.line1
         // This plain text is replaced right after by the spanned text from setTextWithSpan.
         tvLine2.text = smsSupportModel.line2
         setTextWithSpan(tvLine2, smsSupportModel.line2, smsSupportModel.line3, smsSupportModel.line4)
      }

      /**
       * Example: lead "Send", highlight "BAL", tail "to 123" gives "Send BAL to 123", where only "
       * BAL " is bold and black.
       */
      private fun setTextWithSpan(textView: TextView, lead: String, highlight: String, tail: String) {
         val text = SpannableStringBuilder().append(lead)
         val bold = StyleSpan(Typeface.BOLD)
         val black = ForegroundColorSpan(Color.rgb(0, 0, 0))
         var start = text.length
         // The spaces on both sides of highlight fall inside the span.
         text.append(" $highlight ")
         text.setSpan(black, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
         text.setSpan(bold, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
         text.append(tail)
         textView.setText(text, TextView.BufferType.SPANNABLE)
      }
   }
}
