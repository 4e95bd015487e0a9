/*
 * Enumerates notification kinds, each pairing a unique nameString with an alertTime key string.
 */
package com.velleto.android.MoadenLibya.models

/**
 * alertTime is empty for the first five entries and non-empty for the rest.
 */
enum class NotificationType(val nameString: String,val alertTime:String) {
    /**
     * DEFAULT is declared first, so its ordinal is zero.
     */
    DEFAULT("defaultNotification", ""),
    NOTIFICATION_TYPE_INTENT_EXTRA("notificationTypeIntentExtra", ""),
    BEFORE_PRAYER("beforePrayer", ""),
    ON_PRAYER("onPrayer", ""),
    AFTER_PRAYER("afterPrayer", ""),
    /**
     * Every alertTime from here on is non-empty and differs from all others.
     */
    FAJR_ALARM("fajrAlarm", "alertBeforeFajr"),
    DUHA("duhaNotification", "alertAfterSunrise"),
    MORNING_ATHKAR("morningAthkarNotification", "alertAfterFajr"),
    EVENING_ATHKAR("eveningAthkarNotification", "alertBeforeMaghrib"),
    SLEEP_ATHKAR("sleepAthkarNotification", "alertAfterIsha"),
    MONDAY_FASTING("mondayFastingNotification", "alertSundayAfterIsha"),
    THURSDAY_FASTING("thursdayFastingNotification", "alertWednesdayAfterIsha"),
    WHITE_DAYS("whiteDaysNotification", "alert12Hijri"),
    MIDNIGHT("midnightNotification", "alertBeforeMidnight"),
    LAST_THIRD("lastThirdNotification", "alertBeforeLastThird"),
    FRIDAY_HOUR("fridayHourNotification", "alertFridayBeforeMagrib")
}
