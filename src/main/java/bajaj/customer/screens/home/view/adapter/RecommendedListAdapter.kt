/*
 * Shows a horizontal list of module tiles, each with a name, an icon and a click action. The tile
 * whose name matches the "my profile" string also shows a profile photo, a completion label and a
 * ring chart. The adapter hands each ImageIconModel to ViewHolder.bindItems. For the profile tile,
 * the photo and percentage are read from TinyDB, then loadPercentage styles the PieChart and calls
 * setPercentageData to fill it. That stored percentage string drives the label, the ring's
 * rotation and its two slice sizes.
 */
package bajaj.customer.screens.home.view.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.R
import bajaj.customer.screens.model.ImageIconModel
import bajaj.customer.screens.utils.TinyDB

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.imageview.ShapeableImageView

import java.util.ArrayList

/**
 * The list is held by reference, and each tile's click passes its imageName to clickListener; item
 * count follows userList.size.
 */
class RecommendedListAdapter(
    private val context: Context, private val userList: ArrayList<ImageIconModel>,
    private val clickListener: (String) -> Unit
) :
    RecyclerView.Adapter<RecommendedListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedListAdapter.ViewHolder {
        // Inflates without attaching to the parent, since RecyclerView adds the view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recommended_head_layout, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Turning off recycling keeps each holder bound to the item it first showed, so bindItems runs
     * for every position rather than rebinding reused views.
     */
    override fun onBindViewHolder(holder: RecommendedListAdapter.ViewHolder, position: Int) {
        val itemList = userList[position]
        holder.bindItems(context, itemList, clickListener)
        holder.setIsRecyclable(false)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnChartValueSelectedListener {
        /**
         * Resolves the child views on every bind, then picks a layout from isDisplayEnabled. Any
         * exception thrown while binding, including from chart setup, is caught and logged, which
         * leaves the tile partly set.
         */
        fun bindItems(
            context: Context, imageIconModel: ImageIconModel,
            clickListener: (String) -> Unit
        ) {

            val moduleNameTV = itemView.findViewById(R.id.moduleNameTV) as TextView
            val imageImg = itemView.findViewById(R.id.moduleIconIV) as AppCompatImageView
            val imageImgProfile = itemView.findViewById(R.id.imageImg) as ShapeableImageView
            val percentageNumber = itemView.findViewById(R.id.tvCompletionPercentage) as AppCompatTextView
            val myProfileIconNew = itemView.findViewById(R.id.myProfileIconNew) as FrameLayout
            val pieChatForProfileProgress = itemView.findViewById(R.id.progressBarForProfile) as PieChart
            // The profile frame starts hidden and is shown only on the profile tile below.
            myProfileIconNew.visibility = View.GONE


            moduleNameTV.text = imageIconModel.imageName

            try {
                // Enabled items show their name and drawable icon; both branches send the same
                // imageName to the click listener.
                if (imageIconModel.isDisplayEnabled) {

                    moduleNameTV.visibility = View.VISIBLE
                    imageImg.visibility = View.VISIBLE
                    imageImg.setImageResource(imageIconModel.drawableIcon)
                    itemView.setOnClickListener {
                        clickListener(imageIconModel.imageName)
                    }
                } else {

                    moduleNameTV.visibility = View.GONE
                    imageImg.visibility = View.GONE
                    itemView.setOnClickListener {
                        clickListener(imageIconModel.imageName)
                    }
                    // The match ignores case, so "My Profile" and "my profile" both select the
                    // profile layout.
                    if (imageIconModel.imageName.equals(context.getString(R.string.my_profile), true)) {
                        myProfileIconNew.visibility = View.VISIBLE
                        moduleNameTV.visibility = View.VISIBLE

                        // Both values are read under keys taken from string resources; the
                        // percentage is a string such as "40", not a number.
                        val tinyDB = TinyDB(context)
                        val base64 = tinyDB.getString(context.getString(R.string.profile_photo))
                        val profilePercentage = tinyDB.getString(context.getString(R.string.profile_completion))

                        // Decodes the stored Base64 text into bytes and then a bitmap. If no photo
                        // is stored, the image view keeps whatever it had.
                        if (base64 != null && base64.isNotBlank()) {
                            val imageBytes = Base64.decode(base64, Base64.DEFAULT)
                            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                            imageImgProfile.setImageBitmap(decodedImage)
                        }
                        if(profilePercentage != null && profilePercentage.isNotBlank()) {
                            // For "40" the label reads "40%"; a blank value leaves the label text
                            // unchanged.
                            percentageNumber.text = profilePercentage + "%"
                        }
                        // Runs even when the percentage is null or blank, in which case the ring
                        // uses a value of 0.
                        loadPercentage(pieChatForProfileProgress, context, profilePercentage)
                    }
                }
            } catch (e: Exception) {
                Log.d("Exception", "Exception")
            }
        }

        /**
         * Sets the ring's look: an 81% white hole, fixed rotation, no tap highlight and a hidden
         * legend. It then turns the percentage into a start angle and hands off to
         * setPercentageData for the slices.
         */
        private fun loadPercentage(
            pieChatForProfileProgress: PieChart,
            context: Context,
            profilePercentage: String?
        ) {
            pieChatForProfileProgress.setUsePercentValues(true)
            pieChatForProfileProgress.getDescription().setEnabled(true)
            pieChatForProfileProgress.setDragDecelerationFrictionCoef(0.05f)
            pieChatForProfileProgress.setExtraOffsets(1.5f, 1.5f, 1.5f, 1.5f)
            pieChatForProfileProgress.setDrawHoleEnabled(true)
            pieChatForProfileProgress.setHoleColor(Color.rgb(255, 255, 255))
            pieChatForProfileProgress.setTransparentCircleColor(Color.WHITE)
            pieChatForProfileProgress.setTransparentCircleAlpha(100)
            pieChatForProfileProgress.setHoleRadius(81f)
            var percentageValue = 0.0
            if(profilePercentage != null && profilePercentage.isNotBlank()) {
                 // Text that is not a number throws here; the catch in bindItems logs it and the
                 // chart is left unfilled.
                 percentageValue = profilePercentage.toDouble()
            }
            // 260 degrees is the default angle, kept when the value is 0 or below.
            pieChatForProfileProgress.setRotationAngle(260f)
            // Picks the start angle by quarter. For example, 40 falls in (25, 50] and gives 80
            // degrees, while 90 is above 75 and gives 210.
            if (percentageValue > 0) {
                if (percentageValue > 0 && percentageValue <= 25) {
                    pieChatForProfileProgress.setRotationAngle(10f)
                } else if (percentageValue > 25 && percentageValue <= 50) {
                    pieChatForProfileProgress.setRotationAngle(80f)
                } else if (percentageValue > 50 && percentageValue <= 75) {
                    pieChatForProfileProgress.setRotationAngle(150f)
                } else if (percentageValue > 75) {
                    pieChatForProfileProgress.setRotationAngle(210f)
                }
            }
            pieChatForProfileProgress.setTransparentCircleRadius(3f)
            pieChatForProfileProgress.legend.isWordWrapEnabled = true;

            pieChatForProfileProgress.setDrawCenterText(true)

            // Rotation and tap highlighting are off, so the ring only displays and can't be turned
            // or selected by touch.
            pieChatForProfileProgress.setRotationEnabled(false)
            pieChatForProfileProgress.setHighlightPerTapEnabled(false)

            pieChatForProfileProgress.setDrawEntryLabels(true)

            pieChatForProfileProgress.setOnChartValueSelectedListener(this)
            pieChatForProfileProgress.setEntryLabelTextSize(11f)
            pieChatForProfileProgress.setEntryLabelColor(Color.WHITE)
            // Animates slices along the Y axis over 1400 ms; the data set below is drawn as that
            // animation plays.
            pieChatForProfileProgress.animateY(1400, Easing.EaseInOutQuad)

            val l = pieChatForProfileProgress.legend
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            l.setOrientation(Legend.LegendOrientation.VERTICAL)
            l.setDrawInside(false)
            // The legend is positioned first and then disabled, so none of it is shown.
            l.setEnabled(false)
            setPercentageData(4, 10f, pieChatForProfileProgress, context,profilePercentage)
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            TODO("Not yet implemented")
        }

        override fun onNothingSelected() {
            TODO("Not yet implemented")
        }

        /**
         * Builds two slices, the remainder and then the completion, colours them from a fixed
         * two-colour list and sets the data on the chart. A null or non-numeric percentage throws
         * on the first step, and the local catch logs it without setting data.
         */
        private fun setPercentageData(
            count: Int,
            range: Float,
            pieChatForProgress: PieChart,
            context: Context,
            profilePercentage: String?
        ) {
         try {
             val entries: ArrayList<PieEntry> = ArrayList()
             var followUpPatternValue = profilePercentage!!.toDouble()
             // NOTE: The order of the entries when being added to the entries array determines their position around the center of
             // the chart.
             entries.add(PieEntry((100 - followUpPatternValue).toFloat(), "t"))
             // Slices are added in order, so the completion slice follows the remainder. For "40"
             // the entries are 60 and 40, and the ring shows 40% in the second colour.
             entries.add(PieEntry((followUpPatternValue).toFloat(), "t"))
             val dataSet = PieDataSet(entries, "")
             dataSet.sliceSpace = 3f
             dataSet.selectionShift = 5f
             val colors: ArrayList<Int> = ArrayList()
             val myColors: ArrayList<Int> = ArrayList()
             myColors.add(Color.parseColor("#FFFFFF"))
             myColors.add(Color.parseColor("#FFA407"))
             try {
                 for (i in 0 until entries.size) {
                     // Index i matches entry order: the first colour goes to the remainder slice
                     // and the second to the completion slice.
                     colors.add(myColors[i])
                 }
             } catch (e: java.lang.Exception) {
             }
             Log.d("colorsToCheck:", colors.toString())
             dataSet.colors = colors
             // These later values replace the selectionShift and sliceSpace set above, so slices
             // neither shift nor have gaps.
             dataSet.selectionShift = 0f
             dataSet.valueLinePart1OffsetPercentage = 0.1f
             dataSet.valueLinePart1Length = 0.4f
             dataSet.valueLinePart2Length = 0.4f
             dataSet.valueLineWidth = 0.2f
             dataSet.sliceSpace = 0f
             dataSet.isAutomaticallyDisableSliceSpacing = false
             dataSet.valueLineColor = Color.WHITE
             dataSet.valueTextColor = Color.WHITE
             dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
             dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
             dataSet.setDrawValues(false)
             pieChatForProgress.description.isEnabled = false
             // A label size of 0 hides the entry labels, even though drawing them is enabled in
             // loadPercentage.
             pieChatForProgress.setEntryLabelTextSize(0f)
             pieChatForProgress.setCenterTextOffset(0f, 0f)
             val data = PieData(dataSet)
             // PercentFormatter pairs with setUsePercentValues(true), which makes values read as
             // shares of the 100 total.
             data.setValueFormatter(PercentFormatter())
             data.setValueTextSize(1f)
             data.setValueTextColor(Color.WHITE)
             if (!entries.isEmpty()) {
                 pieChatForProgress.setData(data)
             }
             // Clears any highlight left from earlier data, then invalidate triggers a redraw with
             // the new slices.
             pieChatForProgress.highlightValues(null)
             pieChatForProgress.invalidate()
         }catch (e: Exception) {
             Log.d("Exception", "Exception")
         }
        }
    }
}
