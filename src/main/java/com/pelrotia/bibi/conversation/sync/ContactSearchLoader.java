/*
 * Searches the user's friends for a keyword and ranks the matches. runCacheLoad loads all friends
 * into allUsers and sends a null result. onLoad then filters allUsers against the upper-cased
 * keyword from setKeyword, scores each match by edit distance to the upper-cased display name, and
 * sends the list sorted by RangeItemComparator. runCacheLoad and setKeyword must both run before
 * onLoad, since onLoad reads allUsers and keyword.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.User;
import com.i.api.a.relation.SearchUserProfileRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.model.RangeItem;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.database.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactSearchLoader extends AsyncLoader<List<RangeItem>>{
    public ContactSearchLoader(LoadCallback callback, Context context) {
        super(callback);
        this.context = context;
    }

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        allUsers = DataStore.getInstance().loadFriends();
        sendResultMessage((List<RangeItem>) null, MSG_LOAD_NEW);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        List<User> usres = new ArrayList<>();
        // Each user is added at most once, because the first matching test wins. The pinyin fields
        // are compared as stored, and only the display name is upper-cased. A full-pinyin match
        // counts only when the keyword is longer than two characters.
        for(User user: allUsers){
            if(user.getPinyinFirst().indexOf(keyword) >= 0){
                usres.add(user);
                continue;
            }
            if(user.getPinyinFull().indexOf(keyword) >= 0 && keyword.length() > 2){
                usres.add(user);
                continue;
            }
            if(user.getDisplayName().toUpperCase().indexOf(keyword) >= 0){
                usres.add(user);
                continue;
            }
        }

        List<RangeItem> rangeItems = new ArrayList<>();
        List<char[]> charList = new ArrayList<>();
        charList.add(keyword.toCharArray());
        for(User user2: usres){
            DebugLog.debug(JsonUtils.getInstance().toJson(user2));
            RangeItem rangeItem = new RangeItem(user2);
            // Example: keyword "LI" against the name "LIN" scores 1.
            int difference = editDistance(keyword,user2.getDisplayName().toUpperCase());
            rangeItem.setSmValue(difference);
            rangeItems.add(rangeItem);
        }
        Collections.sort(rangeItems,new RangeItem.RangeItemComparator());
        sendResultMessage(rangeItems,MSG_LOAD_NEW);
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

    SearchUserProfileRequest searchRequest;
    Context context;
    List<User> allUsers;

    public void setKeyword(String keyword) {
        // Upper-cased once here so onLoad compares in the same case it applies to display names.
        this.keyword = keyword.toUpperCase();
    }

    String keyword;


    /**
     * Levenshtein distance computed with a full table of len1+1 rows by len2+1 columns. Cell i,j
     * holds the fewest single-character inserts, deletes or replacements that turn the first i
     * characters of str1 into the first j of str2. An empty string scores the other string's
     * length. Example: "AB" to "ACB" is 1, a single insert.
     */
    public int editDistance(String str1, String str2) {
        int difference = 0;
        int len1 = str1.length();
        int len2 = str2.length();
        if (len1 == 0) {
            return len2;
        }
        if (len2 == 0) {
            return len1;
        }
        // 创建一个len1+1, len2+1的矩阵
        int[][] matrix = new int[len1 + 1][len2 + 1];
        for (int i = 0; i <= len1; i++) {
            matrix[i][0] = i;
        }
        for (int i = 0; i <= len2; i++) {
            matrix[0][i] = i;
        }
        // 计算          ---->      差分
        for (int i = 1; i <= len1; i++) {
            char ch1 = str1.charAt(i - 1);
            for (int j = 1; j <= len2; j++) {
                // 如果str1.charAt(i-1) == str2.charAt(j-1), 无需加+1
                // 如果不一样, 表示需要+1
                int temp = ch1 == str2.charAt(j - 1) ? 0 : 1;
                matrix[i][j] = min3(
                        matrix[i - 1][j] + 1,    // 表插入
                        matrix[i][j - 1] + 1,    // 表删除
                        matrix[i - 1][j - 1] + temp // 表替换
                );
            }
        }
        difference = matrix[len1][len2];
        return difference;// 返回差分距离
    }

    private int min3(int a, int b, int c) {
        int min = a < b ? a : b;
        min = min < c ? min : c;
        return min;
    }
}
