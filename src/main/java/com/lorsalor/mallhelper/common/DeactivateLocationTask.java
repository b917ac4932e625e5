/*
 * Runnable posted by BaseAMapFragment that deactivates the fragment's location source, ending
 * location updates after the delay.
 */
package com.lorsalor.mallhelper.common;

class DeactivateLocationTask implements Runnable{
    final BaseAMapFragment fragment;

    DeactivateLocationTask(BaseAMapFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void run() {
        fragment.locationSource.deactivate();
    }
}
