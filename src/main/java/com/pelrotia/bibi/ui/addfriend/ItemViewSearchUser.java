/*
 * Search result row that shows a user's display name, or a not-found message when it is given no
 * user.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.pelrotia.bibi.R;

public class ItemViewSearchUser extends RelativeLayout {

    @Bind(R.id.text_username)
    TextView userNameView;

    public ItemViewSearchUser(Context context) {
        super(context);
    }

    public ItemViewSearchUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSearchUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null user (no match) shows the not-found text; a null display name clears the text.
     */
    public void bindUser(User user) {
        if (user == null) {
            userNameView.setText(R.string.msg_search_user_empty);
        } else {
            userNameView.setText(user.getDisplayName());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound only once the children are inflated; until then userNameView is null,
        // so bindUser must not run before this point.
        ButterKnife.bind(this);
    }
}
