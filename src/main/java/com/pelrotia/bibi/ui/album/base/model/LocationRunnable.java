/*
 * Runnable that, when run, calls locate on its GeoPoint, passing that same GeoPoint.
 */
package com.pelrotia.bibi.ui.album.base.model;

class LocationRunnable implements Runnable {

    private static final String TAG = "LocationRunnable ===> ";
    final GeoPoint locator;

    LocationRunnable(GeoPoint locator) {
        this.locator = locator;
    }

    @Override
    public void run() {

        locator.locate(locator);

    }
}
