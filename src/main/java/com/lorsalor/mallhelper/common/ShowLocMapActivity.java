package com.lorsalor.mallhelper.common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.frmt1_map.MapLocationFragment;

/**
 * Shows one location on a map. The intent's KEY_MAPLOC_BUNDLE becomes the fragment arguments,
 * which hold the latitude and longitude strings read in BaseAMapFragment.moveToLocation.
 */
public class ShowLocMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_location);

        // Added once; after a restore the fragment manager brings it back itself.
        if (savedInstanceState == null) {
            MapLocationFragment mapLocFrame = new MapLocationFragment();
            // If the intent has no such bundle, the arguments are null and moving the camera fails
            // once a location arrives.
            mapLocFrame.setArguments( getIntent().getBundleExtra( "KEY_MAPLOC_BUNDLE"));

            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.mapholer_showlocation, mapLocFrame);
            ft.commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_location, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and does nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause( this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume( this);
    }
}
