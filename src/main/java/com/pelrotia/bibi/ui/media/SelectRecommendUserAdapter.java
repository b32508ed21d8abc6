package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.User;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.ui.addfriend.ItemViewSelectRecommendUser;

import java.util.List;

public class SelectRecommendUserAdapter extends BaseListAdapter<User>
{
    /**
     * setCheckable triggers no rebind, so rows already shown keep the old flag until they are
     * bound again.
     */
    private boolean checkable = false;

    /**
     * Instantiates a new adapter.
     *
     * @param context
     *            the context
     */
    public SelectRecommendUserAdapter(Context context)
    {
        super(context);
    }

    /**
     * Instantiates a new adapter.
     *
     * @param context
     *            the context
     * @param dataSet
     *            the data set
     */
    public SelectRecommendUserAdapter(Context context, List<User> dataSet)
    {
        super(context, dataSet);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent)
    {
        return inflater.inflate(R.layout.item_select_recommend_user, parent, false);
    }

    /**
     * Rows must be ItemViewSelectRecommendUser. The layout inflated in createView has to produce
     * that type, or the cast throws.
     */
    @Override
    public void bindView(User o, int viewType, View itemView)
    {
        ((ItemViewSelectRecommendUser) itemView).bind(o, checkable, viewType);
    }

    /**
     * Sets the checkable.
     *
     * @param checkable
     *            the new checkable
     */
    public void setCheckable(boolean checkable)
    {
        this.checkable = checkable;
    }
}
