/*
 * Helpers that drive the app's activities the way a user would. A click asks the current activity
 * to start another, and nextIntent takes that request from Robolectric's record. launch then
 * builds the target from that exact Intent and lays it out. layOut gives the window a fixed size
 * and idles the main looper, so list rows are bound and can be reached by child index, which
 * tapRow and row rely on.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Walks the app's screens as a user does: each screen is started with the Intent the app built. */

fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { layOut(it) }

/** Starts the screen the given one just asked for. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> follow(from: Activity): T {
    // The Intent is taken off the record here, so a second nextIntent on the same activity returns
    // the request after this one.
    val intent = nextIntent(from)
    // The target class comes from the Intent's explicit component; an Intent with no component
    // fails at the !! before anything is launched.
    return launch(Class.forName(intent.component!!.className) as Class<T>, intent)
}

fun nextIntent(from: Activity): Intent {
    // Idling first runs clicks and starts that were posted to the main looper, so the request is
    // recorded before it is read.
    ShadowLooper.idleMainLooper()
    return shadowOf(from).nextStartedActivity
}

/** Lays the screen out at phone size so every list row exists. */
fun layOut(activity: Activity) {
    val root = activity.window.decorView
    // The second pass measures and places the rows that the first idle bound to the lists.
    repeat(2) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        ShadowLooper.idleMainLooper()
    }
}

/** Settings opened from the dashboard's bottom bar. */
fun openSettings(): SettingsActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(R.id.ibSettings)!!.performClick()
    return follow(main)
}

/** Taps row [row] of section [section] of the Settings list. */
fun SettingsActivity.tapRow(section: Int, row: Int) {
    // Each section is a child of the outer list and holds its own list under the same id;
    // findViewById on the section finds that inner list, and its child at row is tapped.
    val sectionRows = findViewById<RecyclerView>(R.id.rvSettings)!!.getChildAt(section)
    sectionRows.findViewById<RecyclerView>(R.id.rvSettings)!!.getChildAt(row).performClick()
}

fun Activity.row(listId: Int, position: Int): View {
    layOut(this)
    // getChildAt counts attached children, so position matches the adapter position only while the
    // list is unscrolled and every row fits.
    return findViewById<RecyclerView>(listId)!!.getChildAt(position)
}

/** Runs the main looper until [done] holds (Room and the geocoder answer from other threads). */
fun idleUntil(done: () -> Boolean) {
    // At most 100 rounds of 50 ms, about five seconds; if done never holds, it returns quietly and
    // the caller's next assertion fails.
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(50)
    }
}
