/*
 * Runs a location client only while the view is attached, and sends coordinates to the server for
 * an address. A client starts on attach only when no address is stored and none is already
 * running. It is stopped and dropped on detach, so a later attach starts a fresh one for as long
 * as address stays null. updateLocation sends a coordinate pair with a callback bound to this
 * view.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.api.request.StickLocationRequest;
import com.baidu.location.LocationClient;
import com.pelrotia.bibi.R;

/**
 * The editor's location page: once shown it takes one location fix and writes the address the
 * server gives for it on the photo.
 */
public class StickerLocationView extends RelativeLayout {
    public String address;
    TextView tvLocation;
    LocationClient locationClient;

    public StickerLocationView(Context context) {
        super(context);
    }

    public StickerLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLocation = (TextView) findViewById(R.id.text_location);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (address == null && locationClient == null) {
            // The client is built on the application context, so it does not hold the hosting
            // activity.
            locationClient = new LocationClient(getContext().getApplicationContext());
            locationClient.registerLocationListener(new StickerLocationListener(this));
            locationClient.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (locationClient != null) {
            locationClient.stop();
            // Nulling the client lets the next onAttachedToWindow pass its check and start a new
            // one.
            locationClient = null;
        }
    }

    public void updateLocation(double lat, double lng) {
        new StickLocationRequest(lat, lng).execute(getContext(), new StickerLocationCallback(this));
    }
}
