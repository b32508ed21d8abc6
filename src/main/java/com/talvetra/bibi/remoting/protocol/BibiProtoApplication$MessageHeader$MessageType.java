package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors$EnumDescriptor;
import com.google.protobuf.Descriptors$EnumValueDescriptor;
import com.google.protobuf.Internal$EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * <pre>
 * 消息类型
 * </pre>
 *
 * Protobuf enum {@code protoc.MessageHeader.MessageType}
 */
public enum BibiProtoApplication$MessageHeader$MessageType
        implements ProtocolMessageEnum {
    /**
     * <pre>
     * 文字内容不被加密
     * </pre>
     *
     * <code>Text = 0;</code>
     */
    Text(0, 0),
    /**
     * <pre>
     * 语音文件名 语音文件大小 语音时间
     * 语音文件内容以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Audio = 1;</code>
     */
    Audio(1, 1),
    /**
     * <pre>
     * 视频文件名 视频文件大小 视频第一帧内容
     * 视频文件内容以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Video = 2;</code>
     */
    Video(2, 2),
    /**
     * <pre>
     * 图片文件名 图片文件大小 图片文件内容
     * 以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Pic = 3;</code>
     */
    Pic(3, 3),
    /**
     * <pre>
     * 表情原文
     * </pre>
     *
     * <code>Emotion = 4;</code>
     */
    Emotion(4, 4),
    /**
     * <pre>
     *系统消息
     * </pre>
     *
     * <code>Notice = 5;</code>
     */
    Notice(5, 5),
    /**
     * <code>Unknown_MessageType = 200;</code>
     */
    Unknown_MessageType(6, 200),
    ;

    /**
     * <pre>
     * 文字内容不被加密
     * </pre>
     *
     * <code>Text = 0;</code>
     */
    public static final int Text_VALUE = 0;
    /**
     * <pre>
     * 语音文件名 语音文件大小 语音时间
     * 语音文件内容以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Audio = 1;</code>
     */
    public static final int Audio_VALUE = 1;
    /**
     * <pre>
     * 视频文件名 视频文件大小 视频第一帧内容
     * 视频文件内容以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Video = 2;</code>
     */
    public static final int Video_VALUE = 2;
    /**
     * <pre>
     * 图片文件名 图片文件大小 图片文件内容
     * 以数据帧的形式在网络编包里
     * 需要加密
     * </pre>
     *
     * <code>Pic = 3;</code>
     */
    public static final int Pic_VALUE = 3;
    /**
     * <pre>
     * 表情原文
     * </pre>
     *
     * <code>Emotion = 4;</code>
     */
    public static final int Emotion_VALUE = 4;
    /**
     * <pre>
     *系统消息
     * </pre>
     *
     * <code>Notice = 5;</code>
     */
    public static final int Notice_VALUE = 5;
    /**
     * <code>Unknown_MessageType = 200;</code>
     */
    public static final int Unknown_MessageType_VALUE = 200;


    /**
     * This is the wire number. It equals the declaration index for Text through Notice (0 to 5),
     * but Unknown_MessageType sits at index 6 with number 200.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for numbers that are not listed, for example 6 or 199, so callers must check
     * for null.
     */
    public static BibiProtoApplication$MessageHeader$MessageType valueOf(int value) {
        switch (value) {
            case 0: return Text;
            case 1: return Audio;
            case 2: return Video;
            case 3: return Pic;
            case 4: return Emotion;
            case 5: return Notice;
            case 200: return Unknown_MessageType;
            default: return null;
        }
    }

    public static Internal$EnumLiteMap<BibiProtoApplication$MessageHeader$MessageType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Number-to-constant lookup used when this enum is read from the wire.
     */
    private static Internal$EnumLiteMap<BibiProtoApplication$MessageHeader$MessageType>
            internalValueMap =
            new BibiProtoApplication$MessageHeader$MessageType$1();

    public final Descriptors$EnumValueDescriptor
    getValueDescriptor() {
        // Looks up by declaration position, not by wire number. For Unknown_MessageType that is
        // position 6, not 200.
        return getDescriptor().getValues().get(index);
    }
    public final Descriptors$EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors$EnumDescriptor
    getDescriptor() {
        // This enum must stay the first enum nested in MessageHeader.
        return BibiProtoApplication$MessageHeader.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() copies the array on every call.
     */
    private static final BibiProtoApplication$MessageHeader$MessageType[] VALUES = values();

    public static BibiProtoApplication$MessageHeader$MessageType valueOf(
            Descriptors$EnumValueDescriptor desc) {
        // Only descriptors of this enum type are accepted. Their index then selects the constant
        // from VALUES.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private BibiProtoApplication$MessageHeader$MessageType(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
