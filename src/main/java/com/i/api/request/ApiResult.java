package com.i.api.request;

import com.i.core.model.BaseType;

/**
 * Filled by parseResponse; error and data may both be set, so read error first.
 */
public class ApiResult<T> extends BaseType {

	Exception error;
	T data;
	/**
	 * @return the error
	 */
	public Exception getError() {
		return error;
	}

	/**
	 * @param e
	 *            the error to set
	 */
	public void setError(Exception e) {
		this.error = e;
	}

	/**
	 * @return the data
	 */
	public T getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(T data) {
		this.data = data;
	}

}
