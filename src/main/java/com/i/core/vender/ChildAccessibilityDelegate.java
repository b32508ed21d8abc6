/*
 * Accessibility delegate for a SlidingPaneLayout. Node info is built from a pooled copy filled by
 * the default delegate and reported under the SlidingPaneLayout class name. Its children are only
 * those of the layout's children that are visible and that the layout does not mark hidden. Events
 * from hidden children are refused, so neither the nodes nor the events of hidden panes reach
 * accessibility services.
 */
package com.i.core.vender;

import android.graphics.Rect;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

class ChildAccessibilityDelegate extends AccessibilityDelegateCompat {  
    final SlidingPaneLayout host;
	private final Rect tempRect = new Rect();

    ChildAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {  
        host = slidingPaneLayout;  
    }  

    @Override  
    public void onInitializeAccessibilityNodeInfo(View child,  
            AccessibilityNodeInfoCompat info) {  
        // The default implementation fills a separate pooled node, and copyNodeInfo then moves
        // chosen fields into info, so info gets bounds, state and actions but not the default
        // parent or children.
        final AccessibilityNodeInfoCompat superNode = AccessibilityNodeInfoCompat  
                .obtain(info);  
        super.onInitializeAccessibilityNodeInfo(child, superNode);  
        copyNodeInfo(info, superNode);  
        // superNode came from obtain() and goes back to the pool here; it must not be touched
        // afterwards.
        superNode.recycle();  
        info.setClassName(SlidingPaneLayout.class.getName()); 
        info.setSource(child);  
  
        // Only a parent that is a View is set, taken as the nearest ancestor that counts for
        // accessibility.
        final ViewParent parent = ViewCompat  
                .getParentForAccessibility(child);  
        if (parent instanceof View) {  
            info.setParent((View) parent);  
        }  
  
        // Add children that we manage.  
        final int childCount = host.getChildCount();  
        // Each child that is VISIBLE and not hidden by the host is forced important for
        // accessibility and added; with three children where the second is GONE, only the first
        // and third are listed.
        for (int i = 0; i < childCount; i++) {  
            final View childAt = host.getChildAt(i);  
            if (!isViewHidden(childAt) && childAt.getVisibility() == View.VISIBLE) {  
                ViewCompat.setImportantForAccessibility(childAt,  
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);  
                info.addChild(childAt);  
            }  
        }  
    }  

    @Override  
    public void onInitializeAccessibilityEvent(View host,  
            AccessibilityEvent event) {  
        super.onInitializeAccessibilityEvent(host, event);  
        event.setClassName(SlidingPaneLayout.class.getName()); 
    }  
  
    @Override  
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,  
            AccessibilityEvent event) {  
        // Events from hidden children are dropped before the default delegate sees them; for any
        // other child its answer stands.
        return !isViewHidden(child) && super.onRequestSendAccessibilityEvent(host, child, event);  
    }  
  
    /** 
     * Copies the node info of source into dest. 
     */  
    private void copyNodeInfo(  
            AccessibilityNodeInfoCompat dest,  
            AccessibilityNodeInfoCompat source) {  
        // One Rect serves both copies; the parent bounds are stored before the screen bounds
        // overwrite it.
        final Rect rect = tempRect;  
  
        source.getBoundsInParent(rect);  
        dest.setBoundsInParent(rect);  
  
        source.getBoundsInScreen(rect);  
        dest.setBoundsInScreen(rect);  
  
        dest.setVisibleToUser(source.isVisibleToUser());  
        dest.setPackageName(source.getPackageName());  
        dest.setClassName(source.getClassName());  
        dest.setContentDescription(source.getContentDescription());  
  
        dest.setEnabled(source.isEnabled());  
        dest.setClickable(source.isClickable());  
        dest.setFocusable(source.isFocusable());  
        dest.setFocused(source.isFocused());  
        dest.setAccessibilityFocused(source.isAccessibilityFocused());  
        dest.setSelected(source.isSelected());  
        dest.setLongClickable(source.isLongClickable());  
  
        dest.addAction(source.getActions());  
  
        dest.setMovementGranularities(source.getMovementGranularities());  
    }

	public boolean isViewHidden(View child) {
		return host.isChildHidden(child);
	}  
}
