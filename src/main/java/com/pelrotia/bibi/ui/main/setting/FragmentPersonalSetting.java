/*
 * Personal settings screen that shows the user's display name, avatar and a view count. It opens
 * the avatar picker, the name editor or a web page when its rows are tapped. initData fills the
 * views from the account, the current user and AvatarCache. The count comes from preferences and
 * is re-read on resume and on RefreshEvent. EventBus handlers reload the avatar image or the name
 * when update events arrive on the main thread.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.i.api.model.User;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.event.AvatarUpdateEvent;
import com.pelrotia.bibi.base.event.ItemUpdateEvent;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.model.Avatar;
import com.pelrotia.bibi.system.AppContext;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.AvatarCache;
import com.pelrotia.bibi.system.config.ConfigManager;
import com.pelrotia.bibi.ui.web.ActivityWebView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class FragmentPersonalSetting extends BaseFragment {

    Account account;

    /**
     * Opens ActivityChangeAvatar with a push-in transition.
     */
    @OnClick(R.id.personal_avatar) public void avatarClick(){
        AppRouter.openActivityWithTransition(ActivityChangeAvatar.class, TransitionType.PUSH_IN);
    }

    @OnClick(R.id.line_margin) public void nameClick(){
        AppRouter.openActivityWithTransition(ActivityEditName.class, TransitionType.PUSH_IN);
    }

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.personal_avatar)
    ImageView personalAvatar;
    private User user;
    @Bind(R.id.tv_watch_count) TextView tvWatchCount;
    /**
     * Holds -1 until refreshViewCount first reads the preference.
     */
    int resourceViewCount = -1;

    @OnClick(R.id.tv_view_count) public void picViewCountClick(){
        AppRouter.openUrlInActivityWithTransition("https://api.example/m/common/privacyControl", ActivityWebView.class, TransitionType.PUSH_IN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settting_personal_setting;
    }

    @Override
    public void initData() {
        // The account is fetched only once here. The AvatarUpdateEvent handler fetches it again.
        if(account == null){
            account = AppContext.getInstance().getAccount(getContext());
        }
        if(account.getUser() != null){
            tv_user_name.setText(account.getUser().getDisplayName());
        }
        user = AppContext.getCurrentUser(getActivity());
        // The placeholder is set first, so it stays visible when the avatar ID is empty or the
        // cache has no entry for it.
        personalAvatar.setImageResource(R.drawable.avatar_placeholder);
        if(!TextUtils.isEmpty(user.getAvatarId())){
            Avatar avatar = AvatarCache.getInstance().getAvatar(user.getAvatarId());
            if(avatar != null){
                Glide.with(getContext())
                        .load(new File(avatar.getAvatarFileFile()))
                        .into(personalAvatar);
            }
        }
        refreshViewCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is re-read on every resume, so it reflects the preference after returning from
        // another screen.
        refreshViewCount();
    }

    private void refreshViewCount(){

        // The displayed value is the stored count minus one, floored at zero. For example, 5 shows
        // "4", and 0 or a missing key shows "0".
        resourceViewCount = ConfigManager.getInstance().getPrefs().getInt("save_setting_resource_view_count",0);
        if(tvWatchCount !=null){
             tvWatchCount.setText(String.valueOf(resourceViewCount>0 ? (resourceViewCount - 1) :0));
        }


    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(AvatarUpdateEvent event) {
        // Only this exact action reloads the avatar; any other action refreshes the display name
        // instead.
        if(event.action.equals("EVENT_UPDATE_AVATER")){
            user = AppContext.getCurrentUser(getActivity());
            if(!TextUtils.isEmpty(user.getAvatarId())){
                Avatar avatar = AvatarCache.getInstance().getAvatar(user.getAvatarId());
                // Also checks that the fragment is still attached before loading the image with
                // Glide.
                if(avatar != null && getActivity() != null && getContext() != null){
                    Glide.with(getContext())
                            .load(new File(avatar.getAvatarFileFile()))
                            .into(personalAvatar);
                }
            }
        }else {
            account = AppContext.getInstance().getAccount(getContext());

            // Each link is null-checked, so an event that arrives before binding or without a user
            // does nothing.
            if (tv_user_name != null && account != null && account.getUser() != null){
                tv_user_name.setText(account.getUser().getDisplayName());
            }
        }

    }

    public void onEventMainThread(RefreshEvent event){
        refreshViewCount();
    }

    public void onEventMainThread(ItemUpdateEvent event){
        if(event.action.equals("EVENT_UPDATE_ITEM")){
            // Reloads the image only when the updated item is the user's current avatar.
            if(!TextUtils.isEmpty(event.id) && event.id.equals(user.getAvatarId())){
                Avatar avatar = AvatarCache.getInstance().getAvatar(user.getAvatarId());
                if(avatar != null){
                    Glide.with(getContext())
                            .load(new File(avatar.getAvatarFileFile()))
                            .into(personalAvatar);
                }
            }
        }
    }
}
