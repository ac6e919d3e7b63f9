package bajaj.customer.screens.fundPerformance.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import com.jetbrains.handson.mpp.mobile.models.BenchMarkDetails
import java.util.Random

class ListViewDisplayAdapter(private val benchMarks: ArrayList<BenchMarkDetails>, private val colorsList:ArrayList<Int>,private val monthPeriod:Int,private val clickListener: (BenchMarkDetails) -> Unit) : RecyclerView.Adapter<ListViewDisplayAdapter.ViewHolder>() {


    /**
     * Chooses which return column fills col2. Only 3, 6 and 12 are handled, and any other value
     * leaves col2 unchanged.
     */
    private var monthDisplay :Int? = monthPeriod

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.listview_data_list_layout, parent, false)
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(benchMarks[position], clickListener,colorsList)
        // Holders are never recycled, so every row keeps its own bound views.
        holder.setIsRecyclable(false)
    }



    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return benchMarks.size
    }

    /**
     * Only stores the period. Rows already bound keep their col2 text until they are bound again.
     */
    fun displayForm(monthPeriod: Int){
        this.monthDisplay = monthPeriod;
    }
    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            benchMark: BenchMarkDetails,
            clickListener: (BenchMarkDetails) -> Unit,
            colorsList: ArrayList<Int>
        ) {
            val col1: TextView = itemView.findViewById(R.id.col1Val)
            val col2: TextView = itemView.findViewById(R.id.col2Val)
            val col3: TextView = itemView.findViewById(R.id.col3Val)
            val colorsView: View = itemView.findViewById(R.id.colorView)
            col1.text = benchMark.fundsName
            when (monthDisplay) {
                3 -> {col2.text = benchMark.absThreeMonthReturn}
                6 -> {col2.text = benchMark.absSixMonthReturn}
                12 -> {col2.text = benchMark.absOneYearMonthReturn}
            }
            col3.text = benchMark.sinceInception
            val rnd = Random()
            val adapterPosition: Int = adapterPosition
            // A non-empty colorsList is indexed by adapter position, so it needs at least as many
            // entries as benchMarks. Otherwise IndexOutOfBoundsException is thrown. An empty list
            // gives every row the same fixed color.
            if(colorsList.size > 0){
                val currentColor = colorsList.get(adapterPosition)
                colorsView.setBackgroundColor(currentColor)
            }else{
                colorsView.setBackgroundColor(1111111)
            }
            itemView.setOnClickListener{
                clickListener(benchMark);
            }
        }
    }

}
