/*
 * Shows a vertical list of blocks, one per inner list in dataList, each holding its own nested
 * RecyclerView. Every bind gives the nested list a new LinearLayoutManager and a new
 * SummaryPageListAdapter over that block's rows.
 */
package bajaj.customer.screens.summary.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.databinding.SummaryPageParentListItemLayoutBinding
import bajaj.customer.screens.model.SummaryListParams

/**
 * One block per inner list; each block shows its rows with a SummaryPageListAdapter.
 */
class SummaryPageParentListAdapter(
    private val dataList: ArrayList<ArrayList<SummaryListParams>>,
    private val myContext: Context
) : RecyclerView.Adapter<SummaryPageParentListAdapter.ViewHolder>() {

    class ViewHolder(val binding: SummaryPageParentListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SummaryPageParentListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A recycled holder has its layout manager and adapter replaced on every bind, so nothing
         * from the block it showed before remains.
         */
        holder.binding.summaryChildItemRecycler.layoutManager = LinearLayoutManager(myContext)
        holder.binding.summaryChildItemRecycler.adapter = SummaryPageListAdapter(dataList[position])
    }

    /**
     * The count is the number of inner lists, not the number of rows; an empty outer list shows
     * nothing.
     */
    override fun getItemCount(): Int = dataList.size
}
