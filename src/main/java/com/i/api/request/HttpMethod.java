package com.i.api.request;

/**
 * Description: Http method
 */

public enum HttpMethod {
	/**
	 * UPLOAD sends params both as multipart parts and in the query string.
	 */
	POST, GET, UPLOAD
}
