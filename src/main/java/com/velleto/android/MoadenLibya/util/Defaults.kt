/*
 * Supplies per-edition settings and seeds the first notification and silent-mode preferences.
 * Every lookup method branches on appName(), which returns AppName.LY here, so the Libyan value is
 * chosen unless that return changes. Methods that take a countryCode use it only in the MOATHENI
 * edition, where it picks among Libya, KSA and Jordan data. The Context-taking methods read
 * resources, system services or the MySharedPref file directly, while setupJumaa and setDefaults
 * write through SharedPref using keys built from a prayer name, a notification type and a suffix.
 * setDefaults uses stored boolean flags so each block of writes runs once, and setDefaultLanguage
 * stores the languageKey that getAppTitle later reads.
 */
package com.velleto.android.MoadenLibya.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.NotificationType
import java.util.Locale

/**
 * Holds no fields, so instances are interchangeable and each call recomputes its answer from
 * appName(), stored preferences or the given Context.
 */
class Defaults {

    /**
     * Single source of the edition: every branch below compares against this value, so changing it
     * switches file names, formats, colours, icons and texts together.
     */
    fun appName(): AppName {
        return AppName.LY
    }

    /**
     * True when the worldModeEnabled flag in MySharedPref is set or the edition is MOATHENI; a
     * missing flag reads as false, so under the LY edition a fresh install returns false.
     */
    fun isWorld(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("worldModeEnabled", false) || appName() == AppName.MOATHENI
    }

    /**
     * With appName() returning LY this yields Rewayah.Qaloun; every other edition gets Hafs.
     */
    fun getRewayah(): Rewayah {
        return if (appName() == AppName.LY) Rewayah.Qaloun else Rewayah.Hafs
    }

    /**
     * Maps each known edition to its own tag string; any other AppName value falls through to the
     * else branch.
     */
    fun getTag(): String {
        return when (appName()) {
            AppName.LY -> "ly_tag"
            AppName.KSA -> "ksa_tag"
            AppName.JORDAN -> "jordan_tag"
            AppName.MOATHENI -> "moatheni_tag"
            else -> ""
        }
    }

    /**
     * Chooses the bundled cities file. The edition is tested first, and countryCode matters only
     * for MOATHENI. For example, appName() LY with countryCode "SA" still returns
     * libya.cities.json, because the first test passes on the edition alone. countryCode is
     * compared with the string form of a CountryCode value, so it must match that form exactly,
     * including case.
     */
    fun getDatabaseFileName(countryCode: String): String {
        return if (appName() == AppName.LY || (appName() == AppName.MOATHENI && countryCode == CountryCode.LY.toString()))
            "libya.cities.json"
        else if (appName() == AppName.KSA || (appName() == AppName.MOATHENI && countryCode == CountryCode.SA.toString()))
            "ksa.cities.json"
        else if (appName() == AppName.JORDAN || (appName() == AppName.MOATHENI && countryCode == CountryCode.JR.toString()))
            "jordanCities.json"
        else
            ""
    }

    /**
     * Only LY has its own file; every other edition, MOATHENI included, shares the KSA one.
     */
    fun getWhatsNewFileName(): String {
        return when (appName()) {
            AppName.LY -> "whats.new.ly"
            else -> "whats.new.ksa"
        }
    }


    /**
     * Builds a per-country folder path for one city file, using the same edition-then-country
     * order as getDatabaseFileName. city is inserted unchanged, so tripoli under LY becomes
     * Libya/tripoli.json. Keep the branches of the two methods in step, or the city list and the
     * city files could come from different countries.
     */
    fun getCityPath(city: String, countryCode: String): String {
        return if (appName() == AppName.LY || (appName() == AppName.MOATHENI && countryCode == CountryCode.LY.toString()))
            "Libya/$city.json"
        else if (appName() == AppName.KSA || (appName() == AppName.MOATHENI && countryCode == CountryCode.SA.toString()))
            "KSA/$city.json"
        else if (appName() == AppName.JORDAN || (appName() == AppName.MOATHENI && countryCode == CountryCode.JR.toString()))
            "Jordan/$city.json"
        else
            ""
    }

    /**
     * Returns a date pattern string. Only the KSA branch puts the day first and adds the year
     * (dd-MM-yyyy); LY, Jordan and any unmatched combination all use month-day.
     */
    fun getDateFormat(countryCode: String): String {
        return if (appName() == AppName.LY || (appName() == AppName.MOATHENI && countryCode == CountryCode.LY.toString()))
            "MM-dd"
        else if (appName() == AppName.KSA || (appName() == AppName.MOATHENI && countryCode == CountryCode.SA.toString()))
            "dd-MM-yyyy"
        else if (appName() == AppName.JORDAN || (appName() == AppName.MOATHENI && countryCode == CountryCode.JR.toString()))
            "MM-dd"
        else
            "MM-dd"
    }


    /**
     * Only the KSA branch returns false, so every other edition or MOATHENI country code reports a
     * 24-hour clock.
     */
    fun is24Format(countryCode: String): Boolean {
        return if (appName() == AppName.LY || (appName() == AppName.MOATHENI && countryCode == CountryCode.LY.toString()))
            true
        else if (appName() == AppName.KSA || (appName() == AppName.MOATHENI && countryCode == CountryCode.SA.toString()))
            false
        else if (appName() == AppName.JORDAN || (appName() == AppName.MOATHENI && countryCode == CountryCode.JR.toString()))
            true
        else
            true
    }

    /**
     * City key used before the user picks one. It follows the same branch order as
     * getDatabaseFileName, so it should name a city present in the file that method picks for the
     * same inputs.
     */
    fun getDefaultCity(countryCode: String): String {
        return if (appName() == AppName.LY || (appName() == AppName.MOATHENI && countryCode == CountryCode.LY.toString()))
            "tripoli"
        else if (appName() == AppName.KSA || (appName() == AppName.MOATHENI && countryCode == CountryCode.SA.toString()))
            "macca"
        else if (appName() == AppName.JORDAN || (appName() == AppName.MOATHENI && countryCode == CountryCode.JR.toString()))
            "amman"
        else
            "Macca"
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers must resolve it through a
     * Context; only KSA gets green.
     */
    fun getNotificationIconColor(): Int {
        return when (appName()) {
            AppName.LY -> R.color.notification_icon_color_blue
            AppName.KSA -> R.color.notification_icon_color_green
            else -> R.color.notification_icon_color_blue
        }
    }

    /**
     * Returns a string resource id for the share text; MOATHENI and any other edition use the
     * world variant.
     */
    fun getAppDescription(): Int {
        return when (appName()) {
            AppName.LY -> R.string.app_share_descriptio_ly
            AppName.KSA -> R.string.app_share_descriptio_ksa
            AppName.JORDAN -> R.string.app_share_descriptio_jordan
            else -> R.string.app_share_descriptio_world
        }
    }

    /**
     * LY has its own contact number; all other editions share the second one.
     */
    fun getWhatsappPhone(): String {
        return when (appName()) {
            AppName.LY -> "+15550000001"
            else -> "+15550000002"
        }
    }
    /**
     * Loads the icon for the edition and asserts non-null with !!, so a drawable that fails to
     * load throws instead of returning null; editions without their own icon reuse the LY one.
     */
    fun getAppIcon(context: Context): Drawable {
        return when (appName()) {
            AppName.LY -> {
                context.getDrawable(R.drawable.app_icon)!!
            }
            AppName.KSA -> {
                context.getDrawable(R.drawable.app_icon_ksa)!!
            }
            AppName.JORDAN -> {
                context.getDrawable(R.drawable.app_icon_jordan)!!
            }
            else -> {
                context.getDrawable(R.drawable.app_icon)!!
            }
        }
    }

    /**
     * Picks the title image for the what's-new screen. For editions other than LY and KSA the
     * choice also depends on the stored languageKey.
     */
    fun getAppTitle(context: Context): Drawable {
        return when (appName()) {
            AppName.LY -> {
                context.getDrawable(R.drawable.what_new_ly)!!
            }
            AppName.KSA -> {
                context.getDrawable(R.drawable.what_new_ksa)!!
            }
            else -> {
                // setDefaultLanguage writes languageKey 0 for an Arabic device locale. So 0
                // selects the default image, and any other value, such as 1, selects the English
                // one.
                if (SharedPref.readInt("languageKey", 0) == 0) {
                    context.getDrawable(R.drawable.what_new_moatheni)!!
                } else {
                    context.getDrawable(R.drawable.what_new_moatheni_en)!!
                }
            }
        }
    }

    /**
     * Writes the Friday (Jumaa) notification and silent defaults together. The values match those
     * setDefaults writes except the before-prayer time, which is 60 here against 120 there, so
     * calling this after setDefaults changes that one value.
     */
    private fun setupJumaa() {
        SharedPref.writeString(
            NotificationType.FRIDAY_HOUR.nameString + "notificationSoundKey",
            "jumaa_hour"
        )
        // Per-prayer keys join the prayer name, the string form of the NotificationType value and
        // a suffix such as notificationEnableKey. Readers must build the key the same way, or they
        // get the read default instead of the stored value.
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_jumaa"
        )
        SharedPref.writeInt("Jumaa" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 60)
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_jumaa"
        )
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "short_sound"
        )
        SharedPref.writeInt("Jumaa" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 5)
        // Silent-mode keys join the prayer name and a suffix, with no notification type between
        // them.
        SharedPref.writeBoolean("JumaasilentEnableKey", true)
        SharedPref.writeInt("JumaasilentStartKey", 60)
        SharedPref.writeInt("JumaasilentDurationKey", 40)
    }

    /**
     * Sets the interface language only while the firstStart flag in MySharedPref is true or
     * absent; a missing flag reads as true. setDefaults sets a firstStart flag to false, so if
     * both use the same storage this must run first, or it never writes.
     */
    fun setDefaultLanguage(context: Context) {
        val sharedPref = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        if (sharedPref.getBoolean("firstStart", true)) {
            // Locale language codes are lower-case ISO codes, so an Arabic device gives ar and
            // stores 0; any other language, for example en or fr, stores 1.
            if (Locale.getDefault().language == "ar") {
                editor.putInt("languageKey", 0)
                // commit writes synchronously, so the value is stored before this method returns
                // and later readers such as getAppTitle can see it.
                editor.commit()
            } else {
                editor.putInt("languageKey", 1)
                editor.commit()
            }

        }
    }

    /**
     * True only when the system reports the television UI mode; normal, desk, car and watch modes
     * all return false.
     */
    fun isTelevision(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Seeds preferences through SharedPref in three guarded stages: a one-time rewrite of two
     * Friday sound keys, a one-time setupOld flag, then the full defaults, which run only while
     * firstStart is true or absent.
     */
    fun setDefaults() {


        // This block runs even when firstStart is already false, so installs set up earlier still
        // get the Friday before-prayer and on-prayer sounds. Its flag is written last, so later
        // calls skip the block.
        if (!SharedPref.readBoolean("4", false)) {
            SharedPref.writeString(
                "Jumaa" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
                "before_prayer_jumaa"
            )
            SharedPref.writeString(
                "Jumaa" + NotificationType.ON_PRAYER + "notificationSoundKey",
                "on_prayer_jumaa"
            )
            SharedPref.writeBoolean("4", true)
        }
        if (!SharedPref.readBoolean("setupOld", false)) {

            SharedPref.writeBoolean("setupOld", true)

        }
        // A missing firstStart reads as true, so a fresh install continues past this point; once
        // the flag is cleared, every later call stops here and user changes are kept.
        if (!SharedPref.readBoolean("firstStart", true))
            return
        // The flag is cleared before the writes below, so a second call never overwrites values
        // the user may have edited since.
        SharedPref.writeBoolean("firstStart", false)
        // Before-prayer reminders are enabled for the five daily prayers and Friday, but not for
        // Sunrise.
        SharedPref.writeBoolean(
            "Fajr" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Sunrise" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            false
        )
        SharedPref.writeBoolean(
            "Dhuhr" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Asr" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Maghrib" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Isha" + NotificationType.BEFORE_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Fajr" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_fajr"
        )
        SharedPref.writeString(
            "Sunrise" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "water"
        )
        SharedPref.writeString(
            "Dhuhr" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_dhuhr"
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_jumaa"
        )
        SharedPref.writeString(
            "Asr" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_asr"
        )
        SharedPref.writeString(
            "Maghrib" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_maghrib"
        )
        SharedPref.writeString(
            "Isha" + NotificationType.BEFORE_PRAYER + "notificationSoundKey",
            "before_prayer_isha"
        )
        // Before-prayer time values are 5 for most prayers, 10 for Maghrib and 120 for Friday.
        SharedPref.writeInt("Fajr" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 5)
        SharedPref.writeInt("Sunrise" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 5)
        SharedPref.writeInt("Dhuhr" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 5)
        SharedPref.writeInt("Jumaa" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 120)
        SharedPref.writeInt("Asr" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 5)
        SharedPref.writeInt("Maghrib" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Isha" + NotificationType.BEFORE_PRAYER + "notificationTimeKey", 5)

        // On-prayer notifications follow the same pattern: all enabled except Sunrise, and each
        // has its own sound.
        SharedPref.writeBoolean(
            "Fajr" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Sunrise" + NotificationType.ON_PRAYER + "notificationEnableKey",
            false
        )
        SharedPref.writeBoolean(
            "Dhuhr" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Asr" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Maghrib" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Isha" + NotificationType.ON_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Fajr" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_fajr"
        )
        SharedPref.writeString(
            "Sunrise" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "bird"
        )
        SharedPref.writeString(
            "Dhuhr" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_dhuhr"
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_jumaa"
        )
        SharedPref.writeString(
            "Asr" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_asr"
        )
        SharedPref.writeString(
            "Maghrib" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_maghrib"
        )
        SharedPref.writeString(
            "Isha" + NotificationType.ON_PRAYER + "notificationSoundKey",
            "on_prayer_isha"
        )

        // After-prayer notifications are likewise enabled except for Sunrise. Sunrise and Friday
        // both use short_sound.
        SharedPref.writeBoolean(
            "Fajr" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Sunrise" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            false
        )
        SharedPref.writeBoolean(
            "Dhuhr" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Jumaa" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Asr" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Maghrib" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeBoolean(
            "Isha" + NotificationType.AFTER_PRAYER + "notificationEnableKey",
            true
        )
        SharedPref.writeString(
            "Fajr" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "after_prayer_fajr"
        )
        SharedPref.writeString(
            "Sunrise" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "short_sound"
        )
        SharedPref.writeString(
            "Dhuhr" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "after_prayer_dhuhr"
        )
        SharedPref.writeString(
            "Jumaa" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "short_sound"
        )
        SharedPref.writeString(
            "Asr" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "after_prayer_asr"
        )
        SharedPref.writeString(
            "Maghrib" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "after_prayer_maghrib"
        )
        SharedPref.writeString(
            "Isha" + NotificationType.AFTER_PRAYER + "notificationSoundKey",
            "after_prayer_isha"
        )
        // After-prayer time values are 10 everywhere except Maghrib, which gets 3.
        SharedPref.writeInt("Fajr" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Sunrise" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Dhuhr" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Jumaa" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Asr" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)
        SharedPref.writeInt("Maghrib" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 3)
        SharedPref.writeInt("Isha" + NotificationType.AFTER_PRAYER + "notificationTimeKey", 10)





        // The optional reminders below are keyed by nameString instead of a prayer name. All start
        // disabled, each with a sound and a time value ready for when the user turns it on.
        SharedPref.writeBoolean(NotificationType.FAJR_ALARM.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.FAJR_ALARM.nameString + "notificationSoundKey",
            "ring1"
        )
        SharedPref.writeInt(NotificationType.FAJR_ALARM.nameString + "notificationTimeKey", 20)



        SharedPref.writeBoolean(NotificationType.DUHA.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.DUHA.nameString + "notificationSoundKey",
            "duha"
        )
        SharedPref.writeInt(NotificationType.DUHA.nameString + "notificationTimeKey", 30)


        SharedPref.writeBoolean(NotificationType.MORNING_ATHKAR.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.MORNING_ATHKAR.nameString + "notificationSoundKey",
            "morning_azkar1"
        )
        SharedPref.writeInt(NotificationType.MORNING_ATHKAR.nameString + "notificationTimeKey", 30)


        SharedPref.writeBoolean(NotificationType.EVENING_ATHKAR.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.EVENING_ATHKAR.nameString + "notificationSoundKey",
            "evening_azkar1"
        )
        SharedPref.writeInt(NotificationType.EVENING_ATHKAR.nameString + "notificationTimeKey", 30)


        SharedPref.writeBoolean(NotificationType.SLEEP_ATHKAR.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.SLEEP_ATHKAR.nameString + "notificationSoundKey",
            "sleep_azkar"
        )
        SharedPref.writeInt(NotificationType.SLEEP_ATHKAR.nameString + "notificationTimeKey", 60)


        SharedPref.writeBoolean(NotificationType.MONDAY_FASTING.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.MONDAY_FASTING.nameString + "notificationSoundKey",
            "monday_fasting"
        )
        SharedPref.writeInt(NotificationType.MONDAY_FASTING.nameString + "notificationTimeKey", 60)


        SharedPref.writeBoolean(NotificationType.THURSDAY_FASTING.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.THURSDAY_FASTING.nameString + "notificationSoundKey",
            "thursday_fasting"
        )
        SharedPref.writeInt(NotificationType.THURSDAY_FASTING.nameString + "notificationTimeKey", 60)


        SharedPref.writeBoolean(NotificationType.WHITE_DAYS.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.WHITE_DAYS.nameString + "notificationSoundKey",
            "white_days"
        )
        SharedPref.writeInt(NotificationType.WHITE_DAYS.nameString + "notificationTimeKey", 60)


        SharedPref.writeBoolean(NotificationType.MIDNIGHT.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.MIDNIGHT.nameString + "notificationSoundKey",
            "midnight"
        )
        SharedPref.writeInt(NotificationType.MIDNIGHT.nameString + "notificationTimeKey", 15)

        SharedPref.writeBoolean(NotificationType.LAST_THIRD.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.LAST_THIRD.nameString + "notificationSoundKey",
            "last_third"
        )
        SharedPref.writeInt(NotificationType.LAST_THIRD.nameString + "notificationTimeKey", 15)


        SharedPref.writeBoolean(NotificationType.FRIDAY_HOUR.nameString + "notificationEnableKey", false)
        SharedPref.writeString(
            NotificationType.FRIDAY_HOUR.nameString + "notificationSoundKey",
            "jumaa_hour"
        )
        SharedPref.writeInt(NotificationType.FRIDAY_HOUR.nameString + "notificationTimeKey", 40)



        // Silent-mode defaults give each prayer an enable flag, a start value and a duration. All
        // are on except Sunrise. Most start at 15 with duration 20; Maghrib starts at 5.
        SharedPref.writeBoolean(
            "FajrsilentEnableKey",
            true
        )
        SharedPref.writeInt("FajrsilentStartKey", 15)
        SharedPref.writeInt("FajrsilentDurationKey", 20)







        SharedPref.writeBoolean(
            "SunrisesilentEnableKey",
            false
        )
        SharedPref.writeInt("SunrisesilentStartKey", 15)
        SharedPref.writeInt("SunrisesilentDurationKey", 20)
        SharedPref.writeBoolean(
            "DhuhrsilentEnableKey",
            true
        )
        SharedPref.writeInt("DhuhrsilentStartKey", 15)
        SharedPref.writeInt("DhuhrsilentDurationKey", 20)
        // Friday uses a longer window, start 60 and duration 40, the same values setupJumaa
        // writes.
        SharedPref.writeBoolean(
            "JumaasilentEnableKey",
            true
        )
        SharedPref.writeInt("JumaasilentStartKey", 60)
        SharedPref.writeInt("JumaasilentDurationKey", 40)

        SharedPref.writeBoolean(
            "AsrsilentEnableKey",
            true
        )
        SharedPref.writeInt("AsrsilentStartKey", 15)
        SharedPref.writeInt("AsrsilentDurationKey", 20)



        SharedPref.writeBoolean(
            "MaghribsilentEnableKey",
            true
        )
        SharedPref.writeInt("MaghribsilentStartKey", 5)
        SharedPref.writeInt("MaghribsilentDurationKey", 20)

        SharedPref.writeBoolean(
            "IshasilentEnableKey",
            true
        )
        SharedPref.writeInt("IshasilentStartKey", 15)
        SharedPref.writeInt("IshasilentDurationKey", 20)



        // General display settings. dateCorrectionGroup stores the id of a radio-button view, so
        // the screen that reads it must contain a view with that id.
        SharedPref.writeInt("dateFormatIndex", 1)
        SharedPref.writeInt("dateCorrectionGroup", R.id.rb0)
        SharedPref.writeInt("appearanceMode", 0)
        // The global silentEnabled flag starts false, set apart from the per-prayer silent flags
        // above.
        SharedPref.writeBoolean("silentEnabled", false)

    }
}
