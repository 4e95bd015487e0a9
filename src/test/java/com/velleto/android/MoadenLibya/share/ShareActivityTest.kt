/*
 * Checks the dashboard's share screen end to end. It is started from the share button's Intent and
 * laid out at a phone size, then clicks drive its text share, image save, image share and day
 * stepping. Shares are read from the chooser's EXTRA_INTENT and compared with what the screen
 * shows, so the text and the visible times must agree. Stepping forward shows a reload button that
 * brings the screen back to today.
 */
package com.velleto.android.MoadenLibya.share

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.ShareActivity
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.localize
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ShareActivityTest {

    @Test
    fun shareButtonSharesTextAndImageSavesToGalleryAndStepsDays() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibShare)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Measuring and laying out the window gives every view a real size before the image
        // buttons render the screen.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2340)
        // Reads a TextView's current text, so each later check compares against what is on screen
        // at that moment.
        val text = { id: Int -> activity.findViewById<TextView>(id)!!.text.toString() }

        activity.findViewById<View>(R.id.ibShareText)!!.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.contains("#" + "tripoli".localize(activity)))
        // The Fajr line in the shared text must carry the same time the screen shows.
        assertTrue(body.contains("${"Fajr".localize(activity)}: ${text(R.id.tvFajrTime)}"))

        activity.findViewById<View>(R.id.ibSaveImage)!!.performClick()
        assertEquals(activity.getString(R.string.saved_to_studio), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.ibShareImage)!!.performClick()
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", image.type)
        assertNotNull(image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        activity.findViewById<View>(R.id.ibNext)!!.performClick()
        // After one step the reload button appears, and gregDay must equal today plus one day as
        // DateConverter computes it.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ibReloadDay)!!.visibility)
        assertEquals(DateConverter.getDateObject(DateConverter.dateByAddingDay(1, Date()), activity).gregDay, text(R.id.tvGregDay))
        activity.findViewById<View>(R.id.ibReloadDay)!!.performClick()
        // Back on today the button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ibReloadDay)!!.visibility)
        assertEquals(DateConverter.getDateObject(Date(), activity).gregDay, text(R.id.tvGregDay))
    }
}
