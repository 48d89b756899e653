/*
 * Puts HToolUserFragment into the activity's content frame on a fresh start.
 */
package com.garrilix.jbwsb;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.jbwsb.fragment.HToolUserFragment;

/**
 * The launcher: shows the "me" page.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would discard the restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HToolUserFragment())
                    .commit();
        }
    }
}
