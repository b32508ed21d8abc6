/*
 * Row for the selectable recommend-user list. bind fills the name, adding the phone-book name in
 * brackets when it differs, and a group header letter with its divider. It also sets a checkbox
 * image for the user's checked flag and the contact's phone number, reading contacts from
 * UserCache. Every branch sets visibility both ways, so a recycled row never keeps an earlier
 * user's state.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.cache.UserCache;

public class ItemViewSelectRecommendUser extends RelativeLayout {
    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_desc)
    TextView textDesc;

    @Bind(R.id.text_pinyin)
    TextView textPinyin;

    @Bind(R.id.ck_recommend)
    ImageView ckRecommend;

    @Bind(R.id.view_line)
    View viewLine;

    public ItemViewSelectRecommendUser(Context context) {
        super(context);
    }

    public ItemViewSelectRecommendUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSelectRecommendUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(User user, boolean showCheckbox, int position) {
        // A null display string blanks the name. Otherwise the name comes from getDisplayName or
        // getDisplayStr, depending on the contact match below.
        if (user.getDisplayStr() != null) {
            if (!TextUtils.isEmpty(user.getContactId())) {
                ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
                // Example: display name "Sam" with contact name "Sammy" shows "Sam (Sammy)". If
                // the names are equal or the contact isn't cached, the trimmed display string is
                // shown instead.
                if (contactUser != null
                        && !user.getDisplayName().equals(contactUser.getContactName())) {
                    textName.setText(user.getDisplayName().trim() + " (" + contactUser.getContactName() + ")");
                } else {
                    textName.setText(user.getDisplayStr().trim());
                }
            } else {
                textName.setText(user.getDisplayName().trim());
            }
        } else {
            textName.setText("");
        }

        if (!TextUtils.isEmpty(user.getGroupTitle())) {
            // Headers that contain Chinese are drawn at 14 dip and all others at 15 dip; both are
            // upper-cased.
            if (StringUtil.containsChinese(user.getGroupTitle())) {
                textPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                textPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
            textPinyin.setVisibility(View.VISIBLE);
            textPinyin.setText(user.getGroupTitle().toUpperCase());
            // The divider is hidden for a header on the first row, so the list does not open with
            // a line.
            if (position != 0) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
        } else {
            viewLine.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the header's space in the layout when the row does
            // not start a group.
            textPinyin.setVisibility(View.INVISIBLE);
        }
        // The checkbox is only made INVISIBLE when hidden, so it also keeps its space.
        if (showCheckbox) {
            ckRecommend.setVisibility(View.VISIBLE);
            if (user.getIsChecked()) {
                ckRecommend.setImageResource(R.drawable.selector_checkbox_selected);
            } else {
                ckRecommend.setImageResource(R.drawable.selector_checkbox_normal);
            }
        } else {
            ckRecommend.setVisibility(View.INVISIBLE);
        }

        // The phone line needs both a contact id and a cached contact; without either it is made
        // INVISIBLE.
        if (TextUtils.isEmpty(user.getContactId())) {
            textDesc.setVisibility(View.INVISIBLE);
        } else {
            ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
            if (contactUser == null) {
                textDesc.setVisibility(View.INVISIBLE);
            } else {
                textDesc.setText(contactUser.getPhoneNumber());
                textDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
