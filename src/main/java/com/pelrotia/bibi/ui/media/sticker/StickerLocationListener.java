/*
 * Takes a position fix, passes its latitude and longitude to StickerLocationView.updateLocation,
 * then stops the view's location client after that first fix.
 */
package com.pelrotia.bibi.ui.media.sticker;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class StickerLocationListener implements BDLocationListener {
    final StickerLocationView view;

    StickerLocationListener(StickerLocationView view) {
        this.view = view;
    }

    @Override public void onReceiveLocation(BDLocation location) {
        view.updateLocation(location.getLatitude(), location.getLongitude());
        view.locationClient.stop();
    }
}
