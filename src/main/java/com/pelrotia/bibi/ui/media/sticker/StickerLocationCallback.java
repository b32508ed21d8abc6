/*
 * Finishes a location lookup for StickerLocationView: a reply's address is stored on the view,
 * shown in its label and faded in, while a failure shows a fixed error message.
 */
package com.pelrotia.bibi.ui.media.sticker;

import com.i.api.model.StickLocationModel;
import com.i.api.request.ResponseCallback;
import com.i.core.utils.animation.AnimationUtil;

class StickerLocationCallback implements ResponseCallback {
    final StickerLocationView view;

    StickerLocationCallback(StickerLocationView view) {
        this.view = view;
    }

    @Override public void onCompleted(Object response) {
        // The cast is unchecked, so another response type throws ClassCastException.
        showAddress((StickLocationModel)response);
    }

    public void showAddress(StickLocationModel response){
        view.address = response.getGeo().getAddress();
        view.tvLocation.setText(view.address);
        AnimationUtil.showAlphaAnimation(view.tvLocation);
    }

    @Override public void onFail(Exception e) {
        view.tvLocation.setText("获取位置失败");
    }
}
