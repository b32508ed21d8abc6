package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;

public final class BibiProtoApplication$TextMessage extends
        GeneratedMessage
        implements BibiProtoApplication$TextMessageOrBuilder {
    // Use TextMessage.newBuilder() to construct.
    private BibiProtoApplication$TextMessage(GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private BibiProtoApplication$TextMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$TextMessage defaultInstance;
    public static BibiProtoApplication$TextMessage getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$TextMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private BibiProtoApplication$TextMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            initFields();
            UnknownFieldSet$Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type. A tag of 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are kept so they survive re-serialization. A false
                            // return ends parsing.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2: the header, length-delimited. If a header was already
                        // read, the new one is merged into it rather than replacing it.
                        case 10: {
                            BibiProtoApplication$MessageHeader$Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = header_.toBuilder();
                            }
                            header_ = input.readMessage(BibiProtoApplication$MessageHeader.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(header_);
                                // buildPartial does not fail on missing required header fields;
                                // that check is left to isInitialized.
                                header_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // 18 = (2 << 3) | 2: the text, kept as raw bytes until getText decodes it.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            text_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially read message to the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the partial message keeps the unknown fields read so
                // far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_TextMessage_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_TextMessage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$TextMessage.class, BibiProtoApplication$TextMessage$Builder.class);
    }

    public static Parser<BibiProtoApplication$TextMessage> PARSER =
            new AbstractParser<BibiProtoApplication$TextMessage>() {
                public BibiProtoApplication$TextMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$TextMessage(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$TextMessage> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    // required .protoc.MessageHeader header = 1;
    public static final int HEADER_FIELD_NUMBER = 1;
    /**
     * Never null once initFields has run; when unset, getHeader returns the header default
     * instance.
     */
    BibiProtoApplication$MessageHeader header_;
    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public BibiProtoApplication$MessageHeader getHeader() {
        return header_;
    }
    public BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder() {
        return header_;
    }

    // required string text = 2;
    public static final int TEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, whichever form was last requested.
     */
    Object text_;
    public boolean hasText() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getText() {
        Object ref = text_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only valid UTF-8 is cached as a String, so invalid bytes are not lost for
            // getTextBytes.
            if (bs.isValidUtf8()) {
                text_ = s;
            }
            return s;
        }
    }
    public ByteString
    getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Caches the encoding for later writes and size computations.
            text_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        // A default header keeps getHeader from returning null before one is read.
        header_ = BibiProtoApplication$MessageHeader.getDefaultInstance();
        text_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires header and text to be present and the header itself to be initialized. The result
     * is memoized: -1 unknown, 0 false, 1 true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasHeader()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasText()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Checked after presence, since an absent header would only report the default instance.
        if (!getHeader().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes sizes first; writeMessage writes the header's length prefix from its size.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getTextBytes());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * -1 means not yet computed. For example, a 4-byte header takes 1 tag + 1 length + 4 = 6 bytes
     * and text "hi" takes 1 + 1 + 2 = 4, so the total is 10.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getTextBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static BibiProtoApplication$TextMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$TextMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$TextMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$TextMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$TextMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$TextMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$TextMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$TextMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$TextMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$TextMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$TextMessage$Builder newBuilder() { return BibiProtoApplication$TextMessage$Builder.create(); }
    public BibiProtoApplication$TextMessage$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$TextMessage$Builder newBuilder(BibiProtoApplication$TextMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$TextMessage$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$TextMessage$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$TextMessage$Builder builder = new BibiProtoApplication$TextMessage$Builder(parent);
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The default instance has no presence bits set, so its isInitialized is false.
        defaultInstance = new BibiProtoApplication$TextMessage(true);
        defaultInstance.initFields();
    }
}
