/*
 * Renders each bank account in a list as one ViewPager page, filling labels and masked or
 * capitalised values, and sets up an action view whose text and handler depend on the mode string
 * passed in. instantiateItem inflates each page and adds it to the container. destroyItem later
 * removes it by casting the page object back to a View, which matches isViewFromObject comparing
 * by identity. updateDataList replaces the backing list in place and notifies; because
 * getItemPosition returns POSITION_NONE, existing pages are then rebuilt from the new data. Action
 * taps call the fragment's makeEnableDisable with a mode name and the page's account.
 */
package bajaj.customer.screens.dcActivation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import bajaj.customer.screens.R
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.utils.Utility
import models.BankDetailsDashboard

class DcListDetailsPagerAdapter(
    private val mContext: Context,
    private val mListData: ArrayList<BankDetailsDashboard>,
    private val type: String,
    private val dcActivationFrag: DCActivationFragment,
    private val isOpusFlow: Boolean,
    clickListener: (BankDetailsDashboard, String) -> Unit
): PagerAdapter() {

    private val clickAct: (BankDetailsDashboard, String) -> Unit = clickListener

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page object is the layout returned by instantiateItem, so casting it to View and
        // removing it undoes that method's addView.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // One page per account; an empty list gives a pager with no pages.
        return mListData.size
    }

    fun updateDataList(updatedList: ArrayList<BankDetailsDashboard>) {
        // Refills the same list instance the adapter was built with, so the caller's list changes
        // too; if updatedList is that very instance, clear empties it before addAll runs and no
        // pages remain.
        mListData.clear()
        mListData.addAll(updatedList)
        notifyDataSetChanged()
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false, so the layout is attached explicitly by addView below
        // and then returned as the page key.
        val layout = LayoutInflater.from(mContext).inflate(R.layout.item_bank_details, container, false) as ViewGroup

        // Initialize views
        val actView = layout.findViewById<AppCompatTextView>(R.id.tvAction)
        val tvAccNo = layout.findViewById<AppCompatTextView>(R.id.tvAccNo)
        val tvAccHolderName = layout.findViewById<AppCompatTextView>(R.id.tvAccHolderName)
        val tvAccTyp = layout.findViewById<AppCompatTextView>(R.id.tvAccTyp)
        val tvBankName = layout.findViewById<AppCompatTextView>(R.id.tvBankName)
        val tvIfsc = layout.findViewById<AppCompatTextView>(R.id.tvIfsc)
        val tvBranchName = layout.findViewById<AppCompatTextView>(R.id.tvBranchName)
        val tvStatus = layout.findViewById<AppCompatTextView>(R.id.tvStatus)

        val tvAccNoData = layout.findViewById<AppCompatTextView>(R.id.tvAccNoData)
        val tvAccHolderNameData = layout.findViewById<AppCompatTextView>(R.id.tvAccHolderNameData)
        val tvAccTypeData = layout.findViewById<AppCompatTextView>(R.id.tvAccTypeVal)
        val tvBankNameData = layout.findViewById<AppCompatTextView>(R.id.tvBankNameData)
        val tvIfscCodeData = layout.findViewById<AppCompatTextView>(R.id.tvIfscCodeData)
        val tvBranchNameData = layout.findViewById<AppCompatTextView>(R.id.tvBranchNameData)
        val tvDcStatusData = layout.findViewById<AppCompatTextView>(R.id.tvDcStatusData)

        // removeSuffix drops one trailing asterisk from each shared label, e.g. "Bank Name*"
        // becomes "Bank Name", and leaves labels without one unchanged.
        val accountNumber = mContext.resources.getString(R.string.account_number)
        tvAccNo.text = accountNumber.removeSuffix("*")

        val accountHolderName = mContext.resources.getString(R.string.account_holder_name)
        tvAccHolderName.text = accountHolderName.removeSuffix("*")

        val accountType = mContext.resources.getString(R.string.account_type)
        tvAccTyp.text = accountType.removeSuffix("*")

        val bankName = mContext.resources.getString(R.string.bank_name)
        tvBankName.text = bankName.removeSuffix("*")

        val ifscCode = mContext.resources.getString(R.string.ifsc_code)
        tvIfsc.text = ifscCode.removeSuffix("*")

        val branchName = mContext.resources.getString(R.string.branch_name)
        tvBranchName.text = branchName.removeSuffix("*")

        val dcStatus = mContext.resources.getString(R.string.dc_status)
        tvStatus.text = dcStatus.removeSuffix("*")

        // A null or blank account number shows empty text instead of being passed to the masking
        // helper.
        tvAccNoData.text = if(!mListData[position].account_no.isNullOrBlank())
            Utility.getMaskedAccountNum(mListData[position].account_no!!)
        else ""
        // Holder name, account type, branch name and status are force-unwrapped, so a null in any
        // of them throws NullPointerException while the page is built.
        tvAccHolderNameData.text = Utility.getCapsSentences(mListData[position].account_holder_name!!)

        tvAccTypeData.text = Utility.getCapsSentences(mListData[position].account_type!!)

        // Bank name and IFSC are assigned directly, so a null value just shows empty text.
        tvBankNameData.text = mListData[position].bank_name

        tvIfscCodeData.text = mListData[position].bank_ifsc

        tvBranchNameData.text = Utility.getCapsSentences(mListData[position].branch_name!!)

        tvDcStatusData.text = Utility.getCapsSentences(mListData[position].account_status!!)

        // The type string sets the same kind of action for every page; a value that matches no
        // branch, or the empty add branch, leaves the action view as inflated.
        when (type) {
            "update" -> {
                actView.text =  "Update"
                actView.visibility = View.VISIBLE

                actView.setOnClickListener {
                    // The listener reads the account at this position when tapped and passes the
                    // mode name and false to the fragment.
                    dcActivationFrag.makeEnableDisable("update",false, mListData[position])
                }
            }
            "add" -> {
            }
            "activate-DeActivate" -> {

                // Status is compared ignoring case, so "ACTIVE" or "active" also offers
                // De-Activate.
                if ("Active".equals(mListData[position].account_status, true)) {
                    actView.text =  "De-Activate"
                    actView.setOnClickListener {
                        dcActivationFrag.makeEnableDisable("DeActivate",false,mListData[position])
                    }
                } else {
                    // With isOpusFlow true, an account that is not active gets empty action text
                    // and no click listener, so no activation is offered from the page.
                    if(isOpusFlow){
                        actView.text = ""
                    }else {
                        actView.text = "Activate"
                        actView.setOnClickListener {
                            dcActivationFrag.makeEnableDisable("Activate", false, mListData[position])
                        }
                    }
                }
                // Set after both branches, so the action view is visible even when its text was
                // set empty.
                actView.visibility = View.VISIBLE
            }
            "Delete" -> {
                actView.visibility = View.VISIBLE
                actView.text =  "Delete"
                actView.setOnClickListener {
                    dcActivationFrag.makeEnableDisable("Delete",false, mListData[position])
                }
            }
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the exact layout it added to
        // the container.
        return view === `object`
    }

    /**
     * POSITION_NONE makes pages that already exist get rebuilt after notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
