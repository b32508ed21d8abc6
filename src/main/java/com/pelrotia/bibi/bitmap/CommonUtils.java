/*
 * Collects unrelated static helpers: color interpolation, reading the device's phone contacts into
 * a map keyed by a per-user hash of each normalized number, turning that map into JSON, encrypting
 * data with a key built from the current session, reading the status bar height, tinting
 * drawables, building the user agent, and per-id refresh timestamps. getUserContacts and toJson
 * work as a pair, since the map from the first is the input of the second. The refresh helpers
 * share one account-settings key per id, so a timestamp written by either save method is seen by
 * both expiry checks.
 */
package com.pelrotia.bibi.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.app.api.request.UserSession;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class CommonUtils {


    /**
     * Interpolates each RGB channel linearly and drops alpha, returning an opaque color; ratio 0
     * gives color1's channels and 1 gives color2's. Example: red 0x00 and 0xFF with ratio 0.5 give
     * 0 + (int) 127.5 = 127, since the cast truncates.
     */
    public static int blendColor(int color1, int color2, float ratio) {
        int color1Red = (color1 & 0x00ff0000) >> 16;
        int color1Green = (color1 & 0x0000ff00) >> 8;
        int color1Blue = (color1 & 0x000000ff);

        int color2Red = (color2 & 0x00ff0000) >> 16;
        int color2Green = (color2 & 0x0000ff00) >> 8;
        int color2Blue = (color2 & 0x000000ff);
        int resultRed = color1Red + (int) ((color2Red - color1Red) * ratio);
        int resultGreen = color1Green + (int) ((color2Green - color1Green) * ratio);
        int resultBlue = color1Blue + (int) ((color2Blue - color1Blue) * ratio);
        DebugLog.debug("red:" + resultRed + "green" + resultGreen + "blue " + resultBlue + "prgress" + ratio);
        return Color.rgb(resultRed, resultGreen, resultBlue);
    }

    /**
     * Returns a map from md5Phone hash to contact, so two rows with the same normalized number
     * keep only the last one read; if the query yields no cursor, the map comes back empty.
     */
    public static ConcurrentHashMap<String, ContactUser> getUserContacts(Context context, String userId) {
        StringBuilder builder = null;
        ConcurrentHashMap<String, ContactUser> contactsMap = new ConcurrentHashMap<>();

        DebugLog.debug("getUserContacts->userId:" + userId);
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER
                            , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                            , ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    }, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        // Every non-digit, including a leading plus sign, is stripped, so the
                        // region from settings decides how each number is parsed. Example: "(555)
                        // 010-1234" with region US becomes "5550101234" and then "+15550101234".
                        String phoneNumber = cursor.getString(0).replaceAll("[^\\d]", "");
                        // Read again for every row; falls back to region "CN" when no login
                        // country is stored.
                        String countryCode = SettingsManager.getInstance().globalSettings.getString("KEY_LOGIN_COUNTRY_CODE", "CN");
                        Phonenumber.PhoneNumber phoneNumberParsed = PhoneNumberUtil.getInstance().parse(phoneNumber, countryCode);
                        ContactUser contact = new ContactUser();
                        String name = cursor.getString(1);
                        int contactId = cursor.getInt(2);
                        contact.setContactName(name);
                        contact.setContactId(String.valueOf(contactId));
                        builder = new StringBuilder();
                        builder.append("+")
                                .append(phoneNumberParsed.getCountryCode())
                                .append(phoneNumberParsed.getNationalNumber());

                        contact.setPhoneFullNumber(builder.toString());
                        //md5(userId+mobile)
                        contact.setPhoneNumberMd5(md5Phone(builder.toString(), userId));
                        contact.setCountyCode("+" + String.valueOf(phoneNumberParsed.getCountryCode()));
                        contact.setPhoneNumber(String.valueOf(phoneNumberParsed.getNationalNumber()));
                        contactsMap.put(contact.getPhoneNumberMd5(), contact);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return contactsMap;
    }

    public static String md5Phone(String phoneNumber, String userId) {
        StringBuilder builder = new StringBuilder();
        builder.append(userId)
                .append(phoneNumber);
        DebugLog.debug("encodePhoneNumber:" + builder.toString());
        // Hashes userId followed by the full number, so the same contact yields a different hash
        // for each user.
        return StringUtil.md5(builder.toString()).toLowerCase();
    }

    /**
     * Maps each full number to its contact name; a contact with a null name leaves no entry,
     * because JSONObject.put removes the key for a null value.
     */
    public static String toJson(ConcurrentHashMap<String, ContactUser> contacts) {
        JSONObject jsonObject = new JSONObject();
        ContactUser contact;
        for (Map.Entry<String, ContactUser> set : contacts.entrySet()) {
            contact = set.getValue();
            try {
                jsonObject.put(contact.getPhoneFullNumber(), contact.getContactName());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return jsonObject.toString();
    }
    /**
     * 加密数据
     * <p>
     * key = MD5(userid+token+mobile)
     */
    public static String encryptData(String data, Context context) {
        String userId = AccountManager.getUserId2(context);
        String token = UserSession.getInstance().getToken();
        String mobile = UserSession.getInstance().getMobile();
        // The key is the md5 of userId, token and mobile joined without separators. AesUtil uses
        // it whole as the AES key and its first 16 characters as the IV.
        String key = StringUtil.md5(userId + token + mobile);
        String encryptData = "";

        try {
            encryptData = AesUtil.encrypt(data, key);
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        return encryptData;
    }
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Looks up the status_bar_height dimension id of the internal resources through
            // reflection; any failure, such as the class being absent, leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        assert drawable != null;
        // mutate() gives this drawable its own state, so the color filter does not reach other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given one.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static String getUserAgent() {
        String userAgent = "";
        // Format: BiBi/<version name> Android/<version code> (device info)
        StringBuilder stringBuilder = new StringBuilder("");
        // Produces the device part, e.g. "(<model>; <release>; zh_CN; Gapps 1; <channel>;
        // Release)", with "InHouse" in place of "Release" when AppConfig.inHouse is set.
        stringBuilder.append("(")
                .append(Build.MODEL)
                .append("; ")
                .append(Build.VERSION.RELEASE)
                .append("; ")
                .append("zh_CN; Gapps 1; ")
                .append(DeviceInfo.channel)
                .append("; ")
                .append(AppConfig.inHouse ? "InHouse" : "Release")
                .append(")");

        // Version name and code are looked up for the fixed package name "com.pelrotia.bibi".
        userAgent = "BiBi/" + AppUtils.getVersionName(BApplication.getAppContext(), "com.pelrotia.bibi")
                + " Android" + "/" + AppUtils.getVersionCode(BApplication.getAppContext(), "com.pelrotia.bibi")
                + " " + stringBuilder.toString();
        return userAgent;
    }
    /**
     * 记录刷新时间，相对于某个用户
     */
    public static void saveRefreshTime(String Id) {
        // The id is appended to the key, so each id keeps its own timestamp.
        SettingsManager.getInstance().getAccountSettings().putLong("SAVE_SETTING_REFLESH_TIME" + Id, System.currentTimeMillis());
    }

    /**
     * 判断某个用户
     * 在一个小时内是否失效
     */
    public static boolean isRefreshExpired(String Id) {
        long saveTime = SettingsManager.getInstance().getAccountSettings().getLong("SAVE_SETTING_REFLESH_TIME" + Id, 0l);
        // A missing timestamp defaults to 0, so an id that was never saved counts as expired;
        // otherwise it expires once more than 3,600,000 ms (one hour) have passed.
        return System.currentTimeMillis() - saveTime > 1 * 60 * 60 * 1000;
    }
    public static void saveRefreshTime2(String Id) {
        // Writes the same key as saveRefreshTime, so both expiry checks read this timestamp.
        SettingsManager.getInstance().getAccountSettings().putLong("SAVE_SETTING_REFLESH_TIME" + Id, System.currentTimeMillis());
    }

    public static boolean isRefreshExpiredShort(String Id) {
        long saveTime = SettingsManager.getInstance().getAccountSettings().getLong("SAVE_SETTING_REFLESH_TIME" + Id, 0l);
        // Uses the same timestamp as isRefreshExpired but a 10,000 ms window: a stamp saved at
        // time T reports expired from T + 10,001 ms on.
        return System.currentTimeMillis() - saveTime > 10 * 1000;
    }
}
