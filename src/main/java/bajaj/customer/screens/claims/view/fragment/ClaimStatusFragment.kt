/*
 * Draws a vertical timeline of claim status steps for each claim passed to the constructor.
 * setUpStatus turns each claim's audit entries into ClaimStateParams rows, and setupStateBar
 * inflates one step view per row into a nested LinearLayout appended to llParent. The first audit
 * entry of each claim is marked current, so its icon colour animates. displayDuration is shared
 * fragment state that grows each time an animation starts, so later steps animate more slowly.
 * unitTestInitiation runs the private methods by numeric action id, using fixed sample data.
 */
package bajaj.customer.screens.claims.view.fragment

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import bajaj.customer.screens.R
import bajaj.customer.screens.claims.model.ClaimStateParams
import bajaj.customer.screens.claims.viewModel.TrackYouClaimsViewModel
import bajaj.customer.screens.databinding.FragmentClaimStatus1Binding
import bajaj.customer.screens.utils.Utility

import com.google.android.material.textfield.TextInputLayout

import models.ClaimAudit
import models.ClaimsDetailsList

class ClaimStatusFragment(private val claimsDetailsList: List<ClaimsDetailsList>):
        Fragment(), View.OnClickListener {

    /**
     * No-argument constructor for the framework to recreate the fragment; the list is then empty,
     * so onActivityCreated draws nothing.
     */
    constructor() : this(ArrayList())

    private lateinit var mContext : Context
    private lateinit var binding: FragmentClaimStatus1Binding
    /**
     * Animation length in milliseconds, raised by extraDuration after each animation starts and
     * never reset, e.g. 3000 for the first, 3500 for the next, 4000 after that, even across
     * repeated setUpStatus calls.
     */
    private var displayDuration = 3000
    private var extraDuration = 500
    private lateinit var trackYouClaimsViewModel: TrackYouClaimsViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackYouClaimsViewModel = ViewModelProvider(this).get(TrackYouClaimsViewModel::class.java)
        binding = FragmentClaimStatus1Binding.inflate(inflater, container, false)
        // mContext is set only here, so setupStateBar and both animation methods must run after
        // onCreateView.
        mContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // With no claims, llParent keeps whatever the inflated layout holds.
        if (claimsDetailsList.isNotEmpty()) {
            setUpStatus(claimsDetailsList)
        }

    }



    private fun setUpStatus(listOfData: List<ClaimsDetailsList>) {

        // Clearing first makes a repeated call replace the timelines rather than append to them.
        binding.llParent.removeAllViews()
        for(i in listOfData.indices){
            val list = ArrayList<ClaimStateParams>()
            // notification_no, claim_audit, claim_status and claim_status_date are
            // force-unwrapped, so a null in any of them throws here.
            for(j in listOfData[i].claim_audit!!.indices){
                // Only index 0 of each claim's audit list is flagged as the current step.
                val isEnabled: Boolean = j == 0;
                // A blank date yields an empty string; otherwise the text is parsed with the
                // 24-hour pattern and reformatted with the 12-hour pattern that has an AM/PM
                // marker.
                val actualDate = if (listOfData[i].claim_audit!![j].claim_status_date!!.isNotBlank())
                Utility.convertDateFormat(listOfData[i]
                            .claim_audit!![j].claim_status_date!!, "dd/MM/yyyy',' HH:mm:ss", "dd/MM/yyyy',' hh:mm a")
                    else ""
                 list.add(ClaimStateParams(listOfData[i].notification_no!!,listOfData[i].
                    claim_audit!![j].claim_status!!, actualDate, isEnabled, false,i))

            }
           // Each claim gets its own state bar, built from that claim's rows only.
           setupStateBar(list )
        }
    }

    // method to set-up on state bar
    private fun setupStateBar(defOfState: ArrayList<ClaimStateParams>){

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Vertical container holding one claim's steps, full width and sized to its content.
        var ll = LinearLayout(mContext)
        ll.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        ll.orientation = LinearLayout.VERTICAL

        for (i in defOfState.indices){
            // Inflated without a parent; the step gets its layout params when it is added to ll
            // below.
            val singleState: View = inflater.inflate(R.layout.activity_single_state,null)


            val etNotificationNumTIL: TextInputLayout = singleState.findViewById(R.id.notificationNumTIL)
            val status: androidx.appcompat.widget.AppCompatTextView = singleState.findViewById(R.id.statusSubHeadTV)
            val etNotification: androidx.appcompat.widget.AppCompatEditText = singleState.findViewById(R.id.etNotificationNo)
            val imgView: ImageView = singleState.findViewById(R.id.idForImage)
            val verticalLine: View = singleState.findViewById(R.id.viewVerticalLine)
            val stateHeading: TextView = singleState.findViewById(R.id.stepHeading)
            val description: TextView = singleState.findViewById(R.id.description)


            // The notification field and status header show only on the first step, so each claim
            // shows its number once.
            if (i==0) {
                etNotificationNumTIL.visibility = View.VISIBLE
                status.visibility = View.VISIBLE
             }
            else{
                etNotificationNumTIL.visibility = View.GONE
                status.visibility = View.GONE
            }

            etNotification.setText(defOfState[i].notificationNo)



            // A current step fades from notVisitedColor to colorLightPrimary, and its connector
            // animates too when the next step is flagged; other steps are set to notVisitedColor
            // at once.
            if (defOfState[i].isCurrentEnabled){
                    imageAnimation(imgView, displayDuration)
                    if (defOfState[i].isNextEnabled) {
                        lineAnimation(verticalLine, displayDuration)
                    }
            }else{
                imgView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.notVisitedColor))
                verticalLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.notVisitedColor))
            }

            stateHeading.text = Utility.getCapsSentences(defOfState[i].stateName)
            description.text = defOfState[i].description
            ll.addView(singleState,i)
            // The last step's connector line is hidden, since no step follows it.
            if(i==defOfState.size-1){
                verticalLine.visibility = View.GONE
            }


        }

        // Claims stack inside llParent in list order.
        binding.llParent.addView(ll)
    }

    // method to animation image
    private fun imageAnimation(view: ImageView, displayTime: Int) {
        val colorFrom = ContextCompat.getColor(mContext, R.color.notVisitedColor)
        val colorTo = ContextCompat.getColor(mContext, R.color.colorLightPrimary)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = displayTime.toLong()
        colorAnimation.addUpdateListener { animator -> view.setColorFilter(animator.animatedValue as Int) }
        colorAnimation.start()
        // Raises the duration used by the next animation, not this one.
        displayDuration += extraDuration
    }

    // method to animate line
    private fun lineAnimation(view: View, displayTime: Int) {
        val colorFrom = ContextCompat.getColor(mContext, R.color.notVisitedColor)
        val colorTo = ContextCompat.getColor(mContext, R.color.colorLightPrimary)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = displayTime.toLong()
        colorAnimation.addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
        // Same growth as in imageAnimation, so the image and line animations share one increasing
        // duration.
        displayDuration += extraDuration
    }
    override fun onClick(v: View?) {
        // No view ids are handled, so any click falls through and does nothing.
        when(v?.id){
        }
    }
    // ### ###Unit test cases Helper Starts Here  ##########

    fun unitTestInitiation(actionId: Int, dataIfRequired:Any? = null): Any {
        // Builds a throwaway container and step view only to supply targets for the animation
        // actions.
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var ll = LinearLayout(mContext)
        ll.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        ll.orientation = LinearLayout.VERTICAL

        val singleState: View = inflater.inflate(R.layout.activity_single_state,null)
        val etNotificationNumTIL: TextInputLayout = singleState.findViewById(R.id.notificationNumTIL)
        val status: androidx.appcompat.widget.AppCompatTextView = singleState.findViewById(R.id.statusSubHeadTV)
        val etNotification: androidx.appcompat.widget.AppCompatEditText = singleState.findViewById(R.id.etNotificationNo)
        val imgView: ImageView = singleState.findViewById(R.id.idForImage)
        val verticalLine: View = singleState.findViewById(R.id.viewVerticalLine)
        val stateHeading: TextView = singleState.findViewById(R.id.stepHeading)
        val description: TextView = singleState.findViewById(R.id.description)


        // Two fixed steps, the first flagged current, used by action 4.
        val list = ArrayList<ClaimStateParams>()
        list.add(ClaimStateParams("123456", "Closed", "Disbrsement Done", true, false,0))
        list.add(ClaimStateParams("123456", "In Process", "Disbrsement awaiting", false, true,1))

        val list1 = ArrayList<ClaimsDetailsList>()
        // One claim with a single audit entry whose date matches the input pattern setUpStatus
        // expects.
        list1.add(ClaimsDetailsList("90234097234","123456","123456",null,null,null,null,null,listOf(ClaimAudit(claim_status = "Closed", claim_status_date = "25/10/2022, 01:10:23"))))

        // Action ids: 1 click, 2 image animation, 3 line animation, 4 state bar from sample rows,
        // 5 full status from the sample claim; other ids do nothing.
        when(actionId){
            1->{
                onClick(binding.llParent)
            }
            2->{
                imageAnimation(imgView, 200)
            }
            3->{
                lineAnimation(verticalLine, 200)
            }
            4->{
                setupStateBar(list)
            }
            5->{
                setUpStatus(list1)
            }
        }
        // The result is an empty string whatever the action id.
        return ""
    }

    // ### ###Unit test cases Helper  Ends Here  ##########

}
