/*
 * Callback that takes no arguments and returns nothing, run through invoke.
 */
package com.talvetra.imjson.client;

/**
 * 一个没有参数也没有返回的回调接口
 */
public interface SimpleCallback {
	void invoke();
}
