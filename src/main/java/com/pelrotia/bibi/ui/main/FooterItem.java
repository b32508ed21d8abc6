package com.pelrotia.bibi.ui.main;

/** The data item of the fixed-height footer row (ItemViewMainFooter); it carries nothing to show. */
public class FooterItem {
}
