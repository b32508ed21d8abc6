package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read methods shared by the message and its builder, so either can be read without building. The
 * has-methods report presence for the optional fields, while actions is only counted.
 */
public interface BibiProtoApplication$NoticeMessageOrBuilder extends MessageOrBuilder {
    boolean hasHeader();

    BibiProtoApplication$MessageHeader getHeader();

    BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder();

    boolean hasReferenceMsgId();

    String getReferenceMsgId();

    ByteString getReferenceMsgIdBytes();

    boolean hasReferenceTime();

    long getReferenceTime();

    List<BibiProtoApplication$NoticeMessage$Action> getActionsList();

    BibiProtoApplication$NoticeMessage$Action getActions(int index);

    int getActionsCount();

    List<? extends BibiProtoApplication$NoticeMessage$ActionOrBuilder> getActionsOrBuilderList();

    BibiProtoApplication$NoticeMessage$ActionOrBuilder getActionsOrBuilder(int index);

    boolean hasActionType();

    BibiProtoApplication$NoticeMessage$ActionType getActionType();

    boolean hasCondition();

    BibiProtoApplication$NoticeMessage$Condition getCondition();

    BibiProtoApplication$NoticeMessage$ConditionOrBuilder getConditionOrBuilder();

}
