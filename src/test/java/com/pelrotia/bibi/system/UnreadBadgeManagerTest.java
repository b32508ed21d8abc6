/*
 * Checks the unread total that UnreadBadgeManager reports from messages and friend requests saved
 * in the DataStore for the signed-in user u1. It checks the total before and after one chat's
 * messages get a new status.
 */
package com.pelrotia.bibi.system;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.database.DataStore;
import com.talvetra.model.Message;
import com.talvetra.model.NewsAddFriends;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The total the badges show: unread messages from friends plus friend requests, down again once
 * a chat is read.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeManagerTest {

    @Before
    public void setUp() {
        AuthorUser user = new AuthorUser();
        user.setId("u1");
        user.setSessionId("s1");
        AccountManager.getInstance().updateUser(user, RuntimeEnvironment.getApplication());
        // Runs after updateUser, so the store is set up once the signed-in user exists.
        DataStore.getInstance().reinitialize();
    }

    /**
     * Builds an incoming one-to-one message whose sender and remote are the same id; only the id,
     * relation and content type vary between calls.
     */
    private static Message received(String id, String from, String relation, int contentType) {
        Message message = new Message();
        message.setMsgId(id);
        message.setRemoteId(from);
        message.setFromId(from);
        message.setChatType(0);
        message.setType(2);
        message.setStatus(6);
        message.setContentType(contentType);
        message.setRelationShip(relation);
        message.setTime(new Date());
        return message;
    }

    @Test
    public void totalCountsFriendMessagesAndRequestsUntilTheChatIsRead() {
        DataStore store = DataStore.getInstance();
        store.saveMessage(received("m1", "u2", "both", 1));
        store.saveMessage(received("m2", "u2", "both", 1));
        store.saveMessage(received("m3", "u3", "fans", 1));
        store.saveMessage(received("m4", "u2", "both", 5));
        store.saveNewsAddFriend(new Gson().fromJson("{\"from\":\"u4\"}", NewsAddFriends.class));

        // Expects 3, that is m1 and m2 from friend u2 plus the one request; m3 (relation fans) and
        // m4 (content type 5) add nothing.
        assertEquals(3, UnreadBadgeManager.getInstance().getUnreadTotal());

        // Setting u2's messages to status 8 takes them out of the count and leaves only the
        // request: 3 − 2 = 1.
        store.updateMessageStatusByRemote(8, "u2", 0);
        assertEquals(1, UnreadBadgeManager.getInstance().getUnreadTotal());
    }
}
