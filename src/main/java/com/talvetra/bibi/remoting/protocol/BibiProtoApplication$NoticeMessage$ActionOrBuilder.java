package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

  /**
   * Read view shared by the message and its builder. text is required; url and locKey are
   * optional. Each field is available as a String or as raw UTF-8 bytes.
   */
  public interface BibiProtoApplication$NoticeMessage$ActionOrBuilder extends
      MessageOrBuilder {

    /**
     * required string text = 1;
     */
    boolean hasText();
    /**
     * required string text = 1;
     */
    String getText();
    /**
     * required string text = 1;
     */
    ByteString
        getTextBytes();

    /**
     * optional string url = 2;
     */
    boolean hasUrl();
    /**
     * optional string url = 2;
     */
    String getUrl();
    /**
     * optional string url = 2;
     */
    ByteString
        getUrlBytes();

    /**
     * optional string locKey = 3;
     */
    boolean hasLocKey();
    /**
     * optional string locKey = 3;
     */
    String getLocKey();
    /**
     * optional string locKey = 3;
     */
    ByteString
        getLocKeyBytes();
  }
