/*
 * Shows a list of DynamicSmileyModel entries as rows with a name and an image, and reports row
 * clicks through the constructor's callback. A click first stores the clicked model's itemPosition
 * as the focus position and then calls the callback, so getFocusedPos returns the latest click.
 * updateImageIcon swaps in a new list and redraws every row, and isAllDataFilled checks the
 * isCompleted flag of whichever list is current.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.DynamicSmileyModel

/**
 * Holds the rows plus a focus position; the position is updated whenever a row is clicked.
 */
class DynamicSmileyAdapter(private var insuredItems: ArrayList<DynamicSmileyModel>, focusPos : Int,
                              private val clickListener: (DynamicSmileyModel,Int) -> Unit)
    : RecyclerView.Adapter<DynamicSmileyAdapter.ViewHolder>() {
    private lateinit var myContext : Context
    private var focusPosition = focusPos


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dynmic_smiley, parent, false)
        myContext = parent.context
        return ViewHolder(v)
    }

    /**
     * Keeps the passed list itself rather than a copy, so getInsuredList later returns this same
     * object.
     */
    fun updateImageIcon(updatedIconData : ArrayList<DynamicSmileyModel>) {
        this.insuredItems = updatedIconData
        notifyDataSetChanged()
    }

    /**
     * Returns true for an empty list; otherwise returns false at the first entry whose isCompleted
     * is false. A null isCompleted throws because of the !! operator.
     */
    fun isAllDataFilled():Boolean {
        if(insuredItems.isNotEmpty()){
            insuredItems.forEach {
                if(!it.isCompleted!!){
                    return false
                }
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        return insuredItems.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(insuredItems[position],clickListener)
        // Marking the holder as not recyclable stops RecyclerView from reusing it for another
        // position.
        holder.setIsRecyclable(false)
    }

    fun getFocusedPos() = focusPosition

    fun getInsuredList() = insuredItems

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iconName : TextView = itemView.findViewById(R.id.iconName)
        private var imgSmiley : ImageView = itemView.findViewById(R.id.imgSmiley)

        fun bindItems(dynamicSmileyModel: DynamicSmileyModel, clickListener: (DynamicSmileyModel, Int) -> Unit) {
            iconName.text = dynamicSmileyModel.imgName
            imgSmiley.setImageResource(dynamicSmileyModel.imgIcon!!)

            // getFocusedPos keeps the constructor value until a row is clicked.

            itemView.setOnClickListener{
                // The focus comes from the model's own itemPosition, not from the adapter position
                // of the row.
                focusPosition = dynamicSmileyModel.itemPosition!!
                clickListener(dynamicSmileyModel,dynamicSmileyModel.itemPosition!!)
            }
        }
    }

}
