/*
 * Works out which time-bound devotional actions apply at this moment and turns them into one
 * display line. getNowActionList fetches today's prayer times from PrayerManager and builds an
 * ordered list of NowActionModel entries. Each entry has a start and end Date taken from those
 * times, some shifted by a number of minutes, and some entries are added only on Fridays or only
 * on other days. getCurrentActions rebuilds that list on every call, keeps the entries whose
 * window strictly contains the current moment, and joins their localized names with a dash
 * separator. Nothing is kept between calls except the Context, so each result reflects the clock
 * and the prayer times at the moment of the call.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.NowActionModel
import java.util.Calendar
import java.util.Date

/**
 * Holds only the Context, which is used to load prayer times, read color resources and localize
 * action names; nothing is cached, so a new instance behaves exactly like an old one.
 */
class NowActionManager (val context: Context) {


    /**
     * Returns the localized names of every action active now, in list order, separated by " - ".
     * It returns "--" when none is active or when no prayer times were found. For example, at a
     * moment between fajr and sunrise the first two entries both match, so the result is their two
     * localized names joined by one separator.
     */
    fun getCurrentActions(): String {
        // Collects " - name" fragments; the leading separator is removed once at the end instead
        // of being tracked for each item.
        val builder = StringBuilder()
        // Taken once so every window is tested against the same instant. getNowActionList creates
        // its own Date() internally, so the two moments can differ by the time it takes to build
        // the list.
        val date = Date()
        // The whole list is rebuilt on each call, including its PrayerManager lookup and every
        // color resource read.
        for (action in getNowActionList()) {
            // Both bounds are exclusive, so at exactly startDate or exactly endDate the action is
            // not current. Date comparison goes through Comparable.compareTo and compares
            // millisecond timestamps. Windows that share a boundary, such as forbiddenTime2 ending
            // at dhuhr and fourBeforeDuhr starting there, never both match, and neither matches at
            // that exact millisecond.
            if (date > action.startDate && date < action.endDate) {
                // Logs the raw key, not the localized text.
                log("action.name ${action.name}")
                // action.name is also the key passed to localize, so renaming an entry's name
                // changes which text is shown here.
                val actionText = " - ${localize(action.name, context)}"
                // Fragments are appended in list order, so the order of the numbered blocks in
                // getNowActionList decides the order of names in the result.
                builder.append(actionText)
            }
        }

        // An empty builder means no window matched. This also covers the case where
        // getNowActionList returned an empty list because PrayerManager had no times for today.
        if (builder.isEmpty()) return  "--"

        // Only the first separator is removed: with matches A and B the builder holds " - A - B"
        // and the result is "A - B".
        return builder.toString().removePrefix(" - ")
    }



    /**
     * Returns a new list on each call, in the numbered order below, and that order is the order
     * names appear in getCurrentActions. On non-Fridays it holds 14 entries and on Fridays 15,
     * because entries 6 and 7 are skipped and entries 4, 8 and 12 are added. Every window is built
     * from one day's prayer times, except the last three night entries, which can reach into the
     * neighbouring day.
     */
    fun getNowActionList(): ArrayList<NowActionModel> {

        val list = ArrayList<NowActionModel>()
        // When PrayerManager returns null for today, the method returns the empty list at once,
        // before any color resource is read.
        val todayPrayerTime = PrayerManager.getFullPrayerForDate(context, Date()) ?: return list

        /****************1)********************/
        val fajrSunnah = NowActionModel(
            name = "fajrSunnah",
            startDate = todayPrayerTime.fajr,
            endDate = todayPrayerTime.sunrise,
            startLabel = "",
            endLabel = "Sunrise",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0645\u0633\u0644\u0645]",
            description = "\u0631\u0643\u0639\u062a\u064e\u0627 \u0627\u0644\u0641\u062c\u0631\u0650 \u062e\u064a\u0631\u064c \u0645\u0646 \u0627\u0644\u062f\u064f\u0651\u0646\u064a\u0627 \u0648\u0645\u0627 \u0641\u064a\u0647\u0627",
            showAlert = false,
            actionColor = context.getColor(R.color.blue))
        // This entry and morningAzkar share the fajr-to-sunrise window, so both are reported
        // together during it.
        list.add(fajrSunnah)
        /****************2)********************/
        val morningAzkar = NowActionModel(
            name = "morningAzkar",
            startDate = todayPrayerTime.fajr,
            endDate = todayPrayerTime.sunrise,
            startLabel = "",
            endLabel = "Sunrise",
            source = "\u0642\u0627\u0644 \u0627\u0628\u0646 \u0627\u0644\u0635\u0644\u0627\u062d \u0631\u062d\u0645\u0647 \u0627\u0644\u0644\u0647:",
            grade ="",
            description = "\u0645\u0646 \u062d\u0627\u0641\u0638 \u0639\u0644\u0649 \u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0635\u0628\u0627\u062d \u0648\u0627\u0644\u0645\u0633\u0627\u0621 \u0648\u0623\u0630\u0643\u0627\u0631 \u0628\u0639\u062f \u0627\u0644\u0635\u0644\u0648\u0627\u062a \u0648\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0646\u0648\u0645 \u060c \u0639\u064f\u062f\u064e\u0651 \u0645\u0646 \u0627\u0644\u0630\u0627\u0643\u0631\u064a\u0646 \u0627\u0644\u0644\u0647 \u0643\u062b\u064a\u0631\u0627",
            showAlert = false,
            actionColor = context.getColor(R.color.green))
        // Same bounds as fajrSunnah; the two entries differ only in their texts and color.
        list.add(morningAzkar)
        /****************3)********************/
        val duhaPrayer = NowActionModel(
            name = "duhaPrayer",
            startDate = DateConverter.addFieldToDate(todayPrayerTime.sunrise,Calendar.MINUTE, 20),
            endDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE,-15),
            startLabel = "",
            endLabel = "beforeDurhBy15min",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0645\u0633\u0644\u0645]",
            description = "\u064a\u064f\u0635\u0652\u0628\u0650\u062d\u064f \u0639\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0633\u064f\u0644\u064e\u0627\u0645\u064e\u0649 \u0645\u0650\u0646 \u0623\u064e\u062d\u064e\u062f\u0650\u0643\u064f\u0645\u0652 \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0641\u064e\u0643\u064f\u0644\u064f\u0651 \u062a\u064e\u0633\u0652\u0628\u0650\u064a\u062d\u064e\u0629\u064d \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u0643\u064f\u0644\u064f\u0651 \u062a\u064e\u062d\u0652\u0645\u0650\u064a\u062f\u064e\u0629\u064d \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u0643\u064f\u0644\u064f\u0651 \u062a\u064e\u0647\u0652\u0644\u0650\u064a\u0644\u064e\u0629\u064d \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u0643\u064f\u0644\u064f\u0651 \u062a\u064e\u0643\u0652\u0628\u0650\u064a\u0631\u064e\u0629\u064d \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u0623\u064e\u0645\u0652\u0631\u064c \u0628\u0627\u0644\u0645\u064e\u0639\u0631\u0648\u0641\u0650 \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u0646\u064e\u0647\u0652\u064a\u064c \u0639\u064e\u0646\u0650 \u0627\u0644\u0645\u064f\u0646\u0652\u0643\u064e\u0631\u0650 \u0635\u064e\u062f\u064e\u0642\u064e\u0629\u064c\u060c \u0648\u064e\u064a\u064f\u062c\u0652\u0632\u0650\u0626\u064f \u0645\u0650\u0646 \u0630\u0644\u0643\u064e \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u0627\u0646\u0650 \u064a\u064e\u0631\u0652\u0643\u064e\u0639\u064f\u0647\u064f\u0645\u0627 \u0645\u0650\u0646\u064e \u0627\u0644\u0636\u064f\u0651\u062d\u064e\u0649",
            showAlert = false,
            actionColor = context.getColor(R.color.orange))
        // The window starts 20 minutes after sunrise and ends 15 minutes before dhuhr. With
        // sunrise at 06:10 and dhuhr at 12:30 it runs from 06:30 to 12:15. Its end equals
        // forbiddenTime2's start, so the two hand over with no moment where both match.
        list.add(duhaPrayer)
        /****************4)********************/
        if (DateConverter.isFriday()){
            // Added only when DateConverter.isFriday() reports true. It spans sunrise to maghrib,
            // so on Fridays it overlaps duhaPrayer, the entries around dhuhr and the asr entries.
            val surahKahef = NowActionModel(
                name = "surahKahef",
                startDate = todayPrayerTime.sunrise,
                endDate = todayPrayerTime.maghrib,
                startLabel = "",
                endLabel = "beforeDurhBy15min",
                source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
                grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062c\u0627\u0645\u0639]",
                description = "\u0645\u0646 \u0642\u0631\u0623 \u0633\u0648\u0631\u0629\u064e \u0627\u0644\u0643\u0647\u0641\u0650 \u0641\u064a \u064a\u0648\u0645\u0650 \u0627\u0644\u062c\u0645\u0639\u0629\u0650 \u060c \u0623\u0636\u0627\u0621 \u0644\u0647 \u0645\u0646 \u0627\u0644\u0646\u0648\u0631\u0650 \u0645\u0627 \u0628\u064a\u0646 \u0627\u0644\u062c\u0645\u064f\u0639\u062a\u064e\u064a\u0646\u0650",
                showAlert = false,
                actionColor = context.getColor(R.color.widget_text_color_gold))
            list.add(surahKahef)
        }
        /****************5)********************/
        val forbiddenTime2 = NowActionModel(
            name = "forbiddenTime2",
            startDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE,-15),
            endDate = todayPrayerTime.dhuhr,
            startLabel = "",
            endLabel = "Dhuhr",
            source = "",
            grade = "",
            description = "\u0627\u0644\u0635\u0644\u0648\u0627\u062a \u0630\u0648\u0627\u062a \u0627\u0644\u0623\u0633\u0628\u0627\u0628 \u062c\u0627\u0626\u0632\u0629 \u0641\u064a \u0648\u0642\u062a \u0627\u0644\u0646\u0647\u064a \u0645\u062b\u0644 \u0633\u0646\u0629 \u0627\u0644\u0648\u0636\u0648\u0621\u060c \u062a\u062d\u064a\u0629 \u0627\u0644\u0645\u0633\u062c\u062f\u060c \u0633\u0646\u0629 \u0627\u0644\u0637\u0648\u0627\u0641 \u0648\u0646\u062d\u0648 \u0630\u0644\u0643",
            showAlert = true,
            actionColor = context.getColor(R.color.red))
        // One of only two entries with showAlert set to true. Its window is the 15 minutes before
        // dhuhr, for example 12:15 to 12:30 when dhuhr is at 12:30.
        list.add(forbiddenTime2)
        /****************6)********************/
        if (!DateConverter.isFriday()) {
            // Skipped on Fridays. It runs for 20 minutes from dhuhr, for example 12:30 to 12:50.
            val fourBeforeDuhr = NowActionModel(
                name = "fourBeforeDuhr",
                startDate = todayPrayerTime.dhuhr,
                endDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE, 20),
                startLabel = "",
                endLabel = "afterDuhr",
                source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
                grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062a\u0631\u0645\u0630\u064a]",
                description = "\u0645\u064e\u0646 \u0635\u0644\u064e\u0651\u0649 \u0641\u064a \u064a\u0648\u0645\u064d \u0648\u0644\u064a\u0644\u0629\u064d \u062b\u0650\u0646\u0652\u062a\u064e\u064a\u0652 \u0639\u064e\u0634\u0652\u0631\u0629\u064e \u0631\u0643\u0639\u0629\u064d \u060c \u0628\u064e\u0646\u064e\u064a \u0644\u0647 \u0628\u064a\u062a\u064c \u0641\u064a \u0627\u0644\u062c\u0646\u064e\u0651\u0629\u0650 : \u0623\u0631\u0652\u0628\u064e\u0639\u064b\u0627 \u0642\u0628\u0644\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0631\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e\u0647\u0627\u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0645\u063a\u0631\u0650\u0628\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064e\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0639\u0650\u0634\u0627\u0621\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0642\u0628\u0644\u064e \u0627\u0644\u0641\u064e\u062c\u0631\u0650",
                showAlert = false,
                actionColor = context.getColor(R.color.blue))
            list.add(fourBeforeDuhr)
        }
        /****************7)********************/
        if (!DateConverter.isFriday()){
            // Also skipped on Fridays. It begins where fourBeforeDuhr ends and runs to 60 minutes
            // after dhuhr, for example 12:50 to 13:30; its end is a fixed offset from dhuhr and
            // does not depend on asr.
            val twoAfterDuhr = NowActionModel(
                name = "twoAfterDuhr",
                startDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE, 20),
                endDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE,60),
                startLabel = "",
                endLabel = "beforeAsr",
                source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
                grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062a\u0631\u0645\u0630\u064a]",
                description = "\u0645\u064e\u0646 \u0635\u0644\u064e\u0651\u0649 \u0641\u064a \u064a\u0648\u0645\u064d \u0648\u0644\u064a\u0644\u0629\u064d \u062b\u0650\u0646\u0652\u062a\u064e\u064a\u0652 \u0639\u064e\u0634\u0652\u0631\u0629\u064e \u0631\u0643\u0639\u0629\u064d \u060c \u0628\u064e\u0646\u064e\u064a \u0644\u0647 \u0628\u064a\u062a\u064c \u0641\u064a \u0627\u0644\u062c\u0646\u064e\u0651\u0629\u0650 : \u0623\u0631\u0652\u0628\u064e\u0639\u064b\u0627 \u0642\u0628\u0644\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0631\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e\u0647\u0627\u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0645\u063a\u0631\u0650\u0628\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064e\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0639\u0650\u0634\u0627\u0621\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0642\u0628\u0644\u064e \u0627\u0644\u0641\u064e\u062c\u0631\u0650",
                showAlert = false,
                actionColor = context.getColor(R.color.blue))
            list.add(twoAfterDuhr)
        }
        /****************8)********************/
        if (DateConverter.isFriday()){
            // Friday counterpart of twoAfterDuhr with the same window, 20 to 60 minutes after
            // dhuhr. Entries 6 and 7 test the negation of this same check, so a day gets either
            // those two entries or this one, as long as isFriday() gives the same answer each time
            // it is called.
            val twoAfterJumaa = NowActionModel(
                name = "twoAfterJumaa",
                startDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE, 20),
                endDate = DateConverter.addFieldToDate(todayPrayerTime.dhuhr,Calendar.MINUTE,60),
                startLabel = "",
                endLabel = "beforeAsr",
                source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
                grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062a\u0631\u0645\u0630\u064a]",
                description = "\u0645\u064e\u0646 \u0635\u0644\u064e\u0651\u0649 \u0641\u064a \u064a\u0648\u0645\u064d \u0648\u0644\u064a\u0644\u0629\u064d \u062b\u0650\u0646\u0652\u062a\u064e\u064a\u0652 \u0639\u064e\u0634\u0652\u0631\u0629\u064e \u0631\u0643\u0639\u0629\u064d \u060c \u0628\u064e\u0646\u064e\u064a \u0644\u0647 \u0628\u064a\u062a\u064c \u0641\u064a \u0627\u0644\u062c\u0646\u064e\u0651\u0629\u0650 : \u0623\u0631\u0652\u0628\u064e\u0639\u064b\u0627 \u0642\u0628\u0644\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0631\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e\u0647\u0627\u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0645\u063a\u0631\u0650\u0628\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064e\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0639\u0650\u0634\u0627\u0621\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0642\u0628\u0644\u064e \u0627\u0644\u0641\u064e\u062c\u0631\u0650",
                showAlert = false,
                actionColor = context.getColor(R.color.blue))
            list.add(twoAfterJumaa)
        }
        /****************9)********************/
        val fourBeforeAsr = NowActionModel(
            name = "fourBeforeAsr",
            startDate = todayPrayerTime.asr,
            endDate = DateConverter.addFieldToDate(todayPrayerTime.asr,Calendar.MINUTE, 20),
            startLabel = "",
            endLabel = "afterAsr",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0623\u0628\u064a \u062f\u0627\u0648\u062f]",
            description = "\u0631\u062d\u0650\u0645 \u0627\u0644\u0644\u0647\u064f \u0627\u0645\u0631\u0621\u064b\u0627 \u0635\u0644\u064e\u0651\u0649 \u0642\u0628\u0644 \u0627\u0644\u0639\u064e\u0635\u0631\u0650 \u0623\u0631\u0628\u0639\u064b\u0627",
            showAlert = false,
            actionColor = context.getColor(R.color.purple))
        // Runs for the first 20 minutes after asr, for example 15:45 to 16:05. It lies inside the
        // asr-to-maghrib windows of entries 10 and 11, so during it three names are reported
        // together, or four on a Friday when surahKahef is present.
        list.add(fourBeforeAsr)
        /****************10)********************/
        val eveningAzkar = NowActionModel(
            name = "eveningAzkar",
            startDate = todayPrayerTime.asr,
            endDate = todayPrayerTime.maghrib,
            startLabel = "",
            endLabel = "beforeMagrib",
            source = "\u0642\u0627\u0644 \u0627\u0628\u0646 \u0627\u0644\u0642\u064a\u0645 \u0631\u062d\u0645\u0647 \u0627\u0644\u0644\u0647:",
            grade = "",
            description = "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0635\u0628\u0627\u062d \u0648\u0627\u0644\u0645\u0633\u0627\u0621 \u0628\u0645\u062b\u0627\u0628\u0629 \u0627\u0644\u062f\u0631\u0639 \u0643\u0644\u0645\u0627 \u0632\u0627\u062f\u062a \u0633\u0645\u0627\u0643\u062a\u0647 \u0644\u0645 \u064a\u062a\u0623\u062b\u0631 \u0635\u0627\u062d\u0628\u0647\u060c \u0628\u0644 \u062a\u0635\u0644 \u0642\u0648\u0629 \u0627\u0644\u062f\u0631\u0639 \u0623\u0646 \u064a\u0639\u0648\u062f \u0627\u0644\u0633\u0647\u0645 \u0641\u064a\u0635\u064a\u0628 \u0645\u0646 \u0623\u0637\u0644\u0642\u0647",
            showAlert = false,
            actionColor = context.getColor(R.color.green))
        // Shares the asr-to-maghrib window with forbiddenTime3, so both names appear for the whole
        // afternoon span.
        list.add(eveningAzkar)
        /****************11)********************/
        val forbiddenTime3 = NowActionModel(
            name = "forbiddenTime3",
            startDate = todayPrayerTime.asr,
            endDate = todayPrayerTime.maghrib,
            startLabel = "",
            endLabel = "Dhuhr",
            source = "",
            grade = "",
            description = "\u0627\u0644\u0635\u0644\u0648\u0627\u062a \u0630\u0648\u0627\u062a \u0627\u0644\u0623\u0633\u0628\u0627\u0628 \u062c\u0627\u0626\u0632\u0629 \u0641\u064a \u0648\u0642\u062a \u0627\u0644\u0646\u0647\u064a \u0645\u062b\u0644 \u0633\u0646\u0629 \u0627\u0644\u0648\u0636\u0648\u0621\u060c \u062a\u062d\u064a\u0629 \u0627\u0644\u0645\u0633\u062c\u062f\u060c \u0633\u0646\u0629 \u0627\u0644\u0637\u0648\u0627\u0641 \u0648\u0646\u062d\u0648 \u0630\u0644\u0643",
            showAlert = true,
            actionColor = context.getColor(R.color.red))
        // The second entry with showAlert true; it covers the whole span from asr to maghrib, not
        // a short slot.
        list.add(forbiddenTime3)
        /****************12)********************/
        // last 30 min till maghrib
        if (DateConverter.isFriday()){
            // With maghrib at 18:20 this covers 17:50 to 18:20. That range falls inside the
            // surahKahef, eveningAzkar and forbiddenTime3 windows, so on a Friday at 17:55 all
            // four names are listed, in that order.
            val jumaaHour = NowActionModel(
                name = "jumaaHour",
                startDate = DateConverter.addFieldToDate(todayPrayerTime.maghrib, Calendar.MINUTE,-30),
                endDate = todayPrayerTime.maghrib,
                startLabel = "",
                endLabel = "beforeDurhBy15min",
                source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
                grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u0628\u062e\u0627\u0631\u064a]",
                description = "\u0641\u0650\u064a \u064a\u064e\u0648\u0645\u0650 \u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650 \u0633\u0627\u0639\u064e\u0629\u064c\u060c \u0644\u0627 \u064a\u064f\u0648\u0627\u0641\u0650\u0642\u064f\u0647\u0627 \u0645\u064f\u0633\u0652\u0644\u0650\u0645\u064c\u060c \u0648\u0647\u0648 \u0642\u0627\u0626\u0650\u0645\u064c \u064a\u064f\u0635\u064e\u0644\u0650\u0651\u064a \u064a\u064e\u0633\u0652\u0623\u064e\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u064e \u062e\u064e\u064a\u0652\u0631\u064b\u0627 \u0625\u0644\u064e\u0651\u0627 \u0623\u0639\u0652\u0637\u0627\u0647\u064f \u0648\u0642\u0627\u0644\u064e \u0628\u064a\u064e\u062f\u0650\u0647\u0650\u060c \u0642\u064f\u0644\u0652\u0646\u0627: \u064a\u064f\u0642\u064e\u0644\u0650\u0651\u0644\u064f\u0647\u0627\u060c \u064a\u064f\u0632\u064e\u0647\u0650\u0651\u062f\u064f\u0647\u0627",
                showAlert = false,
                actionColor = context.getColor(R.color.prayer_icon_color_gold))
            list.add(jumaaHour)
        }

        /****************13)********************/
        val twoAfterMagrib = NowActionModel(
            name = "twoAfterMagrib",
            startDate = todayPrayerTime.maghrib,
            endDate = DateConverter.addFieldToDate(todayPrayerTime.maghrib,Calendar.MINUTE, 40),
            startLabel = "",
            endLabel = "afterMagrib",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062a\u0631\u0645\u0630\u064a]",
            description = "\u0645\u064e\u0646 \u0635\u0644\u064e\u0651\u0649 \u0641\u064a \u064a\u0648\u0645\u064d \u0648\u0644\u064a\u0644\u0629\u064d \u062b\u0650\u0646\u0652\u062a\u064e\u064a\u0652 \u0639\u064e\u0634\u0652\u0631\u0629\u064e \u0631\u0643\u0639\u0629\u064d \u060c \u0628\u064e\u0646\u064e\u064a \u0644\u0647 \u0628\u064a\u062a\u064c \u0641\u064a \u0627\u0644\u062c\u0646\u064e\u0651\u0629\u0650 : \u0623\u0631\u0652\u0628\u064e\u0639\u064b\u0627 \u0642\u0628\u0644\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0631\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e\u0647\u0627\u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0645\u063a\u0631\u0650\u0628\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064e\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0639\u0650\u0634\u0627\u0621\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0642\u0628\u0644\u064e \u0627\u0644\u0641\u064e\u062c\u0631\u0650",
            showAlert = false,
            actionColor = context.getColor(R.color.blue))
        // Runs for 40 minutes from maghrib, for example 18:20 to 19:00. It starts at the exact
        // millisecond where eveningAzkar, forbiddenTime3 and jumaaHour end, and the exclusive
        // bounds keep those windows from overlapping with it.
        list.add(twoAfterMagrib)
        /****************14)********************/
        val twoAfterIsha = NowActionModel(
            name = "twoAfterIsha",
            startDate = todayPrayerTime.isha,
            endDate = DateConverter.addFieldToDate(todayPrayerTime.isha,Calendar.MINUTE, 30),
            startLabel = "",
            endLabel = "afterIsha",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062a\u0631\u0645\u0630\u064a]",
            description = "\u0645\u064e\u0646 \u0635\u0644\u064e\u0651\u0649 \u0641\u064a \u064a\u0648\u0645\u064d \u0648\u0644\u064a\u0644\u0629\u064d \u062b\u0650\u0646\u0652\u062a\u064e\u064a\u0652 \u0639\u064e\u0634\u0652\u0631\u0629\u064e \u0631\u0643\u0639\u0629\u064d \u060c \u0628\u064e\u0646\u064e\u064a \u0644\u0647 \u0628\u064a\u062a\u064c \u0641\u064a \u0627\u0644\u062c\u0646\u064e\u0651\u0629\u0650 : \u0623\u0631\u0652\u0628\u064e\u0639\u064b\u0627 \u0642\u0628\u0644\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0631\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e\u0647\u0627\u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0645\u063a\u0631\u0650\u0628\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064e\u064a\u0652\u0646\u0650 \u0628\u0639\u062f\u064e \u0627\u0644\u0639\u0650\u0634\u0627\u0621\u0650 \u060c \u0648\u0631\u0643\u0639\u062a\u064a\u0652\u0646\u0650 \u0642\u0628\u0644\u064e \u0627\u0644\u0641\u064e\u062c\u0631\u0650",
            showAlert = false,
            actionColor = context.getColor(R.color.blue))
        // Runs for 30 minutes from isha, for example 19:50 to 20:20. Once isha has passed, the
        // night entries below also start at isha, so during these 30 minutes four names are
        // listed.
        list.add(twoAfterIsha)
        /****************15)********************/
        val date = Date()

        // before today's isha, the night window is the one that ends at today's fajr
        val sleepStartDate = if (date < todayPrayerTime.isha)
            // Read from its own field of the prayer-time object, not computed here. It is the
            // start of the night window used for any moment before today's isha.
            todayPrayerTime.ishaCurrentDate
        else todayPrayerTime.isha

        // Chosen by the same comparison as sleepStartDate, so both bounds always come from the
        // same night. At 03:00 with isha at 20:00, both come from the first branch. At 22:00, both
        // come from the second branch, and the window ends at fajrNextDate.
        val sleepEndDate = if (date < todayPrayerTime.isha)
            // Between today's fajr and isha this branch still applies. The window then ends at a
            // fajr that has already passed, so the three night entries are not reported in the
            // daytime.
            todayPrayerTime.fajr
        else todayPrayerTime.fajrNextDate

        // The isha test above uses this method's own Date() instance, so near isha the night
        // window that is chosen follows the moment this list was built, not the instant
        // getCurrentActions compares against.
        val sleepAzkar = NowActionModel(
            name = "sleepAzkar",
            startDate = sleepStartDate,
            endDate = sleepEndDate,
            startLabel = "",
            endLabel = "midnight",
            source = "\u0642\u0627\u0644 \u0627\u0628\u0646 \u0627\u0644\u0635\u0644\u0627\u062d \u0631\u062d\u0645\u0647 \u0627\u0644\u0644\u0647:",
            grade = "",
            description = "\u0645\u0646 \u062d\u0627\u0641\u0638 \u0639\u0644\u0649 \u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0635\u0628\u0627\u062d \u0648\u0627\u0644\u0645\u0633\u0627\u0621 \u0648\u0623\u0630\u0643\u0627\u0631 \u0628\u0639\u062f \u0627\u0644\u0635\u0644\u0648\u0627\u062a \u0648\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0646\u0648\u0645 \u060c \u0639\u064f\u062f\u064e\u0651 \u0645\u0646 \u0627\u0644\u0630\u0627\u0643\u0631\u064a\u0646 \u0627\u0644\u0644\u0647 \u0643\u062b\u064a\u0631\u0627",
            showAlert = false,
            actionColor = context.getColor(R.color.green))
        list.add(sleepAzkar)
        /****************16)********************/
        val qeyam = NowActionModel(
            name = "qeyam",
            startDate = sleepStartDate,
            endDate = sleepEndDate,
            startLabel = "",
            endLabel = "Fajr",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062c\u0627\u0645\u0639]",
            description = "\u0639\u0644\u064a\u0643\u064f\u0645 \u0628\u0642\u064a\u0627\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u064a\u0644\u0650 \u060c \u0641\u0625\u0646\u064e\u0651\u0647\u064f \u062f\u064e\u0623\u0652\u0628\u064f \u0627\u0644\u0635\u064e\u0651\u0627\u0644\u0650\u062d\u064a\u0646\u064e \u0642\u0628\u0644\u064e\u0643\u064f\u0645 \u060c \u0648 \u0642\u064f\u0631\u0628\u0629\u064c \u0625\u0644\u0649 \u0627\u0644\u0644\u0647\u0650 \u062a\u0639\u0627\u0644\u0649 \u0648\u0645\u064e\u0646\u0647\u0627\u0629\u064c \u0639\u0646 \u0627\u0644\u0625\u062b\u0645\u0650 \u0648 \u062a\u064e\u0643\u0641\u064a\u0631\u064c \u0644\u0644\u0633\u0650\u0651\u064a\u0650\u0651\u0626\u0627\u062a\u0650 \u060c \u0648\u0645\u064e\u0637\u0631\u062f\u0629\u064c \u0644\u0644\u062f\u064e\u0651\u0627\u0621\u0650 \u0639\u0646 \u0627\u0644\u062c\u0633\u064e\u062f\u0650",
            showAlert = false,
            actionColor = context.getColor(R.color.widget_text_color_gold))
        // qeyam and weter reuse exactly the sleepAzkar bounds, so during the night all three names
        // are listed together, in this order.
        list.add(qeyam)
        /****************17)********************/
        val weter = NowActionModel(
            name = "weter",
            startDate = sleepStartDate,
            endDate = sleepEndDate,
            startLabel = "",
            endLabel = "",
            source = "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \ufdfa:",
            grade = "[\u0635\u062d\u064a\u062d \u0627\u0644\u062c\u0627\u0645\u0639]",
            description = "\u0625\u0646\u064e\u0651 \u0627\u0644\u0644\u0647\u064e \u0632\u0627\u062f\u0643\u0645 \u0635\u0644\u0627\u0629\u064b \u0641\u062d\u0627\u0641\u0650\u0638\u0648\u0627 \u0639\u0644\u064a\u0647\u0627 \u060c \u0648 \u0647\u064a \u0627\u0644\u0648\u0650\u062a\u0631\u064f",
            showAlert = false,
            actionColor = context.getColor(R.color.widget_text_color_gold))
        list.add(weter)

        // The returned list is not filtered by the current time: any other caller sees every entry
        // built for today, active or not, and must apply its own window test.
        return list
    }


}
