/*
 * Starts activities and sets the enter and exit window animation pair for each TransitionType
 * through Activity.overridePendingTransition.
 */
package com.media.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelrotia.bibi.R;

public class ActivityTransitions {
	public static void applyTransition(Activity activity,
                                       TransitionType transition) {
		// DEFAULT, PUSH_DEEP and POP_DEEP reach the default branch, which leaves the system's own
		// animation in place. NONE passes 0 for both resources, which turns the animation off.
		switch (transition) {
			case PUSH_IN:
				activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
				break;
			case POP_OUT:
				activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
				break;
			case PRESENT_UP:
				activity.overridePendingTransition(R.anim.present_up,
						R.anim.present_back_disappear);
				break;
			case PRESENT_DOWN:
				activity.overridePendingTransition(R.anim.present_back_appear,
						R.anim.present_down);
				break;
			case NONE:
				activity.overridePendingTransition(0, 0);
				break;
			case GROW_FADE:
				activity.overridePendingTransition(R.anim.image_grow, R.anim.image_shrink);
				break;
			default:
				break;
		}
	}

	public static void startActivityWithTransition(Activity activity,
                                                   Class<?> nextActivity, TransitionType transition) {
		Intent intent = new Intent(activity, nextActivity);
		// The override comes after startActivity because overridePendingTransition applies to the
		// transition that was just requested.
		activity.startActivity(intent);
		applyTransition(activity, transition);
	}
}
