/*
 * Draws a numbered step indicator. Each step shows its 1-based position inside a circle between
 * two connector views, green when completed and orange otherwise, and at full opacity only while
 * in progress. Binding and clicking both write focusPosition, which getFocusedPos returns so the
 * caller knows which step is current. Only steps that are in progress or completed take clicks.
 * updateSteppers refills the same backing list in place and can reset the focus to the first step,
 * and isAllStepsAdded reports whether every step is completed.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel

class DynamicStepProgressAdapter(
    private var stepperItemsList: ArrayList<DynamicStepperModel>,
    private var focusPos: Int,
    private val clickListener: (DynamicStepperModel, Int) -> Unit
) : RecyclerView.Adapter<DynamicStepProgressAdapter.ViewHolder>() {
    private lateinit var myContext: Context
    /**
     * Starts at focusPos. Binding an in-progress step or clicking a step overwrites it, and
     * updateSteppers with doClear resets it to 0.
     */
    private var focusPosition = focusPos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val viewItem = inflater.inflate(R.layout.item_dynmic_stepper, parent, false)
        // Set here before any bind, because bindItems needs it to resolve the colour resources.
        myContext = parent.context
        return ViewHolder(viewItem)
    }

    override fun getItemCount() = stepperItemsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(stepperItemsList[position], clickListener)
        holder.setIsRecyclable(false)
    }

    fun updateSteppers(
        updatedStepperData: ArrayList<DynamicStepperModel>,
        doClear: Boolean? = false
    ) {
        // doClear defaults to false; passing null throws from the !!.
        if (doClear!!) {
            focusPosition = 0
        }
        // The list is refilled in place rather than replaced, so the list given to the constructor
        // and the one returned by getCurrentStepperDataList change too. If updatedStepperData is
        // that same list, clear() empties it first and the adapter ends with no steps.
        stepperItemsList.clear()
        stepperItemsList.addAll(updatedStepperData)
        notifyDataSetChanged()
    }

    /**
     * An empty list counts as all added. Any step with isCompleted false returns false at once,
     * and a null one throws.
     */
    fun isAllStepsAdded(): Boolean {
        if (stepperItemsList.isNotEmpty()) {
            stepperItemsList.forEach {
                if (!it.isCompleted!!) {
                    return false
                }
            }
        }
        return true
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var viewOne: View = itemView.findViewById(R.id.view_one)
        var viewTwo: View = itemView.findViewById(R.id.view_two)
        var centralTv: TextView = itemView.findViewById(R.id.centralTv)
        var mainChildLL: LinearLayoutCompat = itemView.findViewById(R.id.mainChildLL)

        fun bindItems(
            dynamicStepperModel: DynamicStepperModel,
            clickListener: (DynamicStepperModel, Int) -> Unit
        ) {

            // The number comes from the layout position, not the model, so the third row reads
            // "3".
            centralTv.text = "${layoutPosition + 1}"

            if (dynamicStepperModel.isInProgress!!) {
                mainChildLL.alpha = 1F
                focusPosition = layoutPosition
            } else {
                mainChildLL.alpha = 0.5F
            }

            // Completed steps paint both connectors, the number and its circle in the success
            // colour, and all other steps use orange.
            if (dynamicStepperModel.isCompleted!!) {
                viewOne.setBackgroundColor(ContextCompat.getColor(myContext, R.color.dialog_success_title))
                centralTv.setTextColor(ContextCompat.getColor(myContext, R.color.dialog_success_title))
                centralTv.setBackgroundResource(R.drawable.circle_outer_green)
                viewTwo.setBackgroundColor(ContextCompat.getColor(myContext, R.color.dialog_success_title))
            } else {
                viewOne.setBackgroundColor(ContextCompat.getColor(myContext, R.color.orange))
                centralTv.setTextColor(ContextCompat.getColor(myContext, R.color.orange))
                centralTv.setBackgroundResource(R.drawable.circle_outer_orange)
                viewTwo.setBackgroundColor(ContextCompat.getColor(myContext, R.color.orange))
            }

            // Pending steps, neither in progress nor completed, get no listener and ignore taps.
            if (dynamicStepperModel.isInProgress!! || dynamicStepperModel.isCompleted!!) {
                itemView.setOnClickListener {
                    // Recorded before the callback runs, so the callback can already read the new
                    // position from getFocusedPos.
                    focusPosition = layoutPosition
                    clickListener(dynamicStepperModel, layoutPosition)
                }
            }
        }
    }

    fun getCurrentStepperDataList(): ArrayList<DynamicStepperModel> {
        return stepperItemsList
    }

    fun getFocusedPos(): Int {
        return focusPosition
    }
}
