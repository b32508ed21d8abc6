package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to the repeated classified field, shared by message and builder.
 */
public  interface BibiProtoApplication$NewMessageNotifyOrBuilder extends
        MessageOrBuilder {

    List<BibiProtoApplication$MessageClassified> getClassifiedList();
    int getClassifiedCount();
    BibiProtoApplication$MessageClassified getClassified(int index);
}
