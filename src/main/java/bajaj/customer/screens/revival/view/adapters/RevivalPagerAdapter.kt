/*
 * Builds one swipeable card per revival quote for a ViewPager. Each page inflates a card layout,
 * turns its quote into an ordered list of label and rupee-prefixed value rows, and shows those
 * rows in a two-column grid backed by RevivalPagerContentAdapter. The pager requests pages through
 * instantiateItem and hands them back to destroyItem. The inflated view itself serves as the page
 * key that isViewFromObject compares. Tapping a card passes its quote to the callback given at
 * construction, and the quote list is only read by index here.
 */
package bajaj.customer.screens.revival.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.revival.models.NameValueModel
import bajaj.customer.screens.utils.Utility
import models.RevivalQuote

/**
 * Adapter To show revival quotes
 * @param mListData List of revival quotes to display
 */

class RevivalPagerAdapter(
    private val mContext: Context,
    private val mListData: List<RevivalQuote>,
    private val clickListener: (RevivalQuote) -> Unit
) :
    PagerAdapter() {

    /**
     * Same callback as clickListener; each card's tap handler invokes it with the quote shown on
     * that card.
     */
    private val clickAct: (RevivalQuote) -> Unit = clickListener

    /**
     * The key removed here is the view returned by instantiateItem, so the cast to View holds for
     * every page this adapter created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * One page per quote; an empty list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return mListData.size
    }

    /**
     * Card row order follows the add calls below. Nine rows always appear, and revival charges,
     * GST on interest and unclaimed amount are added only when present, so a card holds 9 to 12
     * rows. A quote whose revival charges read as the not-available text, while the other two
     * optional amounts are set, yields 11 rows.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.revival_quote_details_card_layout, container, false) as ViewGroup

        // Built fresh for each page, so pages never share a row list.
        val listForRevival = ArrayList<NameValueModel>()

        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.policy_period),
                (mListData[position].policyPeriod).toString().trim()
            )
        )

        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.no_of_dues),
                (mListData[position].totalNoOfInstamentDue).toString().trim()
            )
        )

        // The due period is the two dates joined by a hyphen, used as they are without trimming or
        // formatting.
        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.installment_due),
                (mListData[position].dueFromDate + "-" + mListData[position].dueToDate)
            )
        )


        // Amounts get the rupee symbol and a space before the text returned by
        // Utility.getFormattedAmount; for this row the trim is applied to that returned text.
        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.premium_amount_due),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].premiumAmountDue.toString()
                ).trim()
            )
        )


        // Optional row, skipped when the value's trimmed string form equals the not-available
        // resource text, ignoring case.
        if (!(mListData[position].revivalCharges).toString().trim()
                .equals(mContext.getString(R.string.not_available),true)
        ) {
            listForRevival.add(
                NameValueModel(
                    mContext.getString(R.string.revival_charges),
                    mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        mListData[position].revivalCharges.toString().trim()
                    )
                )
            )
        }


        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.interest_amount),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].interestAmount.toString().trim()
                )
            )
        )

        // Same not-available test as the revival charges row, so this row may be absent.
        if (!(mListData[position].gstInterestAmount).toString().trim()
                .equals(mContext.getString(R.string.not_available), true)
        ) {
            listForRevival.add(
                NameValueModel(
                    mContext.getString(R.string.gst_interest_amount),
                    mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        mListData[position].gstInterestAmount.toString()
                    ).trim()
                )
            )
        }

        // Same not-available test again; only these three rows are conditional.
        if (!(mListData[position].unclaimedAmount).toString().trim()
                .equals(mContext.getString(R.string.not_available), true)
        ) {
            listForRevival.add(
                NameValueModel(
                    mContext.getString(R.string.unclaimed_amount),
                    mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        mListData[position].unclaimedAmount.toString().trim()
                    )
                )
            )
        }

        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.cda_charges),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].cdaCharges.toString().trim()
                )
            )
        )
        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.suspense_amount),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].suspenseAmount.toString().trim()
                )
            )
        )
        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.gst),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].gst.toString().trim()
                )
            )
        )
        // Total due on revival is always the last row of the card.
        listForRevival.add(
            NameValueModel(
                mContext.getString(R.string.total_amount_due_on_revival),
                mContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    mListData[position].totalAmountDue.toString().trim()
                )
            )
        )

        // The grid sits inside the freshly inflated card, so it is looked up on that view rather
        // than on the container.
        val rvForRevival = view.findViewById<View>(R.id.rvForRevivalData) as RecyclerView

        // A span count of 2 places rows side by side in pairs; 11 rows give six grid lines, the
        // last holding one cell.
        rvForRevival.layoutManager = GridLayoutManager(mContext, 2)
        rvForRevival.adapter = RevivalPagerContentAdapter(listForRevival)
        // The lambda captures this page's position, so a tap reports the quote at that index of
        // the list.
        view.setOnClickListener {
            clickAct(mListData[position])
        }
        // PagerAdapter expects instantiateItem to attach the page itself; the returned view is the
        // key later passed to isViewFromObject and destroyItem.
        container.addView(view)
        return view
    }


    /**
     * Defers to PagerAdapter, which reports POSITION_UNCHANGED, so notifyDataSetChanged keeps
     * existing pages instead of rebuilding them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    /**
     * An identity check works because each page's key is the page view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
