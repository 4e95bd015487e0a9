/*
 * Checks the Settings links. What's New shows its notes and list and rates the app through the
 * store URI, Share sends a chooser whose text ends with the app's store page, and the other-apps
 * row opens the store app on the blood-bank listing. It then checks the launch-count promo: the
 * dashboard starts it once, its download button opens that same listing, a missing store app gives
 * a toast, and close finishes it.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class WhatsNewTest {
    /**
     * The application, used for its package name in the expected store URIs and for switching
     * Robolectric's activity checks.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun whatsNewRateShareAndOtherApps() {
        val settings = openSettings()
        settings.tapRow(2, 3)
        val whatsNew: WhatsNewActivity = follow(settings)
        assertTrue(whatsNew.findViewById<TextView>(R.id.tvWhatsNew)!!.text.startsWith("• تصميم جديد للواجهة الرئيسية"))
        assertEquals(6, whatsNew.findViewById<RecyclerView>(R.id.rvWhatsNew)!!.adapter!!.itemCount)
        whatsNew.findViewById<View>(R.id.tvRateApp)!!.performClick()
        assertEquals("market://details?id=${app.packageName}", nextIntent(whatsNew).dataString)

        settings.tapRow(2, 2)
        // The share goes through a chooser, so the text sits on the Intent carried in
        // EXTRA_INTENT.
        val share = nextIntent(settings).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))

        settings.tapRow(3, 1)
        val bloodBank = nextIntent(settings)
        assertEquals("com.android.vending", bloodBank.`package`)
        assertTrue(bloodBank.dataString!!.endsWith("id=libyabloodbank.mahmoud.com.blood"))

        // From the third launch on, the dashboard opens the blood-bank promo.
        SharedPref.writeInt("numberOfLaunches", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(2500)
        // generateSequence drains started activities until none remain; first throws if the promo
        // is not among them.
        val promoIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == DownloadBloodAppActivity::class.java.name }
        val promo = launch(DownloadBloodAppActivity::class.java, promoIntent)
        promo.findViewById<View>(R.id.btnDownload)!!.performClick()
        assertEquals(bloodBank.dataString, nextIntent(promo).dataString)
        // on a device without the store app the tap says so
        shadowOf(app).checkActivities(true)
        promo.findViewById<View>(R.id.btnDownload)!!.performClick()
        assertEquals("Google Play not found", ShadowToast.getTextOfLatestToast())
        // Switched off again so the close tap and the next launch run with the default behaviour.
        shadowOf(app).checkActivities(false)
        promo.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(promo.isFinishing)
        // it opens once: the next launch doesn't open it again
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(2500)
        // none drains the whole record, so any start of the promo on this launch fails the test.
        assertTrue(generateSequence { shadowOf(next).nextStartedActivity }.none { it.component?.className == DownloadBloodAppActivity::class.java.name })
    }
}
