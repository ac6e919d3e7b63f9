/*
 * Shows legend rows in a RecyclerView, each with its name passed through Utility.getCapsSentences
 * and a color swatch from LegendsModel, and passes the tapped legend to the click callback.
 * onCreateViewHolder inflates a row, and onBindViewHolder binds the legend at that position and
 * marks the holder as not recyclable.
 */
package bajaj.customer.screens.fundPerformance.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.fundPerformance.model.LegendsModel
import bajaj.customer.screens.utils.Utility

class ChartsLegendAdapter(
    private val legends: ArrayList<LegendsModel>,
    private val clickListener: (LegendsModel) -> Unit
): RecyclerView.Adapter<ChartsLegendAdapter.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val legend = legends[position]
        holder.bindItems(legend,clickListener)
        // Non-recyclable holders are kept with their bound rows instead of being reused for other
        // positions.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiline_charts_legend_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return legends.size
    }
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        /**
         * Each bind sets the text, color and listener afresh, and makes the swatch visible
         * whatever the layout's default.
         */
        fun bindItems(legendsModel: LegendsModel, clickListener: (LegendsModel) -> Unit){
            val col1Val: TextView = itemView.findViewById(R.id.col1Val)
            val colorView:View = itemView.findViewById(R.id.colorView)
            colorView.visibility = View.VISIBLE
            col1Val.text = Utility.getCapsSentences(legendsModel.name)
            colorView.setBackgroundColor(legendsModel.colorCode)
            itemView.setOnClickListener {
                clickListener(legendsModel)
            }
        }
    }

}
