/*
 * Shows a list of VideoParams as video cards or guide cards, chosen by the list-type string given
 * at construction. onBindViewHolder hands each item, that string, the click callback and the
 * context to ViewHolder.bindItems, which sets layout visibility, loads a thumbnail with Picasso
 * and wires the tap. The callback's Boolean is true for video taps and false for guide taps.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.VideoParams

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class CustomAdapter(
    private val mContext: Context,
    private val userList: ArrayList<VideoParams>,
    private val showTypeOfList: String,
    private val clickListener: (VideoParams, Boolean) -> Unit
) :
    RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // applicationContext carries the list type ("Videos" or guides)
        fun bindItems(
            params: VideoParams, applicationContext: String,
            clickListener: (VideoParams, Boolean) -> Unit, mContext: Context,
        ) {
            val guideShortDescriptionTV =
                itemView.findViewById(R.id.guideShortDescriptionTV) as AppCompatTextView
            val knowMoreTV = itemView.findViewById(R.id.knowMoreTV) as TextView
            val guideListLayout =
                itemView.findViewById(R.id.guideListLayout) as RelativeLayout
            val videoListLayout = itemView.findViewById(R.id.videoListLayout) as RelativeLayout
            val videoNameTV = itemView.findViewById(R.id.videoNameTV) as AppCompatTextView
            val guideThumbnailIV =
                itemView.findViewById(R.id.guide_thumbnail) as AppCompatImageView

            val ytThumbnailIV =
                itemView.findViewById(R.id.yt_thumbnail) as AppCompatImageView

            // The description is set before branching, so it is filled in both modes, even when
            // the card layouts are hidden.
            guideShortDescriptionTV.text = params.lifeAssistGuideDesc

            // Only the exact string "Videos" selects video mode; any other value falls to the
            // guide branch.
            if (applicationContext == "Videos") {
                if (params.youTubeLink != "") {
                    guideListLayout.visibility = View.GONE
                    videoListLayout.visibility = View.VISIBLE
                    videoNameTV.visibility = View.VISIBLE

                    videoNameTV.text = params.videoTitle
                    // NO_CACHE makes Picasso skip its disk cache and fetch the thumbnail through
                    // the network.
                    Picasso.with(mContext).load(params.ytThumbnailLink).networkPolicy(
                        NetworkPolicy.NO_CACHE).into(ytThumbnailIV)

                    // In video mode the whole row is tappable and reports true.
                    itemView.setOnClickListener {
                        clickListener(params, true)
                    }

                } else {
                    // With an empty YouTube link, both card layouts and the title are hidden and
                    // no listener is set.
                    guideListLayout.visibility = View.GONE
                    videoListLayout.visibility = View.GONE
                    videoNameTV.visibility = View.GONE
                }
            } else {
                if(params.lifeInsuranceGuideLink != ""){
                    guideListLayout.visibility = View.VISIBLE
                    videoListLayout.visibility = View.GONE
                    videoNameTV.visibility = View.GONE


                    Picasso.with(mContext).load(params.guideThumbnailLink).networkPolicy(
                        NetworkPolicy.NO_CACHE).into(guideThumbnailIV)

                    // In guide mode only the know-more text is tappable, and it reports false.
                    knowMoreTV.setOnClickListener {
                        clickListener(params, false)
                    }
                }else{
                    guideListLayout.visibility = View.GONE
                    videoListLayout.visibility = View.GONE
                    videoNameTV.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_list_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val params = userList[position]
        holder.bindItems(params, showTypeOfList, clickListener, mContext)
        // A non-recyclable holder stays out of the shared pool, so listeners and visibility set in
        // bindItems are not carried over to another item, at the cost of inflating fresh views as
        // items scroll in.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return userList.size
    }
}
