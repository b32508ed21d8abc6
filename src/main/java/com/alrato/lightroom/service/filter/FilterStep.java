/*
 * Contract for one chain step: apply processes the document and passes control on through the
 * chain.
 */
package com.alrato.lightroom.service.filter;

import android.content.Context;

import com.alrato.lightroom.service.Document;

public interface FilterStep {
    //对当前的素材应用滤镜
    void apply(Document session, Context context, FilterChain next);
    //该步骤读取的输入图片路径
	String getPath(Document session);

}
