/*
 * RecyclerView adapter over a list of user ids. Each row inflates an ItemViewUser and binds the
 * User looked up in UserCache at bind time. The list given to the constructor is stored and then
 * changed in place by the add, remove and clear methods, and getUserIds returns that same list.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.i.api.model.User;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> userIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createUserViewHolder makes every holder.
        bindUserViewHolder((UserViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public UserListAdapter(Context context, List<String> userIds) {
        this.context = context;
        this.userIds = userIds;
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout root must be an ItemViewUser or this cast fails. attachToRoot is false
        // because RecyclerView attaches rows itself.
        ItemViewUser view = (ItemViewUser) inflater.inflate(R.layout.adapter_item_chat_user, parent, false);
        return new UserViewHolder(view);
    }

    public void bindUserViewHolder(UserViewHolder holder, int position) {
        ItemViewUser view = holder.userView;
        User user = UserCache.getInstance().getUser(this.userIds.get(position));
        view.bindUser(user);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, but the methods that change the list dereference it
        // directly.
        return this.userIds == null ? 0 : this.userIds.size();
    }

    public void removeUser(String uid) {
        // The index is taken before removal so the right row is notified. Only the first
        // occurrence goes: removing a from [a,b,a] notifies 0 and leaves [b,a]. An absent id gives
        // -1, and nothing is notified.
        int index = userIds.indexOf(uid);
        this.userIds.remove(uid);
        if (index != -1) {
            this.notifyItemRemoved(index);
        }
    }

    public void addUser(String uid) {
        this.userIds.add(uid);
        // The new id is last, so after growing to size 3 the inserted position is 2.
        this.notifyItemInserted(this.userIds.size() - 1);
    }

    public void clearUsers() {
        this.userIds.clear();
        this.notifyDataSetChanged();
    }

    public void addUsers(List<String> userIds) {
        // The list is appended in bulk, followed by a full refresh rather than a ranged insert.
        this.userIds.addAll(userIds);
        this.notifyDataSetChanged();
    }

    public List<String> getUserIds() {
        return this.userIds;
    }
}
