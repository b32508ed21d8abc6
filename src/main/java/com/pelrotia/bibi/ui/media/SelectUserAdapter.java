/*
 * List adapter for selectable users. Each row inflates item_select_user and is bound through
 * ItemViewSelectUser.bindItem with the item, the adapter's checkable flag and the view type.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.SelectInfoInterface;
import com.i.core.ui.BaseListAdapter;

import java.util.List;

public class SelectUserAdapter extends BaseListAdapter<SelectInfoInterface>
{
    private boolean checkable = false;

    public SelectUserAdapter(Context context)
    {
        super(context);
    }

    public SelectUserAdapter(Context context, List<SelectInfoInterface> dataSet)
    {
        super(context, dataSet);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent)
    {
        // The inflated row's root must be an ItemViewSelectUser, because bindView casts the row
        // view to that type.
        return inflater.inflate(R.layout.item_select_user, parent, false);
    }

    @Override
    public void bindView(SelectInfoInterface o, int viewType, View itemView)
    {
        ((ItemViewSelectUser) itemView).bindItem(o, checkable, viewType);

    }

    /**
     * Sets the checkable.
     *
     * @param checkable
     *            the new checkable
     */
    public void setCheckable(boolean checkable)
    {
        // This setter does not notify the adapter, so rows already bound keep the old value until
        // they are bound again.
        this.checkable = checkable;
    }
}
