package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

  /**
   * Read-only view shared by the message and its builder, so code that only reads fields can
   * accept either one. The has- methods report presence; the getters return defaults when a field
   * is absent.
   */
  public interface BibiProtoApplication$PicMessageOrBuilder
      extends MessageOrBuilder {

    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    boolean hasHeader();
    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    BibiProtoApplication$MessageHeader getHeader();
    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder();

    /**
     * <pre>
     **消息来源
     * </pre>
     *
     * <code>optional .protoc.MaterialSource source = 2;</code>
     */
    boolean hasSource();
    /**
     * <pre>
     **消息来源
     * </pre>
     *
     * <code>optional .protoc.MaterialSource source = 2;</code>
     */
    BibiProtoApplication$MaterialSource getSource();

    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    boolean hasCoverUri();
    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    String getCoverUri();
    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    ByteString
        getCoverUriBytes();

    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    boolean hasPicUri();
    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    String getPicUri();
    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    ByteString
        getPicUriBytes();
  }
