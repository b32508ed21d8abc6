/*
 * Weak reference to an ImageView, valid while the view exists and its own Context passes the
 * shared service or activity check.
 */
package com.i.core.reference;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewReference extends ContextReference<ImageView> {

    public ImageViewReference(ImageView imageView) {
        super(imageView);
    }

    @Override
    public String validate() {
        ImageView imageView = get();
        // A view whose context is a finishing Activity yields "Activity finished"; views with
        // other kinds of context pass.
        return imageView == null ? "ImageView reference null" : BaseContextReference.validateContext(imageView.getContext());
    }

    @Override
    public Context getContext() {
        ImageView iv = get();
        return iv == null ? null : iv.getContext();
    }
}
