/*
 * Shows a list of FAQ entries where at most one row is expanded at a time, with its answer visible
 * and its arrow icon turned 180 degrees. The adapter keeps that row's index in clickedPosition.
 * Each tap on a row header or answer updates that index, reports the tap to the caller's listener
 * with an action tag, and rebinds every row so the old expanded row collapses.
 */
package bajaj.customer.screens.nriCorner.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.nriCorner.model.FrequentlyAskedQuestionsModel

import java.util.ArrayList

class FrequentlyAskedQuestionsAdapter(
    private var frequentlyAskedQuestionsModelList: ArrayList<FrequentlyAskedQuestionsModel>,
    private val clickListener : (position: Int, actionPer:String) -> Unit
) : RecyclerView.Adapter<FrequentlyAskedQuestionsAdapter.FrequentlyAskedQuestionsViewHolder>()  {

    /**
     * Index of the expanded row, or -1 when all rows are collapsed.
     */
    private var clickedPosition: Int = -1
    lateinit var mContext: AppCompatActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentlyAskedQuestionsViewHolder {
        // The cast requires the list to live in an AppCompatActivity; any other context throws
        // ClassCastException here.
        mContext = parent.context as AppCompatActivity
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frequently_asked_question, parent, false)
        return FrequentlyAskedQuestionsViewHolder(view)
    }

    override fun getItemCount(): Int = frequentlyAskedQuestionsModelList.size

    override fun onBindViewHolder(holder: FrequentlyAskedQuestionsViewHolder, position: Int) {
        val frequentlyAskedQuestionsModel: FrequentlyAskedQuestionsModel = frequentlyAskedQuestionsModelList[position]
        if(clickedPosition == position ){
            holder.imgIcon.rotation = 180F
            holder.tvAnswer.visibility = View.VISIBLE
        }else{
            holder.imgIcon.rotation = 0F
            holder.tvAnswer.visibility = View.GONE
        }

        holder.bind(frequentlyAskedQuestionsModel)
        // Tapping the expanded item again collapses it
        holder.llMain.setOnClickListener(){
            // Toggles the row, then reports the new state rather than the row: tapping expanded
            // row 3 sets clickedPosition to -1, and the listener receives -1 instead of 3.
            clickedPosition = if (clickedPosition == position) -1 else position
            clickListener(clickedPosition, "NA")
            // Rebinding all rows is what collapses the previously expanded row, because only
            // onBindViewHolder reads clickedPosition.
            notifyDataSetChanged()
        }
        holder.tvAnswer.setOnClickListener(){
            // The answer is visible only when this row is expanded, so this toggle always
            // collapses it. Unlike the header, the listener gets the row's own position, tagged
            // ALERT.
            clickedPosition = if (clickedPosition == position) -1 else position
            clickListener(position, "ALERT")
            notifyDataSetChanged()
        }
    }


    class FrequentlyAskedQuestionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQuestion: AppCompatTextView = view.findViewById(R.id.tvQuestion)
        val tvAnswer: AppCompatTextView = view.findViewById(R.id.tvAnswer)
        val imgIcon: AppCompatImageView = view.findViewById(R.id.imgIcon)
        val llMain: LinearLayoutCompat = view.findViewById(R.id.llMain)
        val tvAnswerClickHere: AppCompatTextView = view.findViewById(R.id.tvAnswerClickHere)

        fun bind(frequentlyAskedQuestionsModel: FrequentlyAskedQuestionsModel) {
            tvQuestion.text = frequentlyAskedQuestionsModel.question
            tvAnswer.text = frequentlyAskedQuestionsModel.answer
            tvAnswerClickHere.visibility = View.GONE
        }
    }

}
