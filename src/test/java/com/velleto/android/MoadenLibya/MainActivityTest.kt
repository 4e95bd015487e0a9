package com.velleto.android.MoadenLibya

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Test
    fun firstLaunchShowsPermissionOverlay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlPermission)!!.visibility)
    }
}
