/*
 * Holds a Date given at construction in a private field.
 */
package com.pelrotia.bibi.conversation.sync;

import java.util.Date;

class DateHolder2 {
    private Date time;

    public DateHolder2(Date date) {
        this.time = date;
    }
}
