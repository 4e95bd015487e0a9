/*
 * Applies a saved language choice and a fixed font scale to activities that extend it.
 * attachBaseContext runs first and builds an override configuration with fontScale 1 and an Arabic
 * or English locale taken from the languageKey preference. onCreate then reads the same preference
 * again to set the window's layout direction. On Android 15 and later it also colours the area
 * behind the system bars, unless the subclass passes applyInsets = false. Both reads must keep the
 * same mapping so that text and layout direction agree.
 */
package com.velleto.android.MoadenLibya

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.Defaults
import java.util.Locale

open class BaseActivity(private val applyInsets: Boolean = true) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val languageCode = sharedPreferences?.getInt("languageKey", 0)
        // A stored 0, or no stored value at all since 0 is the default, gives right-to-left; any
        // other value gives left-to-right.
        if (languageCode == null || languageCode != 0) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }


        if (applyInsets) {
            updateBarsForAndroid15()
        }
    }

    /** Colors the window background behind the system bars on Android 15+ */
    private fun updateBarsForAndroid15() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                val statusBarSize = windowInsets.getInsets(WindowInsets.Type.statusBars())
                val navigationBarSize = windowInsets.getInsets(WindowInsets.Type.systemBars())
                view.setBackgroundColor(getColor(R.color.main_color_dark))
                // Returned unchanged, so the insets are not consumed and child views still receive
                // them.
                windowInsets
            }
        }
    }


    override fun attachBaseContext(newBase: Context?) {

        // Set the default language for the Moatheni app
        if (Defaults().appName() == AppName.MOATHENI) {
            Defaults().setDefaultLanguage(newBase!!)
        }

        //* Font scale fix
        val configuration = newBase?.resources?.configuration
        val finalConfig = Configuration(configuration)
        // Pins text size at 100% whatever the system font-size setting is; for example, a user
        // scale of 1.3 becomes 1.
        finalConfig.fontScale = 1f

        //* Language fix
        val sharedPreferences = newBase?.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val languageCode = sharedPreferences?.getInt("languageKey", 0)
        if (languageCode == null || languageCode != 0) {
            finalConfig.setLocale(Locale("en"))
        } else {
            finalConfig.setLocale(Locale("ar"))
        }
        // The override has to be applied before the activity's resources are first used, which is
        // why it happens here, before super.attachBaseContext, and not in onCreate.
        applyOverrideConfiguration(finalConfig)

        super.attachBaseContext(newBase)
    }

}
