/*
 * Event that carries an account string, plus a constant naming the account-update event.
 */
package com.pelrotia.bibi.base.c;

/**
 * 账户更新涉及的到的触发事件
 */
public class AccountUpdateEvent {

    public static final String ACCOUNT_UPDATE = "EVENT_UPDATE_ACCOUNT";

    public String account;

    public AccountUpdateEvent(String account) {
        this.account = account;
    }
}
