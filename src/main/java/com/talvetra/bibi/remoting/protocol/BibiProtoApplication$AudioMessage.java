package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Audio message with a header, a length in seconds and an audio URI. isInitialized fails unless
 * all three are present and the header is itself initialized.
 */
public final class BibiProtoApplication$AudioMessage extends GeneratedMessage
        implements BibiProtoApplication$AudioMessageOrBuilder
{
    private BibiProtoApplication$AudioMessage(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private BibiProtoApplication$AudioMessage(boolean noInit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BibiProtoApplication$AudioMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public BibiProtoApplication$AudioMessage getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    /**
     * Parses one message. If parsing throws, the exception carries the partly read message.
     * Unknown fields are kept on success and on failure.
     */
    private BibiProtoApplication$AudioMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try
        {
            boolean done = false;
            // Read tagged fields until the end of input or an unparseable unknown field.
            do
            {
                // A tag is (field number << 3) | wire type. 10 is field 1, length-delimited; 16 is
                // field 2, varint; 26 is field 3, length-delimited. Tag 0 means end of input.
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        done = true;
                        break;
                    case 10:
                    {
                        BibiProtoApplication$MessageHeader$Builder localBuilder = null;
                        // If the header appears more than once, the later copy is merged into the
                        // earlier one instead of replacing it.
                        if ((this.bitField0_ & 0x1) == 1) {
                            localBuilder = this.header_.toBuilder();
                        }
                        this.header_ = input.readMessage(BibiProtoApplication$MessageHeader.PARSER, extensionRegistry);
                        if (localBuilder != null)
                        {
                            localBuilder.mergeFrom(this.header_);
                            this.header_ = localBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x1;
                        break;
                    }
                    case 16:
                        this.bitField0_ |= 0x2;
                        this.recordSeconds_ = input.readInt32();
                        break;
                    case 26:
                    {
                        // Kept as raw bytes; UTF-8 decoding waits until getAudioUri is called.
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x4;
                        this.audioUri_ = bs;
                        break;
                    }
                    default:
                        // Unrecognised tags go into unknownFields. A false return ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                            done = true;
                        }
                        break;
                }
            } while (!done);
        }
        catch (InvalidProtocolBufferException e)
        {
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
            // Other I/O errors are rewrapped so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Runs on both paths, so a partial message still gets its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return BibiProtoApplication.internal_static_protoc_AudioMessage_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return BibiProtoApplication.internal_static_protoc_AudioMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$AudioMessage.class, BibiProtoApplication$AudioMessage$Builder.class);
    }

    public Parser<BibiProtoApplication$AudioMessage> getParserForType()
    {
        return PARSER;
    }

    public boolean hasHeader()
    {
        return (this.bitField0_ & 0x1) == 1;
    }

    public BibiProtoApplication$MessageHeader getHeader()
    {
        return this.header_;
    }

    public BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder()
    {
        return this.header_;
    }

    public boolean hasRecordSeconds()
    {
        return (this.bitField0_ & 0x2) == 2;
    }

    public int getRecordSeconds()
    {
        return this.recordSeconds_;
    }

    public boolean hasAudioUri()
    {
        return (this.bitField0_ & 0x4) == 4;
    }

    /**
     * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes stay as they
     * are and are decoded again on each call.
     */
    public String getAudioUri()
    {
        Object ref = this.audioUri_;
        if ((ref instanceof String)) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.audioUri_ = s;
        }
        return s;
    }

    /**
     * Caches the encoded bytes in place of the String, so writeTo and getSerializedSize reuse the
     * same bytes.
     */
    public ByteString getAudioUriBytes()
    {
        Object ref = this.audioUri_;
        if ((ref instanceof String))
        {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.audioUri_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Default values for absent fields. Has-bits stay clear, so writeTo never writes these
     * defaults.
     */
    private void initFields()
    {
        this.header_ = BibiProtoApplication$MessageHeader.getDefaultInstance();
        this.recordSeconds_ = 0;
        this.audioUri_ = "";
    }

    /**
     * memoizedIsInitialized is -1 when not yet checked, 0 for false and 1 for true. After the
     * first call, the cached answer is returned.
     */
    public final boolean isInitialized()
    {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!hasHeader())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasRecordSeconds())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasAudioUri())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getHeader().isInitialized())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fills the size caches before writing, so length prefixes are not recomputed during the
        // write.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeMessage(1, this.header_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeInt32(2, this.recordSeconds_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            output.writeBytes(3, getAudioUriBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSerializedSize is -1 until the first computation. Example: recordSeconds = 30 costs
     * 1 tag byte plus 1 varint byte, so 2 bytes. A negative value costs 1 + 10 = 11 bytes.
     */
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.recordSeconds_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getAudioUriBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    protected Object writeReplace()
    {
        return super.writeReplace();
    }

    public static BibiProtoApplication$AudioMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo.
     */
    public static BibiProtoApplication$AudioMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BibiProtoApplication$AudioMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$AudioMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$AudioMessage$Builder newBuilder()
    {
        return BibiProtoApplication$AudioMessage$Builder.create();
    }

    public BibiProtoApplication$AudioMessage$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static BibiProtoApplication$AudioMessage$Builder newBuilder(BibiProtoApplication$AudioMessage prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public BibiProtoApplication$AudioMessage$Builder toBuilder()
    {
        return newBuilder(this);
    }

    protected BibiProtoApplication$AudioMessage$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        BibiProtoApplication$AudioMessage$Builder builder = new BibiProtoApplication$AudioMessage$Builder(parent);
        return builder;
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int RECORDSECONDS_FIELD_NUMBER = 2;
    public static final int AUDIOURI_FIELD_NUMBER = 3;
    /**
     * Has-bits: 0x1 header, 0x2 recordSeconds, 0x4 audioUri. A set bit means the field was present
     * and will be written.
     */
    int bitField0_;
    BibiProtoApplication$MessageHeader header_;
    int recordSeconds_;
    /**
     * Holds either a String or a ByteString; the two getters swap it lazily.
     */
    Object audioUri_;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;
    public static Parser<BibiProtoApplication$AudioMessage> PARSER;
    private static final BibiProtoApplication$AudioMessage defaultInstance;

    static
        {
            PARSER = new BibiProtoApplication$AudioMessage$1();
            // The default instance has no has-bits set, so it fails isInitialized.
            defaultInstance = new BibiProtoApplication$AudioMessage(true);
            defaultInstance.initFields();
        }
}
