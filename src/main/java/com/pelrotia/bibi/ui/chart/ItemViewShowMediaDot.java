/*
 * A page-indicator dot drawn with a single TextView, which is bound once inflation finishes.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.talvetra.model.Message;

public class ItemViewShowMediaDot extends RelativeLayout {
    @Bind(R.id.show_media_doa)
    TextView show_media_doa;

    public ItemViewShowMediaDot(final Context context) {
        super(context);
    }

    public ItemViewShowMediaDot(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewShowMediaDot(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The dot for the current page shows its 1-based number on the selected background: 10 dp for
     * numbers 1–9 and 8 dp from 10 upward. Every other dot shows empty text at 1 dp on the normal
     * background.
     */
    public void bindDot(final Message item, final int position, final int currentItemIndex) {
        if (position == currentItemIndex) {
            if(position<9){
                show_media_doa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            }
            else {
                show_media_doa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
            }
            show_media_doa.setText(position + 1 + "");
            show_media_doa.setBackgroundResource(R.drawable.show_media_dot_selected);
        } else {

            show_media_doa.setText("");
            show_media_doa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,1);
            show_media_doa.setBackgroundResource(R.drawable.show_media_dot_normal);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after the children are inflated, so show_media_doa is set before bindDot is
        // called.
        ButterKnife.bind(this);
    }

}
