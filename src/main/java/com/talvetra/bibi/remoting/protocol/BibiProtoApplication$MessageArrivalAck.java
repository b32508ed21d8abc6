package com.talvetra.bibi.remoting.protocol;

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

/**
 * <pre>
 * 消息接受确认
 * </pre>
 *
 * Protobuf type {@code protoc.MessageArrivalAck}
 */
public final class BibiProtoApplication$MessageArrivalAck extends
        GeneratedMessage
        implements BibiProtoApplication$MessageArrivalAckOrBuilder {
    // Use MessageArrivalAck.newBuilder() to construct.
    private BibiProtoApplication$MessageArrivalAck(GeneratedMessage$Builder<?> builder) {
        // Takes over the builder's unknown fields, so fields this schema does not know are kept
        // and written back out.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field unset. Only the shared default instance is built this way, and the static
     * block below fills in its fields afterwards.
     */
    private BibiProtoApplication$MessageArrivalAck(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$MessageArrivalAck defaultInstance = new BibiProtoApplication$MessageArrivalAck(true);

    static {
        // Runs after the default instance exists. It gives header the MessageHeader default, code
        // 0 and feedback an empty string, with no has-bit set.
        defaultInstance.initFields();
    }

    public static BibiProtoApplication$MessageArrivalAck getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$MessageArrivalAck getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private BibiProtoApplication$MessageArrivalAck(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first, so fields missing from the input read as defaults rather than
        // null.
        initFields();
        UnknownFieldSet$Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three bits, OR'd with the wire type.
                // Tag 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are kept in unknownFields. Parsing stops when this
                        // returns false, which happens at an end-group tag.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited). A header that appears
                    // again is merged into the earlier one instead of replacing it.
                    case 10: {
                        BibiProtoApplication$MessageHeader$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header_.toBuilder();
                        }
                        header_ = input.readMessage(BibiProtoApplication$MessageHeader.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header_);
                            header_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16: {
                        bitField0_ |= 0x00000002;
                        code_ = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2. The value is kept as raw bytes, and
                    // UTF-8 decoding waits until getFeedback is called.
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        feedback_ = bs;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message travels with the exception, so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as a protocol error, so callers handle a single
            // exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an unfinished message attached to a thrown
            // exception also carries its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_MessageArrivalAck_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_MessageArrivalAck_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$MessageArrivalAck.class, BibiProtoApplication$MessageArrivalAck$Builder.class);
    }

    public static Parser<BibiProtoApplication$MessageArrivalAck> PARSER =
            new BibiProtoApplication$MessageArrivalAck$1();

    @Override
    public Parser<BibiProtoApplication$MessageArrivalAck> getParserForType() {
        return PARSER;
    }

    /**
     * Has-bits: 0x1 is header, 0x2 is code, 0x4 is feedback. Getters return defaults when a bit is
     * clear, so only these bits tell an unset field from one sent with its default value.
     */
    int bitField0_;
    // required .protoc.MessageHeader header = 1;
    public static final int HEADER_FIELD_NUMBER = 1;
    BibiProtoApplication$MessageHeader header_;
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    public BibiProtoApplication$MessageHeader getHeader() {
        return header_;
    }
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    public BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder() {
        return header_;
    }

    // optional int32 code = 2;
    public static final int CODE_FIELD_NUMBER = 2;
    int code_;
    /**
     * <pre>
     * 消息确认码 0表示成功
     * </pre>
     *
     */
    public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * 消息确认码 0表示成功
     * </pre>
     *
     */
    public int getCode() {
        return code_;
    }

    // optional string feedback = 3;
    public static final int FEEDBACK_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Each getter swaps in the form it returns.
     */
    Object feedback_;
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    public boolean hasFeedback() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    public String getFeedback() {
        Object ref = feedback_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8, so invalid input
            // is still written back byte for byte.
            if (bs.isValidUtf8()) {
                feedback_ = s;
            }
            return s;
        }
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    public ByteString
    getFeedbackBytes() {
        Object ref = feedback_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // The encoded bytes are cached, so repeated serialization does not encode the string
            // again.
            feedback_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        header_ = BibiProtoApplication$MessageHeader.getDefaultInstance();
        code_ = 0;
        feedback_ = "";
    }
    /**
     * -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasHeader()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // header is required, and it must also be complete itself.
        if (!getHeader().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written. The returned value is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, code_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getFeedbackBytes());
        }
        // Unknown fields are written after the known ones, so they survive a parse and write round
        // trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. The cached value stays correct only while no field changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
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
                    .computeInt32Size(2, code_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getFeedbackBytes());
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

    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream. Returns null if the stream is already at its end.
     */
    public static BibiProtoApplication$MessageArrivalAck parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$MessageArrivalAck parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$MessageArrivalAck parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) merges the set fields of prototype into a fresh builder. toBuilder
     * does the same with this message.
     */
    public static BibiProtoApplication$MessageArrivalAck$Builder newBuilder() { return BibiProtoApplication$MessageArrivalAck$Builder.create(); }
    public BibiProtoApplication$MessageArrivalAck$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$MessageArrivalAck$Builder newBuilder(BibiProtoApplication$MessageArrivalAck prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$MessageArrivalAck$Builder toBuilder() { return newBuilder(this); }

    /**
     * This builder is tied to a parent builder, which it notifies when it changes.
     */
    @Override
    protected BibiProtoApplication$MessageArrivalAck$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$MessageArrivalAck$Builder builder = new BibiProtoApplication$MessageArrivalAck$Builder(parent);
        return builder;
    }

}
