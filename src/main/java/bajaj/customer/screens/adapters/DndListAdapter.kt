/*
 * Shows RBDataList items as radio buttons and passes each click to the caller's listener with the
 * item, the tag "RadioButton" and the checked state. The adapter never writes isSelected itself,
 * so getSelectedItem reports whatever selection the caller has stored on the items.
 */
package bajaj.customer.screens.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.RBDataList

class DndListAdapter(private var rbList: ArrayList<RBDataList>, private val clickListener: (RBDataList, String, Boolean) -> Unit) :
    RecyclerView.Adapter<DndListAdapter.ViewHolder>() {

    // This method inflates the row layout and wraps it in a new ViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ll =
            LayoutInflater.from(parent.context).inflate(R.layout.row_do_not_disturb, parent, false)
        return ViewHolder(ll)
    }


    //This method is called by RecyclerView.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = rbList[position]
        holder.bindItems(item, clickListener)
        // Marks this bound holder as not recyclable, so its radio button is not reused for another
        // position.
        holder.setIsRecyclable(false)
    }

    /**
     * Returns a new list of the items whose isSelected is true, in list order, or an empty list
     * when none are.
     */
    fun getSelectedItem(): ArrayList<RBDataList> {

        val list = ArrayList<RBDataList>()

        for (item in rbList) {
            if (item.isSelected) {
                list.add(item)
            }
        }

        return list
    }


    //This method simply returns the number of items to display.
    override fun getItemCount(): Int {
        return rbList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            rbDataList: RBDataList, clickListener: (RBDataList, String, Boolean) -> Unit
        ) {
            val radioButton: RadioButton = itemView.findViewById(R.id.radioButtonDndList)
            radioButton.text = rbDataList.name
            // Copies isSelected only onto an unchecked button, so a button that is already checked
            // stays checked even if the item says otherwise.
            if (!radioButton.isChecked)
                radioButton.isChecked = rbDataList.isSelected
            // isChecked is read inside the handler, after the click has been applied, so the
            // listener gets the new state.
            radioButton.setOnClickListener {
                clickListener(rbDataList, "RadioButton", radioButton.isChecked)
            }
        }
    }
}
