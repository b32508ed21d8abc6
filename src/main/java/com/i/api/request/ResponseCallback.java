/*
 * Receives a request's outcome: parsed data on success, otherwise the exception.
 */
package com.i.api.request;

/**
 * 请求接口返回数据
 * 
 */
public interface ResponseCallback<T> {

	public void onCompleted( T data);

	public void onFail(Exception e);

}
