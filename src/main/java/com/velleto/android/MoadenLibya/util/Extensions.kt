/*
 * Top-level helpers for resource-name string lookup, action bar styling, margin offsets on API 35
 * and later, RecyclerView bottom padding, and SpannableString styling, each paired with a @JvmName
 * wrapper that forwards to it. Each span helper copies its input into a new SpannableString and
 * finds the first occurrence of the target with indexOf. It then sets a span over the half-open
 * range [start, start + length). Several helpers add no span below Android P, and no state is
 * shared between calls.
 */
package com.velleto.android.MoadenLibya.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.R

@SuppressLint("DiscouragedApi")
fun String.localize(context: Context): String {
    // SharedPref.init is called on every lookup, before the resource is resolved.
    SharedPref.init(context)
    var localizedString = this
    // Falls back to the key itself when no string resource has that name
    try {
        // getIdentifier looks up the receiver as the name of a string resource in this package, so
        // a key such as "settings_title" returns that resource's text for the current
        // configuration.
        localizedString = context.resources.getString(
            context.resources.getIdentifier(
                this,
                "string",
                context.packageName
            )
        )
    } catch (e: Exception) {
    }
    return localizedString
}

@JvmName("localizeKey") fun localize(key: String, context: Context) = key.localize(context)

fun log(value: String) {
    Log.d("mbg", value)
}

fun setupActionBar(activity: AppCompatActivity, elevation: Boolean) {
    val actionBar = activity.supportActionBar
    val colorDrawable =
        ColorDrawable(activity.resources.getColor(R.color.main_color_dark))
    // All styling is skipped when the activity has no support action bar.
    actionBar?.run {
        setDisplayHomeAsUpEnabled(true)
        val icon = R.drawable.back
        setHomeAsUpIndicator(icon)
        setBackgroundDrawable(colorDrawable)
        this.elevation = 0f
        if (!elevation) actionBar.elevation = 0f
    }
}

@JvmName("setupOwnActionBar") fun AppCompatActivity.setupActionBar(elevation: Boolean) = setupActionBar(this, elevation)

fun setupQiblaActionBar(activity: AppCompatActivity, elevation: Boolean) {
    val actionBar = activity.supportActionBar
    val qiblaActionBar =
        ColorDrawable(activity.resources.getColor(R.color.qibla_background_color))
    actionBar?.run {
        setDisplayHomeAsUpEnabled(true)
        val icon = R.drawable.back_white
        setHomeAsUpIndicator(icon)
        setBackgroundDrawable(qiblaActionBar)
        // Unlike setupActionBar, the existing elevation is left in place when the flag is true.
        if (!elevation)
            actionBar.elevation = 0f
    }
}


fun View.setViewTopMargin(margin: Int = 64) {
    // Below API 35 the view is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // The layout params must be MarginLayoutParams, or the cast throws ClassCastException.
        val mlp = this.layoutParams as ViewGroup.MarginLayoutParams
        // The offset is added to the current top margin, and left, right and bottom become 0. For
        // example, a top margin of 16 with the default 64 becomes 80, and a second call raises it
        // to 144.
        mlp.setMargins(0, margin + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), 0, 0)
        this.layoutParams = mlp
        this.requestLayout()
    }

}

@JvmName("setTopMarginOf") fun setViewTopMargin(view: View, margin: Int = 64) = view.setViewTopMargin(margin)

fun RecyclerView.setRVPadding() {
    // Bottom padding is set to 140 pixels, replacing any previous value. With clipToPadding off,
    // items still draw while scrolling through that area, and the last item can rest above it.
    this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 140)
    this.clipToPadding = false
}
@JvmName("setPaddingOf") fun setRVPadding(rv: RecyclerView) = rv.setRVPadding()

fun View.setViewBottomMargin(margin: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        val mlp = this.layoutParams as ViewGroup.MarginLayoutParams
        // As in setViewTopMargin, the offset is added to the existing bottom margin, and the other
        // three sides become 0.
        mlp.setMargins(
            0,
            0,
            0,
            margin + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
        this.layoutParams = mlp
        this.requestLayout()
    }
}
@JvmName("setBottomMarginOf") fun setViewBottomMargin(view: View, margin: Int) = view.setViewBottomMargin(margin)

fun String.changeColor(text: String, context: Context, color: Int): SpannableString? {

    val spannableString = SpannableString(this)

    // The target must occur in the receiver, and only its first occurrence is colored. For
    // example, "Hello World" with "World" colors [6, 11).
    val startIndex = spannableString.toString().indexOf(text)
    // Below Android P, the copy is returned without any span.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

        //[start, end)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + text.length,
            0
        )
    }
    return spannableString
}

fun changeFont(
    total: String,
    text: String,
    increaseTime: Float,
    context: Context,
): SpannableString? {

    val spannableString = SpannableString(total)

    // Only the first occurrence of text gets the typeface, so text must appear in total.
    val startIndex = spannableString.toString().indexOf(text)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val typeface = context.resources.getFont(R.font.mahmoud_gayed_regular)
        spannableString.setSpan(
            TypefaceSpan(typeface),
            startIndex,
            startIndex + text.length,
            0
        )
        // The size multiplier covers the whole string, not just the match. For example, 1.2 scales
        // every character, while the font changes only on the matched text.
        spannableString.setSpan(
            RelativeSizeSpan(increaseTime),
            0,
            total.length,
            0
        )
    }
    return spannableString
}

fun changeFont(
    total: String,
    text: String,
    typeface: Typeface,
    context: Context,
): SpannableString? {

    val spannableString = SpannableString(total)

    val startIndex = spannableString.toString().indexOf(text)
    // Below P, the given typeface is not applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        spannableString.setSpan(
            TypefaceSpan(typeface),
            startIndex,
            startIndex + text.length,
            0
        )
    }
    return spannableString
}
@JvmName("changeFontOf") fun String.changeFont(text: String, increaseTime: Float, context: Context) = changeFont(this, text, increaseTime, context)

fun String.changeNumbersFont(context: Context): SpannableString? {
    val typeface = context.resources.getFont(R.font.sf_compact_rounded_medium)
    val spannableString = SpannableString(this)
    for (i in 0 until this.length)
        // The SDK check runs for each character, so below P the result has no spans. Each digit
        // gets its own one-character span, because a Char's string form has length 1, so "12:30"
        // gets spans at 0, 1, 3 and 4.
        if (this[i].isDigit() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(
                TypefaceSpan(typeface),
                i,
                i + java.lang.String.valueOf(this[i]).length,
                0
            )
        }
    return spannableString
}
@JvmName("changeNumbersFontOf") fun changeNumbersFont(text: String, context: Context) = text.changeNumbersFont(context)

fun String.changeNumbersFontAndSize(context: Context, increaseTime: Float): SpannableString? {
    val spannableString = SpannableString(this)
    return spannableString
}


fun String.changeTextSizeAndColor(
    string: String,
    increaseTime: Float,
    color: Int
): SpannableString? {

    val spannableString = SpannableString(this)

    // There is no SDK guard here, so spans apply on all versions. Size and color share one range;
    // for example, "Fajr 05:10" with "05:10" and 1.5 enlarges and colors [5, 10).
    val startIndex = spannableString.toString().indexOf(string)
    //[start, end)
    spannableString.setSpan(
        RelativeSizeSpan(increaseTime),
        startIndex,
        startIndex + string.length,
        0
    )

    spannableString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        startIndex + string.length,
        0
    )
    return spannableString
}
@JvmName("changeTextSizeAndColorOf") fun changeTextSizeAndColor(total: String, string: String, increaseTime: Float, color: Int) =
    total.changeTextSizeAndColor(string, increaseTime, color)

fun String.changeTextSize(
    increaseTime: Float
): SpannableString? {

    val spannableString = SpannableString(this)

    // A string's indexOf of itself is 0, so the size span covers the whole string.
    val startIndex = spannableString.toString().indexOf(this)
    //[start, end)
    spannableString.setSpan(
        RelativeSizeSpan(increaseTime),
        startIndex,
        startIndex + length,
        0
    )
    return spannableString
}
