/*
 * First chain step: renders the original image at the filter config's degree, writes it as the HDR
 * backup that later steps read, then runs the next step.
 */
package com.alrato.lightroom.service.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.alrato.lightroom.filter.util.ImageWriter;
import com.alrato.lightroom.service.Document;

import java.io.File;

public class HdrBackupFilter implements FilterStep {
    @Override
    public void apply(Document session, Context context, FilterChain next)
    {
        Bitmap directRedner = session.renderFilter(session.getFilterConfig().getDegree(),getPath(session));
        ImageWriter.saveBitmapToFile(directRedner,new File(session.getDirectory() + "/PATH_BACK_HDR_SCREEN_SIZE_IMAGE.BiBi"));
        // Recycled only after the file is written, so the step holds no bitmap afterwards.
        directRedner.recycle();
        if (next.hasNext()) {
            next.nextStep().apply(session, context, next);
        }
    }

    @Override
    public String getPath(Document session) {
       return session.getOriginalPath();
    }


}
