/*
 * A list row for picking users: bindItem fills in the name, an optional group header with a
 * divider, and a check icon for recommended lists. The child views are bound in onFinishInflate,
 * so the row works only when inflated from XML. Built through a constructor alone, its fields stay
 * null and bindItem fails.
 */
package com.pelrotia.bibi.ui.media;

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

import com.i.api.model.SelectInfoInterface;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.R;

public class ItemViewSelectUser extends RelativeLayout {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_pinyin)
    TextView textPinyin;
    @Bind(R.id.ckRecommend)
    ImageView ckRecommend;
    @Bind(R.id.viewLine)
    View viewLine;

    public ItemViewSelectUser(Context context) {
        super(context);
    }

    public ItemViewSelectUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSelectUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * userInfo must be non-null because it is read without a check. position is used only to hide
     * the divider on the first row.
     */
    public void bindItem(SelectInfoInterface userInfo, boolean isRecommend, int position) {

        // A null display string clears the previous text, so a reused row does not keep its old name.
        if (userInfo.getDisplayStr() != null) {
            textName.setText(userInfo.getDisplayStr().trim());
        } else {
            textName.setText("");
        }
        String firstName = userInfo.getGroupTitle();
        // A non-empty group title marks a row that starts a group. For example, position 0 with a
        // title shows the header without a divider, while position 5 with a title shows both.
        if (!TextUtils.isEmpty(firstName)) {
            // Titles containing Chinese characters get 14 dp text, and all others get 15 dp.
            if (StringUtil.containsChinese(firstName)) textPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            else textPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textPinyin.setVisibility(VISIBLE);
            textPinyin.setText(firstName.toUpperCase());
            if (position != 0) {
                viewLine.setVisibility(VISIBLE);
            } else {
                viewLine.setVisibility(GONE);
            }
        } else {
            viewLine.setVisibility(GONE);
            // INVISIBLE, unlike GONE, keeps the header's space in the layout.
            textPinyin.setVisibility(INVISIBLE);
        }
        if (isRecommend) {
            ckRecommend.setVisibility(VISIBLE);
            // The icon reflects userInfo's checked flag at bind time and does not change by itself
            // if the flag changes later.
            if(userInfo.getIsChecked()){
                ckRecommend.setImageResource(R.drawable.select_do);
            }else{
                ckRecommend.setImageResource(R.drawable.select_non);
            }
        } else {
            ckRecommend.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds after super.onFinishInflate, once the children from XML exist.
        ButterKnife.bind(this);
    }
}
