package com.talvetra.imjson.client.packet;

/**
 * 数据包编码接口
 */
public interface Encodable {

    /**
     * 获取编码后的内容
     *
     * @return 返回数据内容
     */
    byte[] getBytes();
}
