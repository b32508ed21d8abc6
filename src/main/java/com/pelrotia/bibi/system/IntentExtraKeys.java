/*
 * Holds the extra key names shared by the AppRouter URL builders and the screens that read those
 * parameters. Each value is the same text as its constant name, so a builder and its reader agree
 * as long as both use the constant. Some keys carry different value types depending on the builder
 * that sets them, so readers must parse accordingly. The constants are static and need no
 * instance.
 */
package com.pelrotia.bibi.system;

public class IntentExtraKeys {

    // video
    public static final String KEY_VIDEO_WIDTH = "KEY_VIDEO_WIDTH";
    public static final String KEY_VIDEO_HEIGHT = "KEY_VIDEO_HEIGHT";

    /**
     * Set by buildSingleVideoMeetingUrl, where the call id is always present but the account key
     * appears only for a non-empty account.
     */
    public static final String KEY_VIDEO_MEETING_STATE = "KEY_VIDEO_MEETING_STATE";
    public static final String KEY_VIDEO_JU_ACCOUNT = "KEY_VIDEO_JU_ACCOUNT";
    public static final String KEY_VIDEO_JU_CALL_ID = "KEY_VIDEO_JU_CALL_ID";

    // guild
    public static final String KEY_GUILD_TYPE = "KEY_GUILD_TYPE";

    // group
    public static final String KEY_GROUP = "KEY_GROUP";

    public static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    public static final String KEY_USER = "KEY_USER";
    public static final String KEY_RESET_VOICE = "KEY_RESET_VOICE";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";

    public static final String KEY_VIDEO_LENGTH = "KEY_VIDEO_LENGTH";

    public static final String KEY_IMAGE_PATH = "KEY_IMAGE_PATH";
    public static final String KEY_FROM_PIC_ALBUM = "KEY_FROM_PIC_ALBUM";
    public static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    public static final String KEY_ALBUM_TITLE = "KEY_ALBUM_TITLE";
    /**
     * Used by most builders for the chat peer id, and by buildUserProfileUrl for the profile owner
     * id.
     */
    public static final String KEY_REMOTE_ID = "KEY_REMOTE_ID";
    public static final String KEY_STICKER_TEXT = "KEY_STICKER_TEXT";
    /**
     * The camera, album and image-edit builders put this as a string, while buildChatSingleUrl
     * puts an int.
     */
    public static final String KEY_CHAT_TYPE = "KEY_CHAT_TYPE";
    /**
     * Holds the whole conversation as JSON, set by buildChatUrl and buildSingleVideoMeetingUrl.
     */
    public static final String KEY_CHAT_CONVERSATION = "KEY_CHAT_CONVERSATION";
    public static final String KEY_USER_EDIT_INIT = "KEY_USER_EDIT_INIT";
    /**
     * The three recommend-friend keys hold two booleans and a source string, set by both
     * recommend-friend builders.
     */
    public static final String KEY_RECOMMED_FRIEND_ISCLICK = "KEY_RECOMMED_FRIEND_ISCLICK";
    public static final String KEY_RECOMMED_FRIEND_TYPE = "KEY_RECOMMED_FRIEND_TYPE";
    public static final String KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT = "KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT";
    public static final String KEY_WEB_URL = "KEY_WEB_URL";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";
    public static final String KEY_MEDIA_SELECTFRIENDS_TYPE = "KEY_MEDIA_SELECTFRIENDS_TYPE";
    public static final String KEY_MEDIA_SELECTFRIENDS_FILEPATH = "KEY_MEDIA_SELECTFRIENDS_FILEPATH";
    public static final String KEY_MEDIA_SELECTFRIENDS_SINGLE = "KEY_MEDIA_SELECTFRIENDS_SINGLE";
    public static final String KEY_MEDIA_SELECTFRIENDS_DURATION = "KEY_MEDIA_SELECTFRIENDS_DURATION";
    public static final String KEY_MEDIA_SELECTFRIENDS_FROM = "KEY_MEDIA_SELECTFRIENDS_FROM";


    /**
     * Set from the constructor argument; the static keys above do not depend on it.
     */
    final AppRouter router;

    public IntentExtraKeys(AppRouter appRouter) {
        this.router = appRouter;
    }


}
