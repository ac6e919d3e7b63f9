/*
 * Shows a list of life-insured entries as rows, each with the person's name and rupee amounts.
 * onCreateViewHolder inflates the row layout. onBindViewHolder takes the entry at that position
 * and passes it, with the shared context and click callback, to ViewHolder.bindItems, which looks
 * up the row's views and fills them. Only the row at layout position 0 shows the right-insured and
 * deviation amounts and the info link. A tap on that link passes the row's entry to the callback.
 */
package bajaj.customer.screens.insuranceProfile.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import com.jetbrains.handson.mpp.mobile.models.LifeInsuredDetail

import java.util.ArrayList

/**
 * Rows read lifeInsuredDetails by position from the caller's list without copying it, so callers must notify
 * this adapter after changing it.
 */
class InsuranceProfileAdapter(private val context: Context, private val lifeInsuredDetails: ArrayList<LifeInsuredDetail> ,
                              private val clickListener : (LifeInsuredDetail) -> Unit) : RecyclerView.Adapter<InsuranceProfileAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.insurance_profile_list_layout, parent, false)
        return ViewHolder(v)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val insuranceProfile = lifeInsuredDetails[position]
        holder.bindItems(context,insuranceProfile,clickListener)
        // Marks each bound holder as not recyclable, so rows leaving the screen are dropped rather
        // than reused for other positions.
        holder.setIsRecyclable(false);
    }


    override fun getItemCount(): Int {
        return lifeInsuredDetails.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up with findViewById on every bind because the holder keeps no
         * references to them.
         */
        fun bindItems( context: Context, insuranceProfileModel: LifeInsuredDetail,clickListener: (LifeInsuredDetail) -> Unit) {
            val headerNameTV = itemView.findViewById<View>(R.id.headerNameTV) as TextView
            val personNameTV = itemView.findViewById<View>(R.id.personNameTV) as TextView
            val lifeCoverageTV = itemView.findViewById<View>(R.id.lifeCoverageTV) as TextView
            val rightInsuredTV = itemView.findViewById<View>(R.id.rightInsuredTV) as TextView
            val totalDeviationTV = itemView.findViewById<View>(R.id.totalDeviationTV) as TextView
            val layoutLifeCoverage = itemView.findViewById<View>(R.id.layoutLifeCoverage) as LinearLayoutCompat
            val layoutRightInsured = itemView.findViewById<View>(R.id.layoutRightInsured) as LinearLayoutCompat
            val layoutTotalDeviation = itemView.findViewById<View>(R.id.layoutTotalDeviation) as LinearLayoutCompat
            val infoTV = itemView.findViewById<View>(R.id.infoTV) as TextView

            // The !! throws a NullPointerException when lifeInsuredPersonName is null, so every
            // entry must carry a name.
            personNameTV.text = Utility.getCapsSentences(insuranceProfileModel.lifeInsuredPersonName!!)
            // Each amount is built as the rupees_symbol string, a space, then the value's
            // toString; for example, a coverage of 500000 shows as the symbol followed by "
            // 500000".
            lifeCoverageTV.text = context.getString(R.string.rupees_symbol) + " " + insuranceProfileModel.totalLifeCoverage.toString()
            rightInsuredTV.text = context.getString(R.string.rupees_symbol) + " " + insuranceProfileModel.totalRightinsureAmount.toString()
            totalDeviationTV.text = context.getString(R.string.rupees_symbol) + " " + insuranceProfileModel.totalDeviationAmount.toString()
            // Only the first entry shows the right-insured / deviation summary and the info link
            if (layoutPosition !=0) {
                layoutRightInsured.visibility = View.GONE
                layoutTotalDeviation.visibility = View.GONE
                infoTV.visibility = View.GONE
            }
            else {
                layoutRightInsured.visibility = View.VISIBLE
                layoutTotalDeviation.visibility = View.VISIBLE
                infoTV.visibility = View.VISIBLE
            }
            // The listener captures this bind's entry; rows other than position 0 also get one,
            // but their infoTV is hidden.
            infoTV.setOnClickListener {
                clickListener(insuranceProfileModel)
            }
        }
    }


}
