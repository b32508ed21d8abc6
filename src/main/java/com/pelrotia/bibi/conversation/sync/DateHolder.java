/*
 * Package-private wrapper that keeps the single Date given at construction in a private field.
 */
package com.pelrotia.bibi.conversation.sync;

import java.util.Date;

class DateHolder{
	
	public DateHolder(Date date) {
		this.date = date;
	}

	private java.util.Date date;
	
	

}
