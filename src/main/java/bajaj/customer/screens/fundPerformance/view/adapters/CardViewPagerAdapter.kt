/*
 * Builds one card page per BenchMarkDetails entry for a ViewPager, filling text views with the
 * fund name, code, returns, risk profile and inception figures. Which absolute return is shown
 * depends on a month value given at construction and replaceable through displayForm. Each page is
 * added to the container in instantiateItem and returned as its own key, which isViewFromObject
 * compares by identity and destroyItem removes. Tapping a card's NAV history text passes that
 * entry to the click callback.
 */
package bajaj.customer.screens.fundPerformance.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.BenchMarkDetails

class CardViewPagerAdapter(
    private val mContext: Context,
    private val mListData: List<BenchMarkDetails>,
    private val monthPeriod: Int,
    private val clickListener: (BenchMarkDetails) -> Unit
):
    PagerAdapter() {
    /**
     * Starts as the constructor's month; displayForm overwrites it, and instantiateItem reads it
     * only when a page is built.
     */
    private var monthDisplay: Int? =monthPeriod
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view that instantiateItem returned, so it can be cast back and detached.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mListData.size
    }
    fun displayForm(monthPeriod: Int) {
        monthDisplay= monthPeriod
    }

    /**
     * PagerAdapter's default reports existing pages as unchanged, so only pages built after
     * displayForm runs show the new month value.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    /**
     * Inflates a card without attaching it, fills it from the entry at position, then adds it to
     * the container and returns the view itself as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.fund_performance_cardview_layout, container, false) as ViewGroup
        val data: BenchMarkDetails = mListData[position]
        val tvFundName = layout.findViewById(R.id.tvFundName) as TextView
        tvFundName.text = data.fundsName
        val tvSfinCode = layout.findViewById(R.id.tvSfinCode) as TextView
        tvSfinCode.text = data.sfinCode

        val tvSelectedPeriod = layout.findViewById(R.id.tvSelectedPeriod) as TextView
        // A null or empty period gives empty text rather than a lone percent sign; for example,
        // "4.2" shows as "4.2 %".
        tvSelectedPeriod.text = if (data.selected_period.isNullOrEmpty()){""}else{data.selected_period+" %"}
        val tvAbsReturn = layout.findViewById(R.id.tvAbsReturn) as TextView
        val tvMonthData = layout.findViewById(R.id.tvMonthData) as TextView
        val tvRiskProfVal = layout.findViewById(R.id.tvRiskProfVal) as TextView
        // The label defaults to the raw count, so 6 gives "6 Months" and 12 is relabelled "1 Year"
        // below; a value other than 3, 6 or 12 leaves the return text unset.
        var monthDisplayVal = "$monthDisplay Months"
        when (monthDisplay) {
            3 -> tvAbsReturn.text = if (data.absThreeMonthReturn.isNullOrEmpty()){""}else{data.absThreeMonthReturn+" %"}
            6 -> tvAbsReturn.text = if (data.absSixMonthReturn.isNullOrEmpty()){""}else{data.absSixMonthReturn+" %"}
            12 -> {
                tvAbsReturn.text = if (data.absOneYearMonthReturn.isNullOrEmpty()){""}else{data.absOneYearMonthReturn+" %"}
                monthDisplayVal ="1 Year"
            }
        }
        tvMonthData.text = monthDisplayVal
        val tvInceptionDate = layout.findViewById(R.id.tvInceptionDate) as TextView

        // The date is converted only when present, with Utility.convertDateFormat going from the
        // dd/MM/yyyy pattern to dd-MM-yyyy; otherwise the layout's own text stays.
        if(!data.sinceInceptionDate.isNullOrBlank()){
            tvInceptionDate.text = Utility.convertDateFormat(data.sinceInceptionDate.toString(),"dd/MM/yyyy","dd-MM-yyyy")
        }
        tvRiskProfVal.text = data.riskProfile
        val tvCagr = layout.findViewById(R.id.tvCagr) as TextView
        tvCagr.text = data.sinceInception+" %"
        val viewNAVHistoryTV = layout.findViewById(R.id.viewNAVHistoryTV) as TextView
        // Reads the entry at the captured position, so the callback gets the entry this page was
        // built from.
        viewNAVHistoryTV.setOnClickListener {
            clickListener(mListData[position])
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity matching works because instantiateItem returns the page view itself as the key.
        return view === `object`
    }
}
