/*
 * Shows each FundDetails entry of a nullable list as one inflated card page in a ViewPager.
 * instantiateItem fills the card by summing regular and top-up units and fund values, showing the
 * unit value, and hiding the unit and NAV rows for discontinued policies. Any exception while
 * filling is only logged, and the partly filled card is still added. destroyItem and
 * isViewFromObject depend on the returned object being that same card view.
 */
package bajaj.customer.screens.myPolicies.view.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.FundDetails

/**
 * ViewPager adapter for fund details
 */
class FundDetailsPagerAdapter(
    private val mContext: Context, private val mListData: List<FundDetails>?,
    private val isDiscontinuedPolicy: Boolean? = false
) :
    PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater = LayoutInflater.from(mContext)
        val view =
            mLayoutInflater.inflate(R.layout.fund_details_card_layout, container, false) as ViewGroup
        var fundName = view.findViewById<TextView>(R.id.fundNameTextView)
        var fundId = view.findViewById<TextView>(R.id.fundIDTV)
        var unitsTV = view.findViewById<TextView>(R.id.unitsTV)
        var navTV = view.findViewById<TextView>(R.id.navTV)
        var fundValueTV = view.findViewById<TextView>(R.id.fundValueTV)
        var unitsTVLabel = view.findViewById<TextView>(R.id.unitsTVLabel)
        var navTVLabel = view.findViewById<TextView>(R.id.navTVLabel)
        var fundTVLabel = view.findViewById<TextView>(R.id.fundTVLabel)
        try {
            // A missing list or a missing name falls back to the not-available string.
            var fundNameTV = mListData?.get(position)?.fund_name ?: mContext.resources.getString(R.string.not_available)
            fundName.text = fundNameTV
            fundId.text = "(" + mListData?.get(position)?.sfin_code + ")"
            var units = 0.0

            // Null or blank unit strings add nothing. A non-numeric string throws, which skips the
            // rest of the binding. For example, regular "10.5" and top-up "2" give 12.5.
            if (mListData?.get(position)?.regular_premium_units.isNullOrBlank().not()) {
                units += mListData?.get(position)?.regular_premium_units.toString().toDouble()
            }
            if (mListData?.get(position)?.topup_premium_units.isNullOrBlank().not()) {
                units += mListData?.get(position)?.topup_premium_units.toString().toDouble()
            }
            unitsTV.text = units.toString()
            var navTVText = mListData?.get(position)?.unit_value ?: mContext.resources.getString(R.string.empty_value_remark)
            navTV.text = navTVText

            // A null flag throws inside the try, so the visibility switch and the fund value are
            // skipped for that card.
            if (isDiscontinuedPolicy!!) {
                unitsTVLabel.visibility = View.GONE
                unitsTV.visibility = View.GONE
                navTVLabel.visibility = View.GONE
                navTV.visibility = View.GONE
                // INVISIBLE keeps the code's space in the layout, unlike the GONE rows above.
                fundId.visibility = View.INVISIBLE

            } else {
                unitsTVLabel.visibility = View.VISIBLE
                unitsTV.visibility = View.VISIBLE
                navTVLabel.visibility = View.VISIBLE
                navTV.visibility = View.VISIBLE
                fundId.visibility = View.VISIBLE
            }

            var fundValue = 0.0

            // Summed the same way as units. For example, "1500" plus "250" passes "1750.0" to the
            // amount formatter.
            if (mListData?.get(position)?.regular_premium_fund_value.isNullOrBlank().not()) {
                fundValue += mListData?.get(position)?.regular_premium_fund_value.toString().toDouble()
            }
            if (mListData?.get(position)?.topup_premium_fund_value.isNullOrBlank().not()) {
                fundValue += mListData?.get(position)?.topup_premium_fund_value.toString().toDouble()
            }
            fundValueTV.text = mContext.resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(fundValue.toString())
        } catch (e: Exception) {
            Log.d("FundDetails Adapter", "FundDetails Adapter Exception")
        }
        // The view is added even after an exception, so the pager always gets a page for this
        // position.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity check works because instantiateItem returns the card view itself as the key.
        return view === obj
    }

    override fun getCount(): Int {
        // Requires a non-null list, because a null list throws here.
        return mListData?.size!!
    }

    override fun getItemPosition(`object`: Any): Int {
        // The default PagerAdapter result treats existing pages as unchanged, so a data-set change
        // does not recreate pages already shown.
        return super@FundDetailsPagerAdapter.getItemPosition(`object`)
    }
}
