/*
 * Checks the help screen's permission rows and questions, and the e-mail form it leads to.
 * openHelp reaches HelpActivity through MainActivity's button, and follow builds the activity that
 * the click started, typed by the declared result. titles reads the rows straight from the
 * HelpAdapter. Permission state is set on Robolectric's shadows before a screen opens, so the help
 * list and PermissionManager see it when they are asked.
 */
package com.velleto.android.MoadenLibya.settings

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.HelpActivity
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AppTestRunner::class)
class HelpTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openHelp(): HelpActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibHelp)!!.performClick()
        return follow(main)
    }

    /**
     * Casts to HelpAdapter, so it fails if the list ever gets another adapter.
     */
    private fun HelpActivity.titles() =
        (findViewById<RecyclerView>(R.id.rvHelp)!!.adapter as HelpAdapter).list.map { it.title }

    @Test
    fun diagnosisFaqAndContact() {
        val help = openHelp()
        val titles = help.titles()
        // Location is not granted in this test, so the location problem row is listed.
        assertTrue(titles.contains(help.getString(R.string.help_location_title)))
        assertTrue(titles.contains("كيف أغير المدينة؟")) // from assets/help.json

        // Found by its title; tapping it opens the app's details page in system settings.
        help.row(R.id.rvHelp, titles.indexOf(help.getString(R.string.help_location_title))).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextIntent(help).action)

        // with a permission problem, the e-mail row warns first
        help.row(R.id.rvHelp, 0).performClick()
        // Confirming the warning dialog lets the e-mail form open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // follow infers the expected screen from the variable's type.
        val email: EmailFormActivity = follow(help)
        assertEquals(View.VISIBLE, email.findViewById<View>(R.id.tvFooter)!!.visibility)
    }

    @Test
    fun noProblemOnlyWhenEverythingIsAllowed() {
        // Location, exemption from battery optimization and exact alarms are all allowed here,
        // which together give no problem.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val permissions = PermissionManager(app)
        assertFalse(permissions.isTherePermissionProblem())
        assertFalse(openHelp().titles().contains(app.getString(R.string.help_location_title)))

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The same PermissionManager answers differently after the deny, so it reads the current
        // state on each call.
        assertTrue(permissions.isTherePermissionProblem())
    }

    @Test
    fun emailFormSendsOnlyPoliteMessages() {
        // The device summary the form receives; its content is not checked here.
        val intent = Intent(app, EmailFormActivity::class.java).putExtra("emailAppInfo", "Moaden Libya 3.0.3 • B1\nrobolectric • OS15 • N1\n")
        val rejected = launch(EmailFormActivity::class.java, intent)
        // A message this short closes the form without sending it.
        rejected.findViewById<EditText>(R.id.editTextText)!!.setText("short")
        rejected.findViewById<View>(R.id.btnNext)!!.performClick()
        assertTrue(rejected.isFinishing)

        val polite = launch(EmailFormActivity::class.java, intent)
        polite.findViewById<EditText>(R.id.editTextText)!!.setText("السلام عليكم، لا يصلني تنبيه صلاة الفجر منذ أيام")
        polite.findViewById<View>(R.id.btnNext)!!.performClick()
        // no mail app here: the form stays open with the text
        assertFalse(polite.isFinishing)
        // a mail app other than Gmail takes the message
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.mail"; name = "org.mail.Send" } }
        // Makes an activity resolve for a plain-text ACTION_SEND, so a mail app is now available.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp)
        // From here on Robolectric lets startActivity through only for Intents that resolve, so
        // the finish below comes from a real match.
        shadowOf(app).checkActivities(true)
        polite.findViewById<View>(R.id.btnNext)!!.performClick()
        assertTrue(polite.isFinishing)
    }
}
