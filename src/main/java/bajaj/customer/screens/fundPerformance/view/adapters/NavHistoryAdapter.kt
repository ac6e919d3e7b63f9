/*
 * Shows NAV history entries in a RecyclerView, using the same three-column row layout as the
 * benchmark list. Only two columns are filled: the value date and the selling NAV. The third
 * column is hidden. One colorDisp flag shows or hides the colour strip for all rows. Clicking a
 * row passes its NAVHistory to the callback.
 */
package bajaj.customer.screens.fundPerformance.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.NAVHistory

class NavHistoryAdapter(private val navHistoryList: ArrayList<NAVHistory>, private val colorDisp: Boolean,private val clickListener: (NAVHistory) -> Unit) : RecyclerView.Adapter<NavHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.listview_data_list_layout, parent, false)
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(navHistoryList[position], clickListener,colorDisp)
        // Bound holders are never reused, so each row keeps the views it was first bound with.
        holder.setIsRecyclable(false)
    }



    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return navHistoryList.size
    }
    //the class is holding the list view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            navHistory: NAVHistory,
            clickListener: (NAVHistory) -> Unit,
            colorDisp: Boolean
        ) {
            val col1: TextView = itemView.findViewById(R.id.col1Val)
            val col2: TextView = itemView.findViewById(R.id.col2Val)
            val col3: TextView = itemView.findViewById(R.id.col3Val)
            val colorsView: View = itemView.findViewById(R.id.colorView)
            if(colorDisp){
                colorsView.visibility = View.VISIBLE
            }else{
                colorsView.visibility = View.GONE
            }

           // A null or blank date leaves col1 unchanged. Otherwise the date is reformatted from
           // dd/MM/yyyy to dd-MM-yyyy.
           if(!navHistory.fund_value_date.isNullOrBlank()){
                col1.text = Utility.convertDateFormat(
                    navHistory.fund_value_date.toString(), "dd/MM/yyyy", "dd-MM-yyyy")
            }
            col2.text = navHistory.selling_nav
            // Hidden because a history row shows only two values.
            col3.visibility = View.GONE


            // The lambda captures this row's navHistory, so a click reports the entry bound here.
            itemView.setOnClickListener{
                clickListener(navHistory);
            }
        }
    }

}
