/*
 * All state lives in one eager singleton: the cached Account, plus an application Context
 * refreshed from whatever Context an entry point receives and used to build GlobalSettings. login
 * and updateUser cache the account, copy its token, uid and nickname into UserSession, and write
 * the user JSON. getAccount restores the account lazily from that JSON. logoutAndRestart clears
 * all three and relaunches the app. The static helpers read through the same instance.
 */
package com.pelrotia.bibi.system;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.app.api.request.UserSession;
import com.i.api.model.AuthorUser;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.base.c.AccountUpdateEvent;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.pelrotia.bibi.system.settings.PrefKeys;
import com.pelrotia.bibi.system.settings.SettingsManager;

/**
 * The signed-in account of the app. The user is kept as JSON in the global preferences, so it
 * survives restarts, and its session id is handed to UserSession for the HTTP requests.
 */
public class AccountManager {
    private static final AccountManager instance = new AccountManager();

    private Account account;

    /**
     * Stays null until some method receives a Context. Until then save writes nothing, and getUser
     * cannot load from storage.
     */
    private Context appContext;

    public static AccountManager getInstance() {
        return instance;
    }

    private AccountManager() {
    }

    /**
     * The stored account, loaded on first use; null when nobody is signed in.
     */
    public synchronized Account getAccount(Context context) {
        // Storage is read only while nothing is cached. Once an account is cached the context is
        // ignored, and with a null context and nothing cached the result is null.
        if (account == null && context != null) {
            appContext = context.getApplicationContext();
            // A missing value, or the empty string written at logout, means nobody is signed in.
            String json = settings().getString(PrefKeys.SAVE_USER_JSON, null);
            if (!TextUtils.isEmpty(json)) {
                AuthorUser user = JsonUtils.getInstance().fromJson(json, AuthorUser.class);
                if (user != null) {
                    // setAccount also pushes the session into UserSession, so a restored account
                    // can make requests right away.
                    setAccount(new Account(user));
                }
            }
        }
        return account;
    }

    public void login(AuthorUser user, Activity activity) {
        login(new Account(user), activity);
    }

    /**
     * Stores the account, then opens its database and drops the caches kept for the one before.
     */
    public synchronized void login(Account account, Activity activity) {
        // The account is set and saved first, so UserSession already holds the new token and uid
        // when the database and caches are reset.
        appContext = activity.getApplicationContext();
        setAccount(account);
        save();
        DataStore.getInstance().reinitialize();
        UserCache.getInstance().clearCache();
        SettingsManager.getInstance().clearAccountSettings();
    }

    /**
     * Unlike login, this keeps the database and caches, so it suits changes to the same user.
     */
    public synchronized void updateUser(AuthorUser user, Context context) {
        appContext = context.getApplicationContext();
        setAccount(new Account(user));
        save();
        // Screens showing the account (the Me tab) take the change from this event.
        de.greenrobot.event.EventBus.getDefault().post(new AccountUpdateEvent(AccountUpdateEvent.ACCOUNT_UPDATE));
    }

    /**
     * Stops the IM service, forgets the account and starts the app again from its launcher screen.
     */
    public void logoutAndRestart(Activity activity) {
        // The service is stopped outside the lock.
        BApplication.getInstance().stopImService();
        // The activity is preferred. When both it and appContext are null, the cached account and
        // UserSession are still cleared, but the stored JSON stays, so a later getAccount with a
        // context can load it again.
        Context context = activity != null ? activity : appContext;
        synchronized (this) {
            if (context != null) {
                appContext = context.getApplicationContext();
                // An empty string is written rather than removing the key, and getAccount treats
                // empty as signed out.
                settings().setString(PrefKeys.SAVE_USER_JSON, "");
            }
            account = null;
            UserSession.getInstance().setToken(null);
            UserSession.getInstance().setUid(null);
            UserSession.getInstance().setNickname(null);
        }
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK together with CLEAR_TASK ends the current task's activities and starts the
            // launcher in a fresh task. NEW_TASK is also required when context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // Finishes the calling activity.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Goes through getUser, which may load the account from storage through appContext.
     */
    public String getSessionId() {
        AuthorUser user = getUser();
        return user != null ? user.getSessionId() : null;
    }

    public String loadCurrentUserId(Context context) {
        return getUserId(context);
    }

    public static AuthorUser getCurrentUser(Context context) {
        Account account = instance.getAccount(context);
        return account != null ? account.getUser() : null;
    }

    public static AuthorUser getUser2(Context context) {
        return getCurrentUser(context);
    }

    /**
     * Takes no context, so it depends on appContext. It returns null while nothing is cached and
     * no Context has been seen.
     */
    public static String getCurrentUserId() {
        AuthorUser user = instance.getUser();
        return user != null ? user.getId() : null;
    }

    public static String getUserId() {
        return getCurrentUserId();
    }

    public static String getUserId(Context context) {
        AuthorUser user = getCurrentUser(context);
        return user != null ? user.getId() : null;
    }

    public static String getUserId2(Context context) {
        return getUserId(context);
    }

    /**
     * True until a signed-in user has finished the first-login profile (nickname).
     */
    public static boolean needsNickname(Context context) {
        // No user counts as needing a nickname, so a signed-out state returns true.
        AuthorUser user = getCurrentUser(context);
        return user == null || user.isNeedInit();
    }

    private AuthorUser getUser() {
        Account current = getAccount(appContext);
        return current != null ? current.getUser() : null;
    }

    private void setAccount(Account account) {
        this.account = account;
        // Requires a non-null account with a non-null user; either null throws
        // NullPointerException here.
        AuthorUser user = account.getUser();
        UserSession.getInstance().setToken(user.getSessionId());
        UserSession.getInstance().setUid(user.getId());
        UserSession.getInstance().setNickname(user.getNickName());
    }

    private void save() {
        if (appContext != null) {
            // Writes with AuthorUser's own toJson, while getAccount reads back through JsonUtils'
            // Gson.
            settings().setString(PrefKeys.SAVE_USER_JSON, account.getUser().toJson());
        }
    }

    private GlobalSettings settings() {
        // The cast needs appContext to be a ContextWrapper, which an application context is,
        // because Application extends ContextWrapper.
        return new GlobalSettings((ContextWrapper) appContext);
    }
}
