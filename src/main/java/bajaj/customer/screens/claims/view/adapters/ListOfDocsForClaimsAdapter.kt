/*
 * Shows claim documents in a RecyclerView, one card per list entry. Each view holder inflates the
 * card layout once. On bind, it writes the entry's type and details into two text views and wires
 * the card's click to the supplied callback. The card is dimmed when a shared constant equals the
 * revival string. The list is a public var read at bind time, and nothing here notifies the view
 * when it is replaced.
 */
package bajaj.customer.screens.claims.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.claims.model.ClaimsDocsParams
import bajaj.customer.screens.utils.appconstants.AppConstants

class ListOfDocsForClaimsAdapter(
    val context: Context,
    var claimsDocsParams: ArrayList<ClaimsDocsParams>,
    private val clickListener: (ClaimsDocsParams) -> Unit
) :
    RecyclerView.Adapter<ListOfDocsForClaimsAdapter.ListOfDocsForClaimsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListOfDocsForClaimsAdapter.ListOfDocsForClaimsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.claims_document_card, parent, false)
        return ListOfDocsForClaimsViewHolder(view)
    }

    /**
     * The count follows the current list, so an empty list shows no cards.
     */
    override fun getItemCount() = claimsDocsParams.size

    override fun onBindViewHolder(
        holder: ListOfDocsForClaimsAdapter.ListOfDocsForClaimsViewHolder,
        position: Int
    ) {
        // The position indexes straight into the list, so it must stay below the list's size.
        holder.bind(claimsDocsParams[position], clickListener)
    }

    inner class ListOfDocsForClaimsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views are looked up once per holder and reused across later binds.
         */
        val tvDocument: AppCompatTextView = view.findViewById(R.id.tvDocument)
        val tvImgTitle: AppCompatTextView = view.findViewById(R.id.tvImgTitle)
        val uploadDocsCard: CardView = view.findViewById(R.id.uploadDocsCard)

        fun bind(claims: ClaimsDocsParams, clickListener: (ClaimsDocsParams) -> Unit) {

            tvDocument.text = claims.documentType
            tvImgTitle.text = claims.documentDetails

            // Dim the card while on the revival flow
            if(AppConstants.Constants.fragmentOnTransition == context.getString(R.string.revival)){
                uploadDocsCard.alpha = 0.15F
            }

            uploadDocsCard.setOnClickListener {
                // The callback receives the entry bound here, so each click reports that card's
                // own document.
                clickListener(claims)
            }
        }
    }
}
