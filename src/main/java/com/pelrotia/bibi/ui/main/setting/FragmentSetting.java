/*
 * Settings landing fragment: shows the display name and a view counter, and opens other screens
 * through AppRouter on click. initData loads the account and the count. onResume refreshes the
 * count and shows the help row. Once registerEvents has subscribed it to EventBus,
 * SettingPlaceholder events refresh the count and AccountUpdateEvent refreshes the name. The QR
 * click shows a popup with the name and id.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.c.AccountUpdateEvent;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.dialog.PopupBuilder;
import com.pelrotia.bibi.ui.web.ActivityWebView;

import de.greenrobot.event.EventBus;

public class FragmentSetting extends BaseFragment {


    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.layoutHelp)
    LinearLayout helpView;

    @Bind(R.id.tvWatchCount)
    TextView tvWatchCount;

    Account account;
    private final String qrUrl = AppConfig.getApiHost() + "/api/user/profile/qrcode?id="
            + AccountManager.getUserId(getContext());

    @OnClick({R.id.layoutHelp})
    public void openGuild() {
        AppRouter.openActivityWithTransition(ActivityGuildSetting.class, TransitionType.PUSH_IN);
    }

    @OnClick({R.id.layout_setting})
    public void openSetting() {
        AppRouter.openActivityWithTransition(ActivitySettingMain.class, TransitionType.PUSH_IN);
    }

    @OnClick({R.id.tv_name})
    public void nameClick() {
        AppRouter.openActivityWithTransition(ActivityEditName.class, TransitionType.PUSH_IN);
    }

    @OnClick({R.id.qrImage})
    public void qrImageClick()
    {
        showQrDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        // The account is loaded once and reused on later initData calls; AccountUpdateEvent is
        // what replaces it.
        if (account == null) {
            account = AccountManager.getInstance().getAccount(getContext());
        }
        // The name is set only when the account has a user; otherwise the layout's text stays.
        if (account.getUser() != null)
            tvName.setText(account.getUser().getDisplayName());
        refreshViewCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViewCount();
        helpView.setVisibility(View.VISIBLE);

    }

    public void onEventMainThread(SettingPlaceholder event) {
        refreshViewCount();
    }

    private void refreshViewCount()
    {
        // A missing key reads as 0. The null check lets this run from events even when the view is
        // not bound.
        viewCount = SettingsManager.getInstance().getAccountSettings().getInt("save_setting_resource_view_count",0);
        if (tvWatchCount != null) tvWatchCount.setText(String.valueOf(viewCount));
    }

    @Override
    public void registerEvents() {
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the account instead of reading the event. If the view, account or user is missing,
     * the name update is skipped.
     */
    public void onEventMainThread(AccountUpdateEvent event) {
        account = AccountManager.getInstance().getAccount(getContext());
        if (tvName != null && account != null && account.getUser() != null)
            tvName.setText(account.getUser().getDisplayName());

    }

    @OnClick({R.id.layoutSpace})
    public void picViewCountClick() {
        // Opens the privacy-control page on the API host inside ActivityWebView, using the URL
        // from AppRouter.buildWebUrl.
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl(AppConfig.getApiHost() + "/m/common/privacyControl"), ActivityWebView.class, TransitionType.PUSH_IN);
    }

    /**
     * Starts at -1 and is overwritten on every refreshViewCount, the only method that writes it.
     */
    int viewCount = -1;

    public void showQrDialog() {
        // The dialog content comes from AppConfig.getQrCodeUrl(), not from the qrUrl field.
        String tip = account.getUser().getDisplayName() + "的流星号:  " + account.getUser().getId();
        new PopupBuilder(getContext())
                .setContent(AppConfig.getQrCodeUrl(), tip)
                .create();
    }
}
