/*
 * Shows a list of PolicyDetails as cards in a RecyclerView, with both the card layout and the
 * binding logic chosen by one mode string. onCreateViewHolder inflates a layout for that mode, and
 * onBindViewHolder hands the item, its position, the click callback and the same mode to
 * ViewHolder.bindItems. bindItems fills the text views, colours a vertical status strip and wires
 * taps that call the callback with the policy and a tag: "SINGLE", "MORE" or "CP_ID". Because
 * bindItems looks up view ids that belong to specific layouts, the mode used for binding must
 * match the one used for inflation.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.PolicyDetails

/**
 * mContext is used both to inflate layouts and to resolve colours; userList is indexed directly by
 * adapter position; modeOfDisplay is fixed for the adapter's lifetime; clickListener receives the
 * tapped policy and a tag naming the kind of tap.
 */
class MyPoliciesDashboardAdapter(
  private val mContext: Context,
  private val userList: ArrayList<PolicyDetails>,
  private val modeOfDisplay: String,
  private val clickListener: (PolicyDetails, String) -> Unit
) : RecyclerView.Adapter<MyPoliciesDashboardAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPoliciesDashboardAdapter.ViewHolder {
    // "DASHBOARD" and "CP_ID" share one card layout and "SRHISTORY" has its own. Every other mode,
    // including "MYPOLICIES", gets my_policies_card_layout.
    val view: View = when (modeOfDisplay) {
      "DASHBOARD" -> {
        LayoutInflater.from(mContext).inflate(R.layout.dashboard_policies_card_layout, parent, false)
      }
      "CP_ID" -> {
        LayoutInflater.from(mContext).inflate(R.layout.dashboard_policies_card_layout, parent, false)
      }
      "SRHISTORY" -> {
        LayoutInflater.from(mContext).inflate(R.layout.service_request_history_card_layout, parent, false)
      }
      else -> {
        LayoutInflater.from(mContext).inflate(R.layout.my_policies_card_layout, parent, false)
      }
    }

    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: MyPoliciesDashboardAdapter.ViewHolder, position: Int) {
    holder.bindItems(userList[position], position, clickListener, modeOfDisplay)
    // Marking the holder non-recyclable keeps RecyclerView from reusing this view for another
    // position. Changes made for one item, such as cards set to GONE, then do not carry over into
    // another item.
    holder.setIsRecyclable(false)
  }

  override fun getItemCount(): Int {
    // In "DASHBOARD" mode this still counts every policy, even though positions 3 and above are
    // bound with their cards hidden.
    return userList.size
  }


  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This modeOfDisplay parameter shadows the adapter field, and the call in onBindViewHolder
     * passes the field in. Each branch calls findViewById for ids from its mode's layout, so using
     * a mode with a layout that lacks those ids would leave a null view whose text assignment
     * throws.
     */
    fun bindItems(policySelected: PolicyDetails, position: Int, clickListener: (PolicyDetails, String) -> Unit, modeOfDisplay: String) {

      when (modeOfDisplay) {
        "MYPOLICIES" -> {
          val productNameTV = itemView.findViewById<TextView>(R.id.productNameTV)
          val policyNumTV = itemView.findViewById<TextView>(R.id.policyNumTV)
          val polStatusTV = itemView.findViewById<TextView>(R.id.polStatusTV)
          val inceptionDateTxtV = itemView.findViewById<TextView>(R.id.inceptionDateTxtV)
          val premiumTV = itemView.findViewById<TextView>(R.id.premiumAmtTV)
          val tenureTV = itemView.findViewById<TextView>(R.id.premiumAmtTVTenure)
          val mainCard = itemView.findViewById<LinearLayoutCompat>(R.id.mainCardLayout)

          // These fields are nullable, so toString turns a null value into the literal text "null"
          // rather than leaving the view empty.
          productNameTV.text = policySelected.product_name.toString()
          policyNumTV.text = policySelected.policy_ref.toString()
          // A null or blank status leaves whatever text the layout already had. Otherwise the
          // status is passed through Utility.getCapsSentences first.
          if (!policySelected.policy_status.isNullOrBlank()) {
            polStatusTV.text = Utility.getCapsSentences(policySelected.policy_status.toString())
          }
          inceptionDateTxtV.text = policySelected.inception_date.toString()

          // The premium text is the rupee sign from this markup, a space, then the formatted
          // amount. For example, a premium of "1200" becomes "₹ " followed by
          // getFormattedAmount("1200").
          val orange = Html.fromHtml("<font color=#FFA407>" + "\u20B9" + "</font>")
          // The GST-inclusive premium is used only when it is neither null nor empty. For example,
          // if premium_GST is "" or null and premium is "1200", the value "1200" is formatted
          // instead.
          if ((policySelected.premium_GST.equals("")).not() && policySelected.premium_GST != null) {
            val premamt = Utility.getFormattedAmount(policySelected.premium_GST.toString())
            premiumTV.text = "$orange $premamt"
          } else {
            val premamt = Utility.getFormattedAmount(policySelected.premium.toString())
            premiumTV.text = "$orange $premamt"
          }

          var frequency = ""
          var freqAMMLY = policySelected.frequency.toString().lowercase()
          // A frequency matching "Anually" in any letter case is shown as "yearly". Any other
          // value is shown lowercased, so "MONTHLY" becomes "monthly".
          frequency = if (freqAMMLY.equals("Anually", ignoreCase = true)) {
            "yearly"
          } else {
            policySelected.frequency.toString().lowercase()
          }
          tenureTV.text = frequency

          val verticalView = itemView.findViewById<View>(R.id.viewVertical)
          // The strip uses colorPrimary only when the status equals "Active" ignoring case. Any
          // other status, including null, makes it orange.
          if ("Active".equals(policySelected.policy_status, ignoreCase = true)) {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
          } else {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
          }
          mainCard.setOnClickListener { clickListener(policySelected, "SINGLE") }
        }
        "DASHBOARD" -> {

          // itemCount is the adapter's total size. A single card stretches to full width, while
          // several cards wrap their content so they can sit side by side.
          if (itemCount == 1) {
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
          } else {
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
          }

          // Both cards are nullable and handled with safe calls. A layout without these ids just
          // skips the visibility and click setup.
          val moreCard: CardView? = itemView.findViewById(R.id.moreCardLayout)
          val policyCard: CardView? = itemView.findViewById(R.id.policyCardLayout)

          val productNameTV = itemView.findViewById<TextView>(R.id.productNameTV)
          val policyRefTV = itemView.findViewById<TextView>(R.id.policyRefTV)
          val policyStatusTV = itemView.findViewById<TextView>(R.id.policyStatusTV)
          val inceptionDateTV = itemView.findViewById<TextView>(R.id.inceptionDateTV)
          val premiumTV = itemView.findViewById<TextView>(R.id.premiumAmtTV)
          val tenureTV = itemView.findViewById<TextView>(R.id.premiumAmtTVTenure)

          val verticalView = itemView.findViewById<View>(R.id.viewVertical)
          // Only the first three policies are shown on the dashboard
          if (position >= 0 && position < 3) {
            productNameTV.text = policySelected.product_name.toString()
            policyRefTV.text = "(" + policySelected.policy_ref + ")"
            if (!policySelected.policy_status.isNullOrBlank()) {
              policyStatusTV.text = Utility.getCapsSentences(policySelected.policy_status.toString())
            }
            inceptionDateTV.text = policySelected.inception_date.toString()

            val orange = Html.fromHtml("<font color=#FFA407>" + "\u20B9" + "</font>")
            if ((policySelected.premium_GST.equals("")).not() && policySelected.premium_GST != null) {
              val premamt = Utility.getFormattedAmount(policySelected.premium_GST.toString())
              premiumTV.text = "$orange $premamt"
            } else {
              val premamt = Utility.getFormattedAmount(policySelected.premium.toString())
              premiumTV.text = "$orange $premamt"
            }

            var frequency = ""
            var freqAMMLY = policySelected.frequency.toString().lowercase()
            frequency = if (freqAMMLY.equals("Anually", ignoreCase = true)) {
              "yearly"
            } else {
              policySelected.frequency.toString().lowercase()
            }
            tenureTV.text = frequency

            // Within positions 0 to 2, only position 2 can show the "more" card, and only when
            // there are more than three policies. With 5 policies, positions 0 and 1 hide it,
            // position 2 shows it, and positions 3 and 4 are hidden entirely. With exactly 3
            // policies, no "more" card appears.
            if ((position > 1) && (itemCount > 3)) {
              moreCard?.visibility = View.VISIBLE
            } else {
              moreCard?.visibility = View.GONE
            }

            if ("Active".equals(policySelected.policy_status, ignoreCase = true)) {
              verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
              verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
            }

            // A tap on the "more" card sends the policy at position 2 with "MORE". A tap on the
            // policy card sends "SINGLE".
            moreCard?.setOnClickListener { clickListener(policySelected, "MORE") }
            policyCard?.setOnClickListener { clickListener(policySelected, "SINGLE") }
          } else {
            // Hiding both cards leaves an empty slot for each policy beyond the first three.
            moreCard?.visibility = View.GONE
            policyCard?.visibility = View.GONE
          }
        }
        "CP_ID" -> {

          // Unlike "DASHBOARD", this mode binds every position with no three-item limit, while
          // using the same layout and width rule.
          if (itemCount == 1) {
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
          } else {
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
          }

          val moreCard: CardView? = itemView.findViewById(R.id.moreCardLayout)
          val policyCard: CardView? = itemView.findViewById(R.id.policyCardLayout)

          val productNameTV = itemView.findViewById<TextView>(R.id.productNameTV)
          val policyRefTV = itemView.findViewById<TextView>(R.id.policyRefTV)
          val policyStatusTV = itemView.findViewById<TextView>(R.id.policyStatusTV)
          val inceptionDateTV = itemView.findViewById<TextView>(R.id.inceptionDateTV)
          val premiumTV = itemView.findViewById<TextView>(R.id.premiumAmtTV)
          val tenureTV = itemView.findViewById<TextView>(R.id.premiumAmtTVTenure)

          val verticalView = itemView.findViewById<View>(R.id.viewVertical)

          productNameTV.text = policySelected.product_name.toString()
          policyRefTV.text = "(" + policySelected.policy_ref + ")"
          if (!policySelected.policy_status.isNullOrBlank()){
            policyStatusTV.text = Utility.getCapsSentences(policySelected.policy_status.toString())
          }
          inceptionDateTV.text = policySelected.inception_date.toString()

          val orange = Html.fromHtml("<font color=#FFA407>" + "\u20B9" + "</font>")
          if ((policySelected.premium_GST.equals("")).not() && policySelected.premium_GST != null) {
            val premamt = Utility.getFormattedAmount(policySelected.premium_GST.toString())
            premiumTV.text = "$orange $premamt"
          } else {
            val premamt = Utility.getFormattedAmount(policySelected.premium.toString())
            premiumTV.text = "$orange $premamt"
          }

          var frequency = ""
          var freqAMMLY = policySelected.frequency.toString().lowercase()
          frequency = if (freqAMMLY.equals("Anually", ignoreCase = true)) {
            "yearly"
          } else {
            policySelected.frequency.toString().lowercase()
          }
          tenureTV.text = frequency

          if ((position > 1) && (itemCount > 3)) {
            moreCard?.visibility = View.VISIBLE
          } else {
            moreCard?.visibility = View.GONE
          }

          if ("Active".equals(policySelected.policy_status, ignoreCase = true)) {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
          } else {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
          }

          // By the end of this branch the "more" card is always hidden and the policy card is
          // forced visible. A tap sends "CP_ID" rather than "SINGLE".
          moreCard?.visibility = View.GONE
          policyCard?.visibility = View.VISIBLE
          policyCard?.setOnClickListener { clickListener(policySelected, "CP_ID") }
        }
        else -> {

          // This branch covers "SRHISTORY" and any mode not named above. Here only the status
          // strip colour and a whole-row tap sending "SINGLE" are set, and no text views are
          // filled.
          val verticalView = itemView.findViewById<View>(R.id.viewVertical)
          if ("Active".equals(policySelected.policy_status, ignoreCase = true)) {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
          } else {
            verticalView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
          }
          itemView.setOnClickListener { clickListener(policySelected, "SINGLE") }
        }
      }
    }
  }
}
