package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. Each has-method reports presence separately
 * from the getter's default value.
 */
public abstract interface BibiProtoApplication$SyncDataPacket$DataEntryOrBuilder
    extends MessageOrBuilder
{
    public abstract boolean hasClassified();
    
    public abstract BibiProtoApplication$MessageClassified getClassified();
    
    public abstract boolean hasType();
    
    public abstract int getType();
    
    public abstract boolean hasBody();
    
    public abstract ByteString getBody();
}
