package adsdk

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Stand-in for the ad SDK's feed ads (ads are not rebuilt here): a plain placeholder that names the
 * slot takes the ad's place in the container.
 */
object FeedAdLoader {

    fun load(container: ViewGroup, slotId: String) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply {
            text = "AD $slotId"
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            setBackgroundColor(Color.LTGRAY)
            setTextColor(Color.BLACK)
        })
    }
}
