/*
 * Runs one HTTP call for a subclass that supplies the path, the parameters and the method, and
 * turns the JSON envelope into the type T named by the subclass's generic argument. The execute
 * overloads queue the call on OkHttp. handleResult takes either a failure or the response text,
 * checks the envelope's error code, and ends in onCompleted or onFail. Execute calls with a
 * Fragment or Context deliver through a Handler on the calling thread, while execute(callback)
 * invokes the callback directly. buildRequest followed by parseResponse is the blocking path. A
 * request object keeps only its latest call, callback and handler, so it serves one call at a
 * time.
 */
package com.i.api.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.app.api.ApiConfig;
import com.app.api.HttpClientManager;
import com.i.api.exception.BibiHttpException;
import com.i.api.exception.CaptchaException;
import com.i.api.exception.TokenException;
import com.i.api.model.base.BaseModel;
import com.app.api.request.UserSession;
import com.i.core.model.BaseType;
import com.i.core.reference.ContextReference;
import com.i.core.reference.FragmentReference;
import com.i.core.reference.SupportFragmentReference;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 异步请求
 * 
 */
public abstract class BaseRequest<T> {
	private static final int FLAG_NONE = 0;
	private static final int FLAG_SET = 1;
	/**
	 * Last call built by an execute path; cancel acts on it, and it stays null until a request has
	 * been started.
	 */
	private Call httpCall;
	protected ResponseCallback<T> callback;
	protected Handler handler;

	ContextReference contextHolder;
	/**
	 * True when results go through handler messages, false when execute(callback) wants them
	 * invoked directly; each execute path sets it.
	 */
	boolean mainThread = true;
	private final Callback okhttpCallback = new RequestCallback(this);

	/**
	 * Get http method
	 * 
	 * @return HttpMethod
	 */
	public HttpMethod getHttpMethod() {
		return HttpMethod.POST;
	}

	public abstract String getPath();

	public abstract RequestParams getParams();

	public File getFile() {
		return null;
	}

	/**
	 * Get file name.The Key you set in POST form. 获取接口中文件名的key
	 * 
	 * @return String
	 */
	public String getFileName() {
		return null;
	}

	/**
	 * Whether the request should attach session
	 * 
	 * @return boolean
	 */
	public boolean shouldAttachSession() {
		return true;
	}

	/**
	 * Whether the request should retry
	 * 
	 * @return boolean
	 */
	public boolean shouldRetry() {
		return true;
	}

	private void init() {

	}

	/**
	 * Blocking variant that picks GET, UPLOAD or POST the same way dispatch does. It returns the
	 * raw Response, or null when execution threw, and does no parsing; pass the Response to
	 * parseResponse.
	 */
	public Response buildRequest() {
		return getHttpMethod() == HttpMethod.GET ? executeGet(true)
				: getHttpMethod() == HttpMethod.UPLOAD ? executeUpload(true)
						: executePost(true);
	}

	/**
	 * Both header values are read on every call, so a changed session token or host is used by the
	 * next request.
	 */
	private Response executeGet(boolean sync) {
		Request request = new Request.Builder()
				.header(USER_AGENT_HEADER, getUserAgent())
				.header(COOKIE_HEADER, getSessionCookie())
				.url(buildUrl()).build();
		 httpCall = HttpClientManager.getInstance().client
			.newCall(request);
		return runCall(sync);
	}

	/**
	 * POST puts the parameters in a form body and leaves the URL without a query string (see
	 * buildUrl).
	 */
	private Response executePost(boolean sync) {

		RequestBody body = new FormBodyBuilder().addParams(buildPostParams())
				.build();
		Request request = new Request.Builder()
				.header(USER_AGENT_HEADER, getUserAgent())
				.header(COOKIE_HEADER, getSessionCookie())
				.post(body)
				.url(buildUrl()).build();
		httpCall = HttpClientManager.getInstance().client
			.newCall(request);
		return runCall(sync);
	}

	/**
	 * Upload sends the parameters twice: once as the URL query from buildUrl and once as form
	 * fields beside the file part. The file comes from getUploadFile, not getFile.
	 */
	private Response executeUpload(boolean sync) {
		RequestBody body = buildMultipartBody(getPath(),
				getUploadFile(), getFileName(), buildPostParams());
		Request request = new Request.Builder()
				.header(USER_AGENT_HEADER, getUserAgent())
				.header(COOKIE_HEADER, getSessionCookie())
				.post(body)
				.url(buildUrl()).build();
		httpCall = HttpClientManager.getInstance().client
			.newCall(request);
		return runCall(sync);
	}

	/**
	 * With sync the call blocks, a thrown exception is reported through notifyFailure, and null is
	 * returned. Otherwise the call is queued with okhttpCallback and null is returned at once.
	 */
	private Response runCall(boolean sync) {
		Response response = null;
		if (sync)
			try {
			response = httpCall.execute();
			} catch (Exception e) {
				e.printStackTrace();
				// The blocking path never creates handler or sets mainThread to false. Unless an
				// earlier execute did so, this report reaches no callback and only the printed
				// trace remains.
				notifyFailure(e);
			}
		else {
			httpCall.enqueue(okhttpCallback);
		}
		return response;
	}

	/**
	 * Get file for uploading.
	 * 
	 * @return File
	 */
	public File getUploadFile() {
		return null;
	}

	/**
	 * Blocking counterpart of handleResult that fills an ApiResult instead of calling back. A
	 * non-2xx response has its body closed and gets an Exception with no message.
	 */
	public ApiResult<T> parseResponse(Response response) {
		ApiResult<T> result = new ApiResult<T>();
		if (response.isSuccessful()) {
			BaseModel resp = null;
			try {
				resp = JsonUtils.getInstance().fromJson(response
						.body().string(),
						BaseModel.class);
			} catch (Exception e) {
				e.printStackTrace();
				result.setError(e);
				return result;
			}
			if (resp == null) {
				result.setError(new Exception("no data get"));
				return result;
			}
			// Codes above 0 other than 200 set an error, with 403 becoming a TokenException.
			// Parsing continues, so a later missing-data error replaces this one, and any data
			// present is still stored.
			if (resp.errorCode > 0 && resp.errorCode != 200) {
				if (resp.errorCode == 403) {
					result.setError(new TokenException(resp.errorMsg));
				} else {
					result.setError(new Exception(resp.errorMsg));
				}
			}
			if (resp.getData() == null
					|| resp.getData() instanceof JsonNull) {
				result.setError(new Exception("no data get"));
			}
			// There is no BaseModel shortcut here, unlike handleResult: the data field itself is
			// parsed into the result type.
			Type type = getResultType();
			Object data = JsonUtils.getInstance().fromJson(resp.getData(), type);
			if (data != null) {
				@SuppressWarnings("unchecked")
				T t = (T) data;
				result.setData(t);
			}
		} else {
			try {
				response.body().close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			result.setError(new Exception());
		}

		return result;

	}

	private static final String COOKIE_HEADER = "Cookie";
	private static final String USER_AGENT_HEADER = "User-Agent";

	/**
	 * For response text, codes 200 and 1201, and any code of 0 or below, pass. 403 maps to
	 * TokenException, 407 to CaptchaException, and any other positive code to BibiHttpException;
	 * for example, code 500 calls onFail with a BibiHttpException carrying errorMsg.
	 */
	void handleResult(Exception e, String result) {
		DebugLog.debug(result);
		if (e != null) {
			DebugLog.logException(e);
			notifyFailure(e);

		} else {
			try {
				BaseModel resp = JsonUtils.getInstance().fromJson(result,
						BaseModel.class);

				if (resp.errorCode > 0) {
					if (resp.errorCode != 200
							&& resp.errorCode != 1201) {
						if (resp.errorCode == 403) {
							notifyFailure(new TokenException(
									resp.errorMsg));
						} else if (resp.errorCode == 407) {
							notifyFailure(new CaptchaException(
									resp.errorMsg));

						} else {
							notifyFailure(new BibiHttpException(
									resp.errorMsg));
						}
						return;
					}
				}
				// A passing code still fails when the data field is absent or JSON null.
				if (resp.getData() == null
						|| resp.getData() instanceof JsonNull) {
					notifyFailure(new BibiHttpException("no data get"));
					return;
				}

				Type type = getResultType();
				// When T is BaseModel the whole envelope is delivered, so requests such as
				// DotMediaRequest receive errorCode and errorMsg along with data.
				if (type == BaseModel.class) {
					notifySuccess((T) resp);

				} else {
					Object data = JsonUtils.getInstance().fromJson(
							resp.getData(), type);
					// If the data parses to null, neither callback is called.
					if (data != null) {
						@SuppressWarnings("unchecked")
						T t = (T) data;
						notifySuccess(t);
					}
				}
			} catch (Exception e2) {
				// A NullPointerException, such as one from a null envelope, is rethrown rather
				// than reported.
				if (e2 instanceof NullPointerException) {
					throw e2;
				}
				if (e2 instanceof JsonParseException
						|| e2 instanceof IllegalArgumentException) {
					// Goes through notifyFailure, so it is posted to handler when mainThread is
					// true.
					notifyFailure(e2);
				}
			}
		}
	}

	/**
	 * With mainThread false the callback runs on the current thread. Otherwise a message with
	 * what=0 goes to handler, and nothing is sent when dispatch created no handler.
	 */
	private void notifyFailure(Exception e) {
		if (!mainThread) {
			if (okhttpCallback != null) {
				callback.onFail(e);
			}
		} else if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = 0;
			msg.obj = e;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Same routing with what=1, but the handler branch has no null check, so success delivery
	 * needs dispatch to have created handler.
	 */
	private void notifySuccess(T data) {
		if (!mainThread) {
			if (okhttpCallback != null) {
				DebugLog.debug("call back not in mainThread");
				callback.onCompleted(data);
			}
		} else {
			Message msg = handler.obtainMessage();
			msg.what = 1;
			msg.obj = data;
			handler.sendMessage(msg);
		}
	}

	private void onAttach(Context context) {

	}

	/**
	 * Get result type
	 */
	protected Type getResultType() {
		// Climbs the generic superclass chain to the first parameterized type and returns its
		// first argument; for RecommendUsersRequest, BaseRequest<RecommendUserModel> yields
		// RecommendUserModel. If no class in the chain has a type argument, the climb ends at
		// Object and the cast throws ClassCastException.
		Type t = getClass().getGenericSuperclass();
		while (t instanceof Class && !t.equals(Object.class)) {
			t = ((Class<?>) t).getGenericSuperclass();
		}
		ParameterizedType clsType = (ParameterizedType) t;
		return clsType.getActualTypeArguments()[0];
	}

	/**
	 * Each Fragment or Context overload stores a reference to its owner and then dispatches with
	 * delivery through the handler.
	 */
	public void execute(Fragment fragment, ResponseCallback<T> callback) {
		contextHolder = new SupportFragmentReference(fragment);
		dispatch(callback);
	}

	public void execute(Context context, ResponseCallback<T> callback) {
		contextHolder = ContextReference.forContext(context);
		dispatch(callback);
	}

	public void execute(android.app.Fragment fragment, ResponseCallback<T> callback) {
		contextHolder = new FragmentReference(fragment);
		dispatch(callback);
	}

	/**
	 * ResultHandler uses Handler's no-argument constructor, so it binds to the calling thread's
	 * Looper, and dispatch must run on a thread that has one. Each call creates a new handler that
	 * replaces the previous one.
	 */
	private void dispatch(ResponseCallback<T> callback) {
		mainThread = true;
		this.callback = callback;
		if (contextHolder != null) {
			handler = new ResultHandler(this,
					this);
		}

		if (getHttpMethod() == HttpMethod.GET) {
			executeGet(false);
		} else if (getHttpMethod() == HttpMethod.UPLOAD) {
			executeUpload(false);
		} else {
			executePost(false);
		}
	}

	/**
	 * Sets mainThread to false and creates no handler, so onCompleted and onFail run on whichever
	 * thread delivers the result, not necessarily the caller's.
	 */
	public void execute(ResponseCallback<T> callback) {
		mainThread = false;
		this.callback = callback;
		if (getHttpMethod() == HttpMethod.GET) {
			executeGet(false);
		} else if (getHttpMethod() == HttpMethod.UPLOAD) {
			executeUpload(false);
		} else {
			executePost(false);
		}
	}

	/**
	 * httpCall is set only by an execute path, so calling cancel before any request has started
	 * throws NullPointerException.
	 */
	public void cancel() {
		if (!httpCall.isCanceled())
			httpCall.cancel();
	}

	/**
	 * The session host is used only when it is non-empty and starts with "http"; a host without
	 * that prefix falls back to ApiConfig.url.
	 */
	private String getBaseUrl() {
		if (!TextUtils.isEmpty(UserSession.getInstance().getHost()) && UserSession.getInstance().getHost().startsWith("http")) {
			return UserSession.getInstance().getHost();
		} else {
			return ApiConfig.url;
		}
	}

	/**
	 * getParams is called again here and in buildPostParams, so a subclass must return the same
	 * parameters on every call. GET and UPLOAD append "?" plus the query string to base plus path,
	 * while POST URLs carry no query.
	 */
	private String buildUrl() {
		RequestParams params = getParams();
		String url = getBaseUrl() + getPath();
		if (params == null) {
			params = new RequestParams();
		}
		if (getHttpMethod() == HttpMethod.GET
				|| getHttpMethod() == HttpMethod.UPLOAD) {
			url = url + "?" + params.toQueryString();
		}
		DebugLog.debug("url" + url);
		return url;
	}

	/**
	 * A null getParams result becomes an empty map, which yields an empty form body.
	 */
	private HashMap<String, String> buildPostParams() {
		RequestParams params = getParams();
		if (params == null) {
			params = new RequestParams();
		}
		DebugLog.debug("post" + params.toString());
		HashMap<String, String> claims = params != null ? params.getParamsMap() : null;
		return claims;
	}

	public String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	public String toJsonString(BaseType object) {
		return object == null ? "" : object.toJson();
	}

	public String toJsonString(List list) {
		return list == null ? "" : JsonUtils.getInstance().toJson(list);
	}

	/**
	 * The User-Agent header carries UserSession.getMobile() rather than a browser-style string.
	 */
	public static final String getUserAgent() {
		String useragent = UserSession.getInstance().getMobile();
		DebugLog.debug("userAgent" + useragent);
		return useragent;
	}

	/**
	 * Each parameter becomes a form field through toString, so a null key or value throws
	 * NullPointerException. The file part uses fileName as both the field name and the file name,
	 * and its MIME type is derived from that name.
	 */
	private RequestBody buildMultipartBody(String path, File file,
			String fileName, HashMap contentParams) {

		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		Set<Map.Entry<?, ?>> set = contentParams.entrySet();
		for (Map.Entry<?, ?> entry : set) {
			String key = entry.getKey().toString();
			String value = entry.getValue().toString();
			builder.addFormDataPart(key, value);
		}
		RequestBody fileBody = RequestBody.create(MediaType
				.parse(getMimeType(fileName)), file);
		builder.addPart(Headers.of("Content-Disposition",
				"form-data; name=\"" + fileName + "\"; filename=\"" + fileName
						+ "\""), fileBody);
		return builder.build();
	}

	/**
	 * Produces "SESSIONID=" followed by the current token, or an empty Cookie value when
	 * shouldAttachSession is false.
	 */
	private String getSessionCookie() {
		return shouldAttachSession() ? "SESSIONID="
				+ UserSession.getInstance().getToken() : "";
	}

	/**
	 * Looks the type up from the file name through the JDK file name map, falling back to
	 * application/octet-stream when it is unknown.
	 */
	private String getMimeType(String filename) {
		String mimeType = URLConnection.getFileNameMap().getContentTypeFor(
				filename);
		if (mimeType == null) {
			mimeType = "application/octet-stream";
		}
		return mimeType;
	}
}
