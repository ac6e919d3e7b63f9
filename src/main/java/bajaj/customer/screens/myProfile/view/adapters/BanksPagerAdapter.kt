/*
 * Supplies a ViewPager with one page per bank account, inflating the policies layout or the
 * profile layout depending on mode. Each page gets labels, the bank name, IFSC code, masked
 * account number and city, plus an edit link that passes the entry's IFSC code to the supplied
 * callback. The view is added to the container and returned as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it.
 */
package bajaj.customer.screens.myProfile.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.BankDetails

class BanksPagerAdapter(private val mContext: Context, private val mListData: List<BankDetails>, private val mode: String, private val clickListener: (String) -> Unit) : PagerAdapter() {


    private val mItemList: List<BankDetails> = mListData
    private val clickAct: (String) -> Unit = clickListener

    override fun getCount(): Int {
        return mListData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {

        return super.getItemPosition(`object`)

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(mContext)
        // The comparison is exact and case-sensitive: only Policies picks the policies layout, and
        // any other mode gets the profile one.
        val itemView = if (mode.equals("Policies")) {
            layoutInflater.inflate(R.layout.policies_bank_details_layout, container, false)
        } else {
            layoutInflater.inflate(R.layout.profile_bank_details_layout, container, false)
        }

        val bankNameHeadTv = itemView.findViewById<TextView>(R.id.bankNameTV)
        val bankNameTv = itemView.findViewById<TextView>(R.id.bankNameTVal)
        val ifscCodeHeadTv = itemView.findViewById<TextView>(R.id.ifscCodeTV)
        val ifscCodeTv = itemView.findViewById<TextView>(R.id.ifscCodeTVal)
        val accNumHeadTv = itemView.findViewById<TextView>(R.id.accNumTV)
        val accNumTv = itemView.findViewById<TextView>(R.id.accNumTVal)
        val cityHeadTv = itemView.findViewById<TextView>(R.id.cityTV)
        val cityTv = itemView.findViewById<TextView>(R.id.cityTVal)
        val editTv = itemView.findViewById<TextView>(R.id.editBankDetailsTV)
        // Any exception during binding is caught and ignored, so the page is still added with
        // whatever was set before the failure.
        try {
            // A bank name equal to the no_data string hides the data table and shows the no-data
            // view with an add label; the fields below are still filled and the listener is still
            // set.
            if (mListData[position].bank_name.toString() == mContext.getString(R.string.no_data)) {
                val noDataTv = itemView.findViewById<TextView>(R.id.tvNoData)
                val bankData = itemView.findViewById<TableLayout>(R.id.tlBankData)
                bankData.visibility = View.GONE
                noDataTv.visibility = View.VISIBLE
                editTv.text = mContext.getString(R.string.add)
            }
            // Each label string loses one trailing asterisk, so a label ending in * shows without
            // it.
            bankNameHeadTv.text = mContext.resources.getString(R.string.bank_name).removeSuffix("*")
            ifscCodeHeadTv.text = mContext.resources.getString(R.string.ifsc_code).removeSuffix("*")
            accNumHeadTv.text = mContext.resources.getString(R.string.account_number).removeSuffix("*")
            cityHeadTv.text = mContext.resources.getString(R.string.city).removeSuffix("*")

            // A null field is shown as the text null, since toString is called on it.
            bankNameTv.text = mListData[position].bank_name.toString()
            ifscCodeTv.text = mListData[position].ifsc_code.toString()
            // A null account number leaves the value as the layout sets it.
            mListData[position].account_number?.let { accNumTv.text = Utility.getMaskedAccountNum(it) }
            cityTv.text = mListData[position].bank_city.toString()
            editTv.setOnClickListener { clickAct(mListData[position].ifsc_code.toString()) }
        }catch (ex:Exception){}


        // The pager requires the page to be attached here; the returned view is the key that is
        // later compared and removed.
        container.addView(itemView)

        return itemView

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
