/*
 * Draws a numbered step indicator with one step per DGHQuestionsListModel and highlights the step
 * at focusPosition. Steps whose isCompleted flag is set are dimmed, and the remaining steps are
 * drawn empty with a gray connector. Callers move forward with getNextItem, which marks the
 * previous step completed, moves the focus and redraws every row. getPreviousItem and
 * getFocusedPos only read this state.
 */
package bajaj.customer.screens.payYourPremium.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.payYourPremium.models.DGHQuestionsListModel

class StepProgressBarAdapter(private var userList: ArrayList<DGHQuestionsListModel>, private var focusPos : Int, private val clickListener: (DGHQuestionsListModel, Int) -> Unit) :
    RecyclerView.Adapter<StepProgressBarAdapter.ViewHolder>() {
    /**
     * The focus starts at the constructor's focusPos, and only getNextItem changes it afterwards.
     */
    private var focusPosition : Int = focusPos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_step_progress_fill, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
        var llMain: ConstraintLayout = itemView.findViewById(R.id.llMain)
        var llEmpty: LinearLayoutCompat = itemView.findViewById(R.id.llNill)
        var tvLine: View = itemView.findViewById(R.id.tvLine)
        var tvLineGray: View = itemView.findViewById(R.id.tvLineGray)
        var llFull: LinearLayoutCompat = itemView.findViewById(R.id.llFull)

        //this method is binding the data on the views
        fun bindItems(model: DGHQuestionsListModel,
                      clickListener: (DGHQuestionsListModel, Int) -> Unit) {
            // Labels start at 1, so the step at position 0 shows "1".
            tvNumber.text = (layoutPosition + 1).toString()

            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound.
                clickListener(model, layoutPosition)
            }

        }
    }
    override fun getItemCount(): Int {
        return userList.size
    }

            /**
             * If pos is not below the list size, a new empty model is returned and the focus stays
             * where it was. For example, pos 2 in a list of 5 marks item 1 completed, moves the
             * focus to 2 and returns item 2. When pos is 0, nothing is marked.
             */
            fun getNextItem(pos: Int): DGHQuestionsListModel {
                var model = DGHQuestionsListModel()
                if(userList.size > pos) {
                    if(pos > 0)
                    userList[pos-1].isCompleted = true
                    model = userList[pos]
                    focusPosition = pos
                    // Every row is rebound so that the old and new focus steps both restyle.
                    notifyDataSetChanged()
                }
                return model
            }
    /**
     * Returns the step before currentPos, or null at step 0, without moving the focus or clearing
     * any completion flag.
     */
    fun getPreviousItem(currentPos: Int): DGHQuestionsListModel? {
        if(currentPos > 0) {
            return userList[currentPos-1]
        }
        return null
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position], clickListener)
        // Focus is checked before completion, so a completed step that has the focus still shows
        // at full opacity.
        if(position == focusPosition){
            holder.llMain.alpha = 1F
            holder.llEmpty.visibility = View.GONE
            holder.tvLineGray.visibility = View.GONE
            holder.tvLine.visibility = View.VISIBLE
            holder.llFull.visibility = View.VISIBLE
        }else if(userList[position].isCompleted as Boolean){
            holder.llMain.alpha = 0.4F
            holder.llEmpty.visibility = View.GONE
            holder.tvLineGray.visibility = View.GONE
            holder.tvLine.visibility = View.VISIBLE
            holder.llFull.visibility = View.VISIBLE
        }else{
            holder.llMain.alpha = 1F
            holder.llEmpty.visibility = View.VISIBLE
            holder.tvLineGray.visibility = View.VISIBLE
            holder.tvLine.visibility = View.GONE
            holder.llFull.visibility = View.GONE
        }
        // The last step never draws a connector line, whatever its state.
        if(position == userList.size -1) {
            holder.tvLineGray.visibility = View.GONE
            holder.tvLine.visibility = View.GONE
        }
    }

    fun getFocusedPos(): Int{
        return focusPosition
    }

}
