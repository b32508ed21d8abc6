/*
 * Builds in-app scheme URLs whose query strings carry screen parameters, with model objects sent
 * as JSON, and opens screens with ACTION_VIEW intents launched from the current activity followed
 * by a transition. The build methods return strings only, and the open methods parse the string
 * back into a Uri for the intent. All open methods share one static lastNavigationTime and a 300
 * ms window, so a call too soon after any earlier call, accepted or dropped, starts nothing.
 * resolveActivityClass returns null, so URL-only opens build implicit intents that the system
 * matches by scheme.
 */
package com.pelrotia.bibi.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.i.api.request.RequestParams;
import com.i.api.model.AuthorUser;
import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.media.core.utils.ActivityTransitions;
import com.media.core.utils.AppUtils;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.base.DataReturnActivity;
import com.pelrotia.bibi.base.DataReturnBaseActivity;

public class AppRouter {

    /**
     * These six schemes are public so other classes can use them directly; the private ones are
     * reached only through this class's build methods.
     */
    public static final String ALBUM_DETAIL_SCHEME = "com.pelrotia.bibi://album_detail";

    public static final String CAMERA_SCHEME = "com.pelrotia.bibi://camera";

    public static final String VIDEO_VIEWER_SCHEME = "com.pelrotia.bibi://video_viewer";

    public static final String IMAGE_VIEWER_SCHEME = "com.pelrotia.bibi://image_viewer";

    public static final String ADD_FRIEND_NEWS_SCHEME = "com.pelrotia.bibi://add_friend_news";

    public static final String GUILD_SETTING_SCHEME = "com.pelrotia.bibi://guild_setting";

    /**
     * Minimum gap between two navigation calls, checked against lastNavigationTime by every open
     * method except applyTransition.
     */
    private static final long NAVIGATION_DEBOUNCE_MS = 300;
    private static final String VERIFY_CODE_SCHEME = "com.pelrotia.bibi://verify_code";
    private static final String EDIT_USER_SCHEME = "com.pelrotia.bibi://edit_user";
    private static final String CHAT_SINGLE_SCHEME = "com.pelrotia.bibi://chat_single";


    private static final String CHAT_GROUP_SCHEME = "com.pelrotia.bibi://chat_group";
    private static final String SEARCH_USER_SCHEME = "com.pelrotia.bibi://serach_user";
    private static final String VIDEO_PREVIEW_SCHEME = "com.pelrotia.bibi://video_preview";
    private static final String RECOMMEND_FRIEND_SCHEME = "com.pelrotia.bibi://recommend_friend";
    private static final String USER_PROFILE_SCHEME = "com.pelrotia.bibi://user_profile";
    private static final String WEB_URL_SCHEME = "com.pelrotia.bibi://web_url";
    private static final String IMAGE_EDIT_SCHEME = "com.pelrotia.bibi://image_edit";
    private static final String ALBUM_SCHEME = "com.pelrotia.bibi://album";
    private static final String SELECT_FRIEND_SCHEME = "com.pelrotia.bibi://select_friend";
    private static final String GROUP_EDIT_SCHEME = "com.pelrotia.bibi://group_edit";
    private static final String GROUP_MEMBER_SELECT_SCHEME = "com.pelrotia.bibi://group_member_select";
    private static final String SINGLE_VIDEO_MEETING_SCHEME = "com.pelrotia.bibi://single_video_meeting";
    /**
     * Time of the last navigation call, whether or not it started anything; static, so the window
     * spans all callers, and starting at 0 lets the first call through.
     */
    private static long lastNavigationTime = 0;

    /**
     * The int type is sent as its decimal string, so type 2 becomes "2".
     */
    public static String buildGuildSettingUrl(int type) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_GUILD_TYPE, type + "");
        String url = GUILD_SETTING_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * conversation must not be null because toJson is called on it; meetingState goes in as a
     * string and juCallId is always put.
     */
    public static String buildSingleVideoMeetingUrl(Conversation conversation, int meetingState, String juAccount, String juCallId) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_CHAT_CONVERSATION, conversation.toJson());
        params.put(IntentExtraKeys.KEY_VIDEO_MEETING_STATE, String.valueOf(meetingState));
        params.put(IntentExtraKeys.KEY_VIDEO_JU_CALL_ID, juCallId);
        // An empty or null juAccount adds no key at all rather than an empty value.
        if (!TextUtils.isEmpty(juAccount)) {
            params.put(IntentExtraKeys.KEY_VIDEO_JU_ACCOUNT, juAccount);
        }
        String url = SINGLE_VIDEO_MEETING_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * Same group JSON as buildGroupEditUrl; only the target scheme differs.
     */
    public static String buildGroupMemberSelectUrl(ChatGroup group) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_GROUP, group.toJson());
        String url = GROUP_MEMBER_SELECT_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildGroupEditUrl(ChatGroup group) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_GROUP, group.toJson());
        String url = GROUP_EDIT_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * The whole message goes as JSON, so the viewer needs no lookup by id; buildImageViewerUrl
     * does the same for the image viewer.
     */
    public static String buildVideoViewerUrl(Message message) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_MESSAGE, message.toJson());
        String url = VIDEO_VIEWER_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildImageViewerUrl(Message message) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_MESSAGE, message.toJson());
        String url = IMAGE_VIEWER_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildCameraUrl(String toId, String chatType) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        String url = AppRouter.CAMERA_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * Same as buildCameraUrl plus the sticker text under KEY_STICKER_TEXT.
     */
    public static String buildCameraWithStickerUrl(String toId, String chatType, String stickText) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        params.put(IntentExtraKeys.KEY_STICKER_TEXT, stickText);
        String url = AppRouter.CAMERA_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildAlbumUrl(String toId, String chatType) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        String url = AppRouter.ALBUM_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * The album id and title travel with the chat target so the detail screen can send straight to
     * that chat.
     */
    public static String buildAlbumDetailUrl(String albumId, String toId, String chatType, String albumTitle) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        params.put(IntentExtraKeys.KEY_ALBUM_ID, albumId);
        params.put(IntentExtraKeys.KEY_ALBUM_TITLE, albumTitle);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        String url = AppRouter.ALBUM_DETAIL_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * buildImageEditForChatUrl below builds the same URL without the sticker text.
     */
    public static String buildImageEditUrl(String imagePath, String isFromPicAlbum,
                                           String toId, String chatType, String stickeText) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_IMAGE_PATH, imagePath);
        params.put(IntentExtraKeys.KEY_FROM_PIC_ALBUM, isFromPicAlbum);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        params.put(IntentExtraKeys.KEY_STICKER_TEXT, stickeText);
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        String url = AppRouter.IMAGE_EDIT_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildImageEditForChatUrl(String imagePath, String isFromPicAlbum, String chatType, String toId) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_IMAGE_PATH, imagePath);
        params.put(IntentExtraKeys.KEY_FROM_PIC_ALBUM, isFromPicAlbum);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        String url = AppRouter.IMAGE_EDIT_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildSearchUserUrl(String filePath, int width, int height, String videoCover, String videoLength) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_VIDEO_PATH, filePath);
        params.put(IntentExtraKeys.KEY_REMOTE_ID, videoCover);
        params.put(IntentExtraKeys.KEY_VIDEO_WIDTH, width);
        params.put(IntentExtraKeys.KEY_VIDEO_HEIGHT, height);
        params.put(IntentExtraKeys.KEY_VIDEO_LENGTH, videoLength);
        String url = SEARCH_USER_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * The target page URL is itself one query value, so it travels nested inside the scheme URL.
     */
    public static String buildWebUrl(String url) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_WEB_URL, url);
        String webUrl = AppRouter.WEB_URL_SCHEME + "?" + params.toQueryString();
        return webUrl;
    }

    /**
     * The isImage flag is stored under KEY_MEDIA_SELECTFRIENDS_SINGLE and the duration as the
     * given string.
     */
    public static String buildSelectFriendUrl(String filePath, boolean isImage, String seconds, String from) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_MEDIA_SELECTFRIENDS_FILEPATH, filePath);
        params.put(IntentExtraKeys.KEY_MEDIA_SELECTFRIENDS_SINGLE, isImage);
        params.put(IntentExtraKeys.KEY_MEDIA_SELECTFRIENDS_DURATION, seconds);
        params.put(IntentExtraKeys.KEY_MEDIA_SELECTFRIENDS_FROM, from);
        String url = AppRouter.SELECT_FRIEND_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildChatSingleUrl(String toId, int chatType) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, toId);
        params.put(IntentExtraKeys.KEY_CHAT_TYPE, chatType);
        String url = chatType == Message.MESSAGE_CHAT_TYPE_SINGLE ? CHAT_SINGLE_SCHEME + "?" + params.toQueryString() : CHAT_SINGLE_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * The scheme is picked by conversation.getChatType(): a single chat goes to chat_single, every
     * other type goes to chat_group, each carrying the full conversation JSON.
     */
    public static String buildChatUrl(Conversation conversation) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_CHAT_CONVERSATION, conversation.toJson());
        String url = conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE ? CHAT_SINGLE_SCHEME + "?" + params.toQueryString() : CHAT_GROUP_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildVerifyCodeUrl(AuthorUser user) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_USER, user.toJson());
        String url = VERIFY_CODE_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildUserPreviewUrl(User user) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_USER, user.toJson());
        String url = VIDEO_PREVIEW_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildVoiceResetUrl(boolean needReset) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_RESET_VOICE, needReset);
        String url = VIDEO_PREVIEW_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildUserProfileUrl(String remoteId) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, remoteId);
        String url = USER_PROFILE_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildRecommendFriendUrl(boolean firstTimeEnter, boolean needUploadContact, String from) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_ISCLICK, firstTimeEnter);
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT, needUploadContact);
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_TYPE, from);
        String url = RECOMMEND_FRIEND_SCHEME + "?" + params.toQueryString();
        return url;
    }

    public static String buildRecommendFriendUploadUrl(boolean firstTimeEnter, boolean needUploadContact, String from) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_ISCLICK, firstTimeEnter);
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT, needUploadContact);
        params.put(IntentExtraKeys.KEY_RECOMMED_FRIEND_TYPE, from);
        String url = VIDEO_PREVIEW_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * user must not be null since its JSON is always put.
     */
    public static String buildEditUserUrl(AuthorUser user, boolean isEditInit) {
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_USER, user.toJson());
        // The edit-init key is added only when isEditInit is true, with the value "show";
        // otherwise the key is absent.
        if (isEditInit) {
            params.put(IntentExtraKeys.KEY_USER_EDIT_INIT, "show");
        }

        String url = EDIT_USER_SCHEME + "?" + params.toQueryString();
        return url;
    }

    /**
     * Since resolveActivityClass gives null, this opens an implicit intent that needs an activity
     * registered for the URL's scheme.
     */
    public static void openUrl(String url, TransitionType transitionType) {
        openUrlWithClassAndBundle(url, resolveActivityClass(url), null, transitionType);
    }

    /**
     * 用于处理android:scheme的跳转,这种情况url里面的信息都编码在了里面
     */
    public static void openUrlByScheme(String url) {
        // Same as openUrl with the transition fixed to PUSH_IN.
        openUrlWithClassAndBundle(url, resolveActivityClass(url), null, TransitionType.PUSH_IN);
    }

    /**
     * The target is the explicit class, and the URL is empty, so no parameters are passed.
     */
    public static void openActivity(Class activityClass) {
        openUrlWithClassAndBundle("", activityClass, null, TransitionType.PUSH_IN);
    }

    public static void openActivityWithTransition(Class activityClass, TransitionType transitionType) {
        openUrlWithClassAndBundle("", activityClass, null, transitionType);
    }

    public static void openUrlInActivity(String url, Class activityClass) {
        openUrlWithClassAndBundle(url, activityClass, null, TransitionType.PUSH_IN);
    }

    public static void openUrlInActivityWithTransition(String url, Class activityClass, TransitionType transitionType) {
        openUrlWithClassAndBundle(url, activityClass, null, transitionType);
    }


    /**
     * Unlike the other open methods, this launches from the given activity, always builds an
     * implicit intent and never starts for result.
     */
    public static void startViewIntent(Activity activity, String url, Bundle bundle, TransitionType transitionType) {
        long currentTime = System.currentTimeMillis();
        // A call inside the window is dropped but still moves the timestamp, so taps at 0, 200 and
        // 400 ms open only once: 200 is dropped and 400 is only 200 ms after it.
        if (currentTime - lastNavigationTime < NAVIGATION_DEBOUNCE_MS) {
            lastNavigationTime = currentTime;
        } else {
            lastNavigationTime = currentTime;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            activity.startActivity(intent);
            ActivityTransitions.applyTransition(activity, transitionType);
        }
    }

    /**
     * Core launcher used by openUrl, openUrlByScheme, openActivity and the openUrlInActivity
     * variants; a null activityClass gives an implicit intent, otherwise an explicit one.
     */
    public static void openUrlWithClassAndBundle(String url, Class activityClass, Bundle bundle, TransitionType transitionType) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNavigationTime < NAVIGATION_DEBOUNCE_MS) {
            lastNavigationTime = currentTime;
        } else {
            lastNavigationTime = currentTime;
            Uri uri = Uri.parse(url);
            Intent intent;
            if (activityClass == null) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                // The application context only names the package for the explicit component; the
                // launch itself comes from the current activity below.
                intent = new Intent(Intent.ACTION_VIEW, uri, BApplication.getAppContext(), activityClass);
            }
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            // Requires a current activity, since startActivity is called on it directly.
            Activity activity = AppUtils.getCurrentActivity();
            // Launching from either data-return base class uses startActivityForResult with
            // DataReturnActivity.REQUEST_CODE, so the opened screen's result comes back to it; any
            // other activity just starts the intent.
            if (activity instanceof DataReturnActivity || activity instanceof DataReturnBaseActivity) {
                activity.startActivityForResult(intent, DataReturnActivity.REQUEST_CODE);
            } else {
                activity.startActivity(intent);
            }
            // The transition is applied right after the start call, to the activity that launched
            // it.
            ActivityTransitions.applyTransition(activity, transitionType);
        }
    }

    /**
     * Unlike openUrlWithClassAndBundle, this never starts for result. It builds an explicit intent
     * from resolveActivityClass when that gives a class, and an implicit one otherwise.
     */
    public static void openUrlWithBundle(String url, Bundle bundle, TransitionType transitionType) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNavigationTime < NAVIGATION_DEBOUNCE_MS) {
            lastNavigationTime = currentTime;
        } else {
            lastNavigationTime = currentTime;
            Uri uri = Uri.parse(url);
            // resolveActivityClass returns null, so this builds the implicit intent.
            Class activityClass = resolveActivityClass(url);
            Intent intent = activityClass == null ? new Intent(Intent.ACTION_VIEW, uri) : new Intent(Intent.ACTION_VIEW, uri, BApplication.getAppContext(), activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            Activity activity = AppUtils.getCurrentActivity();
            activity.startActivity(intent);
            ActivityTransitions.applyTransition(activity, transitionType);
        }
    }

    /**
     * Always builds an explicit intent for activityClass and starts it for result with the
     * caller's request code, so the result comes back to the current activity.
     */
    public static void openUrlForResult(String url, int getIntentRequiredCode, Class activityClass, Bundle bundle, TransitionType transitionType) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNavigationTime < NAVIGATION_DEBOUNCE_MS) {
            lastNavigationTime = currentTime;
        } else {
            lastNavigationTime = currentTime;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri, BApplication.getAppContext(), activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            AppUtils.getCurrentActivity().startActivityForResult(intent, getIntentRequiredCode);
            // The current activity is fetched again here to apply the transition.
            ActivityTransitions.applyTransition(AppUtils.getCurrentActivity(), transitionType);
        }
    }

    public static void openUrlForResultWithTransition(String url, int getIntentRequiredCode, Class activityClass, TransitionType transitionType) {
        openUrlForResult(url, getIntentRequiredCode, activityClass, null, transitionType);
    }

    /**
     * Applies a transition to the current activity without starting anything and without touching
     * the debounce timestamp.
     */
    public static void applyTransition(TransitionType transitionType) {
        final Activity activity = AppUtils.getCurrentActivity();
        ActivityTransitions.applyTransition(activity, transitionType);
    }

    /**
     * Returns null for every URL, so every caller that relies on it falls back to an implicit
     * intent.
     */
    public static Class resolveActivityClass(String url) {
        return null;
    }

}
