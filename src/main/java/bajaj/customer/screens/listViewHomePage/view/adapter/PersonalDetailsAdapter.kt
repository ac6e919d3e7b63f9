/*
 * Shows a list of action names as tappable rows. onBindViewHolder passes the string at a position
 * and the shared callback to ViewHolder.bind, which sets the row's text and the click handling.
 * The list is read in place, so callers must notify the adapter after changing it.
 */
package bajaj.customer.screens.listViewHomePage.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R

import java.util.ArrayList

class PersonalDetailsAdapter(private val listOfActions: ArrayList<String>, val clickListener: (String) -> Unit) :
    RecyclerView.Adapter<PersonalDetailsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_actions_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listOfActions[position], clickListener)
    }

    override fun getItemCount(): Int {
        return listOfActions.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(itemName: String, clickListener: (String) -> Unit) {
            itemView.findViewById<AppCompatTextView>(R.id.textViewUsername).text = itemName
            // A click anywhere on the row, not only on the text, calls clickListener with that
            // row's string; each rebind replaces the previous listener.
            itemView.setOnClickListener {  clickListener(itemName)}
        }
    }
}
