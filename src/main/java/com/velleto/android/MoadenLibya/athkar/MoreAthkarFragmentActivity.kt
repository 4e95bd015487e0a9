/*
 * An activity that shows a single AthkarFragment for the file path and title received as intent
 * extras, such as those MoreAthkarFragment sends. The fragment is placed into the R.id.myFragment
 * container, and the container gets the default top margin.
 */
package com.velleto.android.MoadenLibya.athkar

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentContainerView
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import unnamed.AthkarFragment

class MoreAthkarFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_athkar_fragment)
        var fileExtra = ""
        if (intent.hasExtra("athkarFileExtra")) {
            // If the key is present but holds null, the `!!` throws. Without the key, fileExtra
            // keeps its initial value.
            fileExtra = intent.getStringExtra("athkarFileExtra")!!
        }
        if (intent.hasExtra("athkarTitleExtra")) {
            title = intent.getStringExtra("athkarTitleExtra")!!
        }
        val transaction = supportFragmentManager?.beginTransaction()
        // replace puts exactly one AthkarFragment in the container. The transaction is kept off
        // the back stack, so back closes the activity rather than removing the fragment.
        transaction?.replace(R.id.myFragment, AthkarFragment.newInstance(fileExtra))
        transaction?.disallowAddToBackStack()
        transaction?.commit()
        setupActionBar(this, true)

        // set default top margin for the fragment container
        setViewTopMargin(view = findViewById<FragmentContainerView>(R.id.myFragment)!!)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button finishes this activity and returns to the screen that started it.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
