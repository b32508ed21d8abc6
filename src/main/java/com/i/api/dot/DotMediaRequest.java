/*
 * Describes a POST to the dot media endpoint. The constructor sets the source, the chat target,
 * the media type and five option flags once, and getParams turns them all into form parameters.
 */
package com.i.api.dot;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

/**
 * 好友点点-图片或视频
 */
public class DotMediaRequest extends BaseRequest<BaseModel>{

	/**
	 * 图片
	 */
	public static final String PIC_TYPE = "pic";

	/**
	 * 视频
	 */
	public static final String VIDEO_TYPE = "video";

	/**
	 * Sent as its decimal string, so 3 becomes "3".
	 */
	private int source;

	/**
	 * 单聊: 用户Id;<br>群聊: 群Id
	 */
	private String chat;

	/**
	 * (pic|video)
	 */
	private String type;

	/**
	 * 画一画 省略画一画功能
	 */
	private boolean doodle;

	/**
	 * 加个字儿 省略加个字功能
	 */
	private boolean text;

	/**
	 * 加特效 省略加特效功能
	 */
	private boolean emotion;

	/**
	 * 加滤镜 省略加滤镜功能
	 */
	private boolean filter;

	/**
	 * 保存到本地 保存到本地
	 */
	private boolean save;

	public DotMediaRequest(int source, String chat, String type, boolean doodle, boolean text, boolean emotion, boolean filter, boolean save) {
		this.source = source;
		this.chat = chat;
		this.type = type;
		this.doodle = doodle;
		this.text = text;
		this.emotion = emotion;
		this.filter = filter;
		this.save = save;
	}

	@Override
	public String getPath() {
		return "/api/eco/dot/media";
	}

	/**
	 * Each flag is inverted into text: true is sent as "0" and false as "1", so doodle=true gives
	 * doodle=0.
	 */
	@Override
	public RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("source", "" + source);
		params.put("chat", chat);
		params.put("type", type);
		params.put("doodle", doodle ? "0" : "1");
		params.put("text", text ? "0" : "1");
		params.put("emotion", emotion ? "0" : "1");
		params.put("filter", filter ? "0" : "1");
		params.put("save", save ? "0" : "1");
		return params;
	}

}
