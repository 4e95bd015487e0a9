/*
 * Activity with no layout of its own: onCreate sends a geo: search intent to whichever app handles
 * it and then finishes, so it never shows anything itself.
 */
package com.velleto.android.MoadenLibya.Days;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The old dashboard's mosque button: opens the device's map app on the mosques around the user.
 */
public class MapMosque extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // In a geo URI, 0,0 with a q parameter asks for a search near the current location;
            // the term is URI-encoded because it is not ASCII.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("مسجد"))));
        } catch (ActivityNotFoundException e) {
            // With no app able to handle geo: the error is only logged, and the activity still
            // finishes below.
            e.printStackTrace();
        }
        finish();
    }
}
