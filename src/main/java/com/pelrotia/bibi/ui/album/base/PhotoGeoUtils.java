/*
 * Groups and locates photos. assignGroups walks images in list order and stamps each one's
 * groupTime with the start time of a time-window group, using PhotoGroup.isWithinWindow. It then
 * reverses the list in place. distanceMeters gives the great-circle distance between two
 * latitude/longitude points in degrees.
 */
package com.pelrotia.bibi.ui.album.base;

import android.media.ExifInterface;

import com.pelrotia.bibi.ui.album.base.model.ImageEntity;
import com.pelrotia.bibi.ui.album.base.model.PhotoGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoGeoUtils
{

    private static final double EARTH_RADIUS = 6378137.0; //(meter)
	public static List<PhotoGroup> groupPhotos(ArrayList<ImageEntity> imgs)
	{
		
		return null;
	}

	/**
	 * A group starts at the first image and keeps its start time, so each later image is compared
	 * with that start, not with the previous image. The list is reversed in place and the same
	 * instance is returned. An empty list leaves pGroup null and skips the loop. If the first date
	 * is 0, lastDate stays 0, so the next image starts a new group.
	 */
	public static List<ImageEntity> assignGroups(ArrayList<ImageEntity> imgs)
	{
		PhotoGroup pGroup = null;
		// Images within the current group's time window share the group's start time
		long lastDate = 0;
		
		for (ImageEntity img : imgs)
		{
			if (lastDate == 0)
			{
				pGroup = new PhotoGroup(img.getDateModified());
				img.groupTime = img.getDateModified();
				lastDate = img.getDateModified();
			}
			
			if (pGroup.isWithinWindow(img.getDateModified()))
			{
				img.groupTime = lastDate;
			}
			else
			{
				pGroup = new PhotoGroup(img.getDateModified());
				img.groupTime = img.getDateModified();
				lastDate = img.getDateModified();
			}
		}
		
		Collections.reverse(imgs);
		return imgs;
	}
	
	
	public static void loadExif (ArrayList<ImageEntity> imgs)
	{
		ExifInterface ei;
		
		for (ImageEntity img : imgs)
		{
			try {
				ei = new ExifInterface(img.getPath());
				
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	private static double toRadians(double deg)
	{
		return  (Math.PI * deg) / 180.0;
	}

	public static double distanceMeters(double lat1, double lon1, double lat2, double lon2)
	{
		double phi1 = toRadians(lat1);
		double phi2 = toRadians(lat2);
		double deltaPhi = phi1 - phi2;
		double deltaLambda = toRadians(lon1) - toRadians(lon2);

		double a = Math.pow (Math.sin(deltaPhi / 2.0), 2) +
				Math.cos(phi1) * Math.cos(phi2) *
				Math.pow(Math.sin(deltaLambda/2.0), 2);

		double c = 2 * Math.asin(Math.sqrt(a));

		// Math.round yields a long and the division is also long, so the result is whole meters.
		// For example, from (0,0) to (0,1), 111319.49 m comes back as 111319.0.
		return Math.round(EARTH_RADIUS * c * 10000L) / 10000L;

	}
	
}
