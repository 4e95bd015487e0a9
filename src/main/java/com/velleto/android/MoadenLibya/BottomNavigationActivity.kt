/*
 * Hosts a fragment container. It extends AppCompatActivity directly, so it skips BaseActivity's
 * language, font-scale and inset handling.
 */
package com.velleto.android.MoadenLibya

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velleto.android.MoadenLibya.databinding.ActivityBottomNavigationBinding
import com.velleto.android.MoadenLibya.util.SharedPref

class BottomNavigationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBottomNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SharedPref.init(this)
        title = "MBG"

        binding = ActivityBottomNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment is in fragment_container; with no addToBackStack, Back
        // does not restore the old fragment, and commit applies asynchronously.
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

}
