/*
 * Shows each insured person as a row with their first name, a green check once completed, and full
 * or half opacity depending on whether that person is in progress. Binding records the in-progress
 * row into focusPosition, which getFocusedPos later returns, and clicks go to the caller's lambda
 * along with the row's layout position. Whether a row takes clicks depends on isComboPolicy:
 * without a combo policy every row does, and with one only selected rows do. The caller swaps data
 * through updateInsured and can check completion with isAllDataFilled before moving on.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel

class DynamicInsuredAdapter(
    private var insuredItems: ArrayList<DynamicInsuredModel>,
    private var focusPos: Int,
    private var isComboPolicy: Boolean? = false,
    private val clickListener: (DynamicInsuredModel, Int) -> Unit
) : RecyclerView.Adapter<DynamicInsuredAdapter.ViewHolder>() {
    private lateinit var myContext: Context
    /**
     * Starts at the constructor's focusPos and is overwritten each time an in-progress row is
     * bound, so with several in-progress items the last one bound wins.
     */
    private var focusPosition = focusPos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val viewItem = inflater.inflate(R.layout.item_dynmic_insured, parent, false)
        myContext = parent.context
        return ViewHolder(viewItem)
    }

    override fun getItemCount() = insuredItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(insuredItems[position], clickListener)
        // A non-recyclable holder is not reused for another position, so the listener and alpha
        // set in bindItems are never carried into another item's row.
        holder.setIsRecyclable(false)
    }

    fun updateInsured(updatedInsuredData: ArrayList<DynamicInsuredModel>) {
        // Keeps the caller's list by reference, so later changes the caller makes to it show up
        // here, and getInsuredList hands back this same object.
        insuredItems = updatedInsuredData
        notifyDataSetChanged()
    }

    /**
     * Returns true for an empty list. For [completed, not completed] the loop stops at the second
     * item and returns false, and a null isCompleted throws from the !!.
     */
    fun isAllDataFilled(): Boolean {
        if (insuredItems.isNotEmpty()) {
            insuredItems.forEach {
                if (!it.isCompleted!!) {
                    return false
                }
            }
        }
        return true
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val insuredNameTV: TextView = itemView.findViewById(R.id.insuredNameTV)
        private val llMain: LinearLayout = itemView.findViewById(R.id.llMain)

        fun bindItems(dynamicStepperModel: DynamicInsuredModel, clickListener: (DynamicInsuredModel, Int) -> Unit) {
            insuredNameTV.text = dynamicStepperModel.insuredFName

            // isInProgress, isCompleted and isSelected are all dereferenced with !!, so each must
            // be set before binding or the bind throws.
            if (dynamicStepperModel.isInProgress!!) {
                llMain.alpha=1F
                focusPosition = layoutPosition
                if (dynamicStepperModel.isCompleted!!) {
                    insuredNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_check, 0)
                } else {
                    insuredNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                llMain.alpha=0.5F
                if (dynamicStepperModel.isCompleted!!) {
                    insuredNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_check, 0)
                } else {
                    insuredNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // For combo policies an unselected row is dimmed to 0.5, overriding the in-progress
            // alpha above, and gets no click listener from this method. isComboPolicy defaults to
            // false, but a null passed in throws here.
            if(!dynamicStepperModel.isSelected!! && isComboPolicy!!){
                llMain.alpha=0.5F
                llMain.isClickable=false
            }

            if(dynamicStepperModel.isSelected!! && isComboPolicy!!) {
                itemView.setOnClickListener {
                    clickListener(dynamicStepperModel, layoutPosition)
                }
            }

            // Outside combo policies every row is clickable, whether or not it is in progress.
            if(!isComboPolicy!!){
                itemView.setOnClickListener {
                    clickListener(dynamicStepperModel, layoutPosition)
                }
            }
        }
    }

    fun getInsuredList(): ArrayList<DynamicInsuredModel> {
        return insuredItems
    }

    fun getFocusedPos(): Int {
        return focusPosition
    }
}
