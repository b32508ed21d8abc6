/*
 * Row view for one blocked user, inflated from a layout. onFinishInflate binds the name text and
 * the button, and bindUser then fills them from a User.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.pelrotia.bibi.R;

public class ItemViewBlackUser extends RelativeLayout {

    @Bind(R.id.user_name)
    TextView userNameView;

    @Bind(R.id.btn)
    ImageButton btn;

    public ItemViewBlackUser(Context context) {
        super(context);
    }

    public ItemViewBlackUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewBlackUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindUser(User user) {
        // When the display name is null the text is not touched, so it keeps whatever it showed
        // before.
        if (user.getDisplayName() != null)
            userNameView.setText(user.getDisplayName());
        btn.setImageResource(R.drawable.black_user_rm_selector);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation is done so the child views exist. A bindUser call
        // before this point would find null fields.
        ButterKnife.bind(this);
    }
}
