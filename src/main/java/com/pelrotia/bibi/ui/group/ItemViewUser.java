/*
 * Row view showing one user's display name. Its text view is bound in onFinishInflate, so bindUser
 * needs a view inflated from XML; built from a constructor alone, userNameView stays null.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.pelrotia.bibi.R;

public class ItemViewUser extends RelativeLayout {
	
	@Bind(R.id.name)
	TextView userNameView;
	
	public ItemViewUser(Context context) {
        super(context);
    }

    public ItemViewUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * A null display name clears the text, so a reused view does not show the
     * previous user's name.
     */
    public void bindUser(User user){
    	userNameView.setText(user.getDisplayName());
    }
    
    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding after super.onFinishInflate, once the children exist, fills userNameView.
		ButterKnife.bind(this);
	}
}
