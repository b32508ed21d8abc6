/*
 * Row view that shows a user's display name; ButterKnife binds userNameView in onFinishInflate, so
 * bindUser works only after inflation.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.pelrotia.bibi.R;

public class ItemViewUser extends RelativeLayout{

    @Bind(R.id.userName)
    TextView userNameView;

    public ItemViewUser(Context context){
        super(context);
    }

    public ItemViewUser(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ItemViewUser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindUser(User user){
        // A null display name leaves the text unchanged, so the view keeps whatever name it showed
        // before.
        if(user.getDisplayName()!=null){
            userNameView.setText(user.getDisplayName());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
