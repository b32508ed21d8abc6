/*
 * Holds one tip as parallel lists, where views.get(i) is shown with the button label
 * buttonTexts.get(i); title and subtitle start as empty strings.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TipPage {

    public List<View> views;
    public List<String> buttonTexts;
    
    public String title;
    public String subtitle;

    public TipPage() {
        views = new ArrayList<View>();
        buttonTexts = new ArrayList<String>();
        
        title = "";
        subtitle = "";
    }
}
