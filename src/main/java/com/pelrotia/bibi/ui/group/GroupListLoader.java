/*
 * Loads the user's chat groups and gives each one a comma-joined string of member display names. A
 * cache load goes straight on to a network load. onLoad sends UserGroupsRequest, and its callback
 * stores the groups and calls fillMemberNames. That method fetches the profiles missing from the
 * cache, names each group, and sends the list as a load-new result.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.i.api.model.UserListModel;
import com.i.api.a.group.UserGroupsRequest;
import com.i.api.a.relation.UserProfilesRequest;
import com.i.api.request.ApiResult;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

public class GroupListLoader extends AsyncLoader<List<ChatGroup>> {

    Context context;
    public GroupListLoader(LoadCallback callback, Context context) {
        super(callback);
        this.context = context;
    }

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        // Every cache load continues into a fresh network load.
        startLoad();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        UserGroupsRequest request = new UserGroupsRequest();
        request.execute(new GroupListCallback(this));
    }

    /**
     * The profile request is built and parsed inline rather than executed with a callback, so
     * names are filled only after its response is in hand.
     */
    void fillMemberNames(List<ChatGroup> list) {
        List<String> users = new ArrayList<>();
        for (ChatGroup group : list) {
            List<String> userIds = group.getMemberIds();

            // Collects ids missing from UserCache without deduplicating; groups [a,b] and [b,c]
            // with nothing cached give [a,b,b,c].
            for (String userId : userIds) {
                if (!UserCache.getInstance().hasUser(userId)) {
                    users.add(userId);
                }
            }
        }

        if (users.size() > 0) {
            UserProfilesRequest request = new UserProfilesRequest(users);
            ApiResult result = request.parseResponse(request.buildRequest());
            // With no data in the response, the cache is left unchanged and the naming loop below
            // reads whatever UserCache already holds.
            if (result.getData() != null) {
                UserCache.getInstance().saveUsers(((UserListModel) result.getData()).getLists());
            }
        }

        for (ChatGroup group : list) {
            List<String> userIds = group.getMemberIds();
            List<String> userNames = new ArrayList<>();

            for (String userId : userIds) {
                User user = UserCache.getInstance().getUser(userId);
                userNames.add(user.getDisplayName());

            }

            // Members shown as Ann and Bo give the group the string joined with a comma between
            // them.
            String nameList = StringUtil.joinList(userNames, ",");
            group.setUserNameStr(nameList);
        }

        // The result is sent only after every group has its name string.
        sendResultMessage(list, MSG_LOAD_NEW);
    }

    @Override
    protected int getLoaderId() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return null;
    }
}
