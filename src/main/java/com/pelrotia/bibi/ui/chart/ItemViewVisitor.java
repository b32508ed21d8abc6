/*
 * A list row that shows one visitor's name in a single TextView, bound once inflation finishes.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.VisitorModel;
import com.pelrotia.bibi.R;

public class ItemViewVisitor extends RelativeLayout {
    @Bind(R.id.tv_visitor)
    TextView visitorNameView;

    public ItemViewVisitor(final Context context) {
        super(context);
    }

    public ItemViewVisitor(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewVisitor(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The name shown comes from getDisplayName, but only when getNickname is non-null; otherwise
     * the view keeps the text it already had.
     */
    public void bindVisitor(VisitorModel model) {
            if (model.getNickname() != null) {
                visitorNameView.setText(model.getDisplayName());
            }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, so visitorNameView exists before bindVisitor is called.
        ButterKnife.bind(this);
    }

}
