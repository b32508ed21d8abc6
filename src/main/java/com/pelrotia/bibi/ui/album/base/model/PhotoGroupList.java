/*
 * Holds a list of PhotoGroup objects; setGroups swaps the reference and does not copy.
 */
package com.pelrotia.bibi.ui.album.base.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoGroupList
{

	private List<PhotoGroup> groups = new ArrayList<PhotoGroup>();

	
	public List<PhotoGroup> getGroups() {
		return groups;
	}


	public void setGroups(List<PhotoGroup> groups) {
		this.groups = groups;
	}


	
}
