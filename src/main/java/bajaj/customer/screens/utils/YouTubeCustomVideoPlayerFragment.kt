/*
 * Shows a dialog that plays one fixed YouTube video and closes when its close icon is tapped.
 * onCreateView inflates the layout and wires the close icon to onClick. It also registers a player
 * listener that loads and starts the video once the player is ready. onTouch moves the fragment's
 * root view by rewriting its RelativeLayout margins from raw screen coordinates.
 */
package bajaj.customer.screens.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YouTubeCustomVideoPlayerFragment : DialogFragment(), View.OnClickListener, View.OnTouchListener {
    private lateinit var viewRoot: View
    private lateinit var closeVideoIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.play_video_layout, container, false)
        viewRoot = view
        closeVideoIcon = view.findViewById(R.id.closeVideoIcon)
        closeVideoIcon.setOnClickListener(this)
        val youtubePlayerView = viewRoot.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        // Adding the player view as a lifecycle observer lets the library react to the fragment's
        // lifecycle events without extra calls here.
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The video can only be loaded after the player reports ready, and the second
                // argument is the start time in seconds.
                youTubePlayer.loadVideo(AppConstants.YoutubeLinks.YT_URL_PLAY, 0f)
                youTubePlayer.play()
            }
        })
        return viewRoot
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.closeVideoIcon) {
            dismiss()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Raw coordinates are measured from the screen rather than from the view, so a move at raw
        // (300, 500) sets leftMargin 300 and topMargin 500 wherever the view currently sits.
        val X = event!!.rawX.toInt()
        val Y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The cast throws unless the root view sits in a RelativeLayout.
                val lParams = requireView().layoutParams as RelativeLayout.LayoutParams
                val leftMargin = lParams.leftMargin
                val topMargin = lParams.topMargin
            }
            MotionEvent.ACTION_MOVE -> {
                // drag the dialog view along with the touch position
                val layoutParams = requireView().layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = X
                layoutParams.topMargin = Y
                layoutParams.rightMargin = -250
                layoutParams.bottomMargin = -250
                requireView().layoutParams = layoutParams
            }
        }
        viewRoot.invalidate()
        // Returning true consumes every event, so the touched view receives the whole gesture.
        return true
    }
}
