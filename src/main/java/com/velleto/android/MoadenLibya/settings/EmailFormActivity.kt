/*
 * Collects a free-text message and, if it passes a set of content checks, hands it to an email app
 * together with optional app information passed in the launching intent. The checks run on the
 * Next button: a failing message closes the screen without sending, while a passing one builds an
 * ACTION_SEND intent to a fixed recipient. That intent tries one preferred mail package first and
 * falls back to any handler. A hasPermissionIssue extra only reveals the footer text.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.android.gms.common.util.ClientLibraryUtils
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityEmailFormBinding
import com.velleto.android.MoadenLibya.util.setupActionBar

class EmailFormActivity : BaseActivity() {
    /**
     * Prepended to the message body and used in the content check below; stays empty when the
     * launching intent lacks this extra.
     */
    private var emailAppInfo = ""
    lateinit var binding: ActivityEmailFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("emailAppInfo"))
            // The !! throws if the extra is present but getStringExtra yields null, as it does for
            // a non-String value.
            emailAppInfo = intent.getStringExtra("emailAppInfo")!!

        // Only the key's presence matters; its value is never read.
        if (intent.hasExtra("hasPermissionIssue"))
            binding.tvFooter.visibility = View.VISIBLE

        title = getString(R.string.email)
        setupActionBar(this, true)
        binding.btnNext.setOnClickListener {
            val msgText = binding.editTextText.text.toString()
            // Counts pieces split on single spaces, so a run of spaces adds empty pieces: "hi
            // there" counts 3, while a lone word counts 1 and is rejected.
            val words = msgText.split(" ").count()

            // Only messages that look like a real, polite request are sent; anything else just closes the form
            if (msgText.length < 36 || words < 2 ||
                (emailAppInfo.isNotEmpty() && msgText.contains(emailAppInfo.take(40))) ||
                msgText.contains(".com") || msgText.contains("@") ||
                (!msgText.contains("سلام") && !msgText.contains("حال") && !msgText.contains("شكر") &&
                !msgText.contains("جزاك") && !msgText.contains("بارك") && !msgText.contains("بورك") &&
                !msgText.contains("جزيت") && !msgText.contains("نفع") && !msgText.contains("حفظ") &&
                !msgText.contains("حياك") && !msgText.contains("سمحت") && !msgText.contains("فضل") &&
                !msgText.contains("صباح") && !msgText.contains("مساء") && !msgText.contains("مرحب") &&
                !msgText.contains("هلا") && !msgText.contains("مشكور") && !msgText.contains("يرج") &&
                !msgText.contains("رجا") && !msgText.contains("salam") && !msgText.contains("hello") &&
                !msgText.contains("Hello") && !msgText.contains("please") && !msgText.contains("Please") &&
                !msgText.contains("hi ") && !msgText.contains("Hi ") && !msgText.contains("thank") &&
                !msgText.contains("Thank"))
            )
                // The message is rejected if any one of these holds: it is shorter than 36
                // characters, it is a single word, it contains the first 40 characters of
                // emailAppInfo, or it contains ".com" or "@". It is also rejected when it has none
                // of the listed words. Matching is case-sensitive, so some English words appear in
                // two casings, and "hi " needs a trailing space, so a message ending in "hi" does
                // not match it.
                finish()
            else {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // Reads this app's own package info so the subject line can carry the app name
                // followed by its version name.
                val pInfo = ClientLibraryUtils.getPackageInfo(this, packageName)!!
                val version = pInfo.versionName
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} $version")
                // The body is emailAppInfo, a --- separator line, a blank line, then the message;
                // with no app info it starts directly with the separator.
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$emailAppInfo\n---\n\n$msgText"
                )

                // Prefer the Gmail package, and fall back to any app when it is not installed
                emailIntent.setPackage("com.google.android.gm")
                // Pinning a package that is not installed makes resolveActivity return null, which
                // is the signal to clear the pin.
                if (emailIntent.resolveActivity(packageManager) == null)
                    emailIntent.setPackage(null)

                // Check if any app can handle the email intent
                if (emailIntent.resolveActivity(packageManager) != null) {
                    // The resolve check runs after the package choice above, so it tells whether
                    // the app that will be launched can handle the intent.
                    startActivity(emailIntent)
                    // The form closes only after a launch; when no app is found it stays open and
                    // the typed text is kept.
                    finish()
                } else {
                    // No email app available
                    Toast.makeText(
                        this, "لا يوجد تطبيق للبريد الإلكتروني",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The up arrow closes the form, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
