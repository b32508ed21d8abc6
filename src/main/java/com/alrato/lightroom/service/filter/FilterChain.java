/*
 * Builds an ordered list of image steps from the document's edit flags (HDR backup, then
 * tilt-shift blur, then preset) and starts the first one. Each step runs the next by calling back
 * into this chain, so the whole run is one nested call from start. Steps hand images on through
 * backup files in the document directory, each reading the file written before it.
 */
package com.alrato.lightroom.service.filter;

import android.content.Context;

import com.alrato.lightroom.filter.util.ProcessDescriber;
import com.alrato.lightroom.service.Document;
import com.alrato.lightroom.service.EditSteps;
import com.media.core.utils.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterChain implements Iterator {

    HdrBackupFilter backupFilter = new HdrBackupFilter();
    TiltShiftFilter tiltShiftFilter = new TiltShiftFilter();
    PresetFilter presetFilter = new PresetFilter();
    List<FilterStep> steps = new ArrayList<>();
    /**
     * Position of the next step to hand out; neither it nor the list is ever reset, so a second
     * start on this instance appends the steps again.
     */
    int index = 0;

    public Object next() {
        return nextStep();
    }

    public void start(Document session, Context context) {
        DebugLog.debug(ProcessDescriber.getInstance().describe(session));
        EditSteps steps = session.getSteps();
        // Set on the EditSteps object before any step is queued or run, which every getPath then
        // reads.
        steps.original = true;
        if(steps.hdr){
            this.steps.add(backupFilter);
        }

        if(steps.blur){
            this.steps.add(tiltShiftFilter);
        }
        if(steps.presetFilter){
            this.steps.add(presetFilter);
        }

        DebugLog.debug("处理的滤镜:"+this.steps);

        if (hasNext())
            nextStep().apply(session, context, this);


    }

    public boolean hasNext() {
        return index < steps.size();
    }

    public FilterStep nextStep() {
        return hasNext() ?steps.get(index++):null;
    }

    @Override
    public void remove() {

    }
	public String getPath(Document session) {
        EditSteps steps = session.getSteps();
        // The file name follows the last enabled step: preset, then blur, then HDR, then the
        // original image when the original flag is set, as in every step's getPath.
        return steps.presetFilter ? "PATH_PRESET_FILTER_SCREEN_SIZE_IMAGE.BiBi" :
                steps.blur ? "PATH_BLUR_SCREEN_SIZE_IMAGE.BiBi" :
                steps.hdr ? "PATH_HDR_SCREEN_SIZE_IMAGE.BiBi" :
                steps.original ? "PATH_ORIGINAL_IMAGE.BiBi" : "PATH_ORIGINAL_SCREEN_SIZE_IMAGE.BiBi";
	}

}
