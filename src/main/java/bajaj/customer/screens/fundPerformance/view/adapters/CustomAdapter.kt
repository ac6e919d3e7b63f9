/*
 * Shows a list of FilterDataModel rows, each a name with a checkbox, in an ArrayAdapter-backed
 * list. getView reuses row views through a ViewHolder kept in each view's tag, fills the row from
 * getItem, and writes each checkbox click back into that item. After each click it passes the
 * whole list to the caller's callback. The adapter keeps the caller's list object, so getItems and
 * the callback both return that same list.
 */
package bajaj.customer.screens.fundPerformance.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import bajaj.customer.screens.R
import bajaj.customer.screens.fundPerformance.model.FilterDataModel

/**
 * Every element of dataSet must be a FilterDataModel, because getItem and getItems cast to it and
 * fail otherwise.
 */
class CustomAdapter(
    private val dataSet: ArrayList<*>,
    mContext: Context,private val clickListener: (ArrayList<FilterDataModel>) -> Unit) :
    ArrayAdapter< Any?>(mContext, R.layout.row_item, dataSet as List<Any?>) {


    private class ViewHolder {
        lateinit var txtName: TextView
        lateinit var checkBox: CheckBox
    }

    override fun getCount(): Int {

        return dataSet.size
    }

    override fun getItem(position: Int): FilterDataModel {

        return dataSet[position] as FilterDataModel
    }

    fun getItems(): ArrayList<FilterDataModel> {
        return dataSet as ArrayList<FilterDataModel>
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val viewHolder: ViewHolder
        val result: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            val inflater = LayoutInflater.from(parent.context)
            result = inflater.inflate(R.layout.row_item, parent, false)
            viewHolder.txtName = result.findViewById(R.id.txtName) as TextView
            viewHolder.checkBox = result.findViewById(R.id.checkBox) as CheckBox
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups. The
            // cast in the else branch relies on this.
            result.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            result = convertView
        }

        val item: FilterDataModel = getItem(position)
        viewHolder.txtName.text = item.fundName
        // Set on every bind, because a recycled row would otherwise keep the previous item's
        // checked state.
        viewHolder.checkBox.isChecked = item.isCheckedValue

        // Replaced on each bind, so a recycled checkbox updates the item now shown and not the one
        // it showed before.
        viewHolder.checkBox.setOnClickListener(View.OnClickListener {
            item.isCheckedValue = viewHolder.checkBox.isChecked
            clickListener(dataSet  as java.util.ArrayList<FilterDataModel>)
        })
        return result
    }
}
