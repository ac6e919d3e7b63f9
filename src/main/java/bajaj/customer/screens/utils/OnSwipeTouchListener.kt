/*
 * Passes every touch event to a GestureDetector, whose onFling decides whether the gesture was a
 * horizontal swipe. Subclasses override onSwipeLeft or onSwipeRight; both do nothing by default.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns a horizontal fling into onSwipeLeft / onSwipeRight.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown keeps the detector tracking the gesture; if it returned
        // false, onFling would never be reached.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // If the fling has no start event, it counts as no swipe.
            val diffX = e2.x - (e1?.x ?: return false)
            // A fling counts only when it moved further across than up or down, more than 100 px
            // across, and faster than 100 px/s across. For example, 150 px right, 40 px down at
            // 300 px/s is a right swipe, while 80 px right is ignored.
            if (abs(diffX) > abs(e2.y - e1.y) && abs(diffX) > 100 && abs(velocityX) > 100) {
                if (diffX > 0) onSwipeRight() else onSwipeLeft()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}
}
