/*
 * Walks from Settings to the language list and picks English, then to Appearance and picks dark
 * mode. Along the way it checks the restart prompt, the English strings and the left-to-right
 * layout. @After puts the default night mode back because AppCompatDelegate keeps it in a static
 * field that outlives this test.
 */
package com.velleto.android.MoadenLibya.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AppTestRunner::class)
class LanguageAppearanceTest {

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun switchToEnglishAndDarkMode() {
        // Section 0, row 2 is the language entry; follow returns the screen that the tap started.
        val languages: GeneralSelectionActivity = follow(openSettings().also { it.tapRow(0, 2) })
        // Row 1 is English.
        languages.row(R.id.rvGeneralSelection, 1).performClick()
        // the app asks to be restarted; the next screens are in English, left to right
        assertEquals(languages.getString(R.string.exit_app_alert), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        val settings = openSettings()
        assertEquals("Appearance", settings.getString(R.string.settings_appearance))
        assertEquals(View.LAYOUT_DIRECTION_LTR, settings.window.decorView.layoutDirection)

        // Section 0, row 4 opens Appearance.
        settings.tapRow(0, 4)
        val appearance: AppearanceActivity = follow(settings)
        // Row 2 is dark: it sets MODE_NIGHT_YES and stores 2.
        appearance.row(R.id.rvAppearance, 2).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the dashboard applies it again on the next start
        assertEquals(2, SharedPref.readInt("appearanceMode", 0))
    }
}
