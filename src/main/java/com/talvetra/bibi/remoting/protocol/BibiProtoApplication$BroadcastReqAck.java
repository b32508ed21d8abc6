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
import java.io.ObjectStreamException;

/**
 * Immutable wire message carrying a reply code, two user ids, feedback text, a classification,
 * meeting info and a request id. Presence of each field is tracked apart from its value.
 */
public final class BibiProtoApplication$BroadcastReqAck extends GeneratedMessage
		implements BibiProtoApplication$BroadcastReqAckOrBuilder {
	/**
	 * Field numbers must agree with the tags in the parsing constructor and with the numbers
	 * passed in writeTo.
	 */
	public static final int                                   CLASSIFIED_FIELD_NUMBER    = 5;
	public static final int                                   CODE_FIELD_NUMBER          = 1;
	public static final int                                   FEEDBACK_FIELD_NUMBER      = 4;
	public static final int                                   FROMUID_FIELD_NUMBER       = 2;
	public static final int                                   MEETINGINFO_FIELD_NUMBER   = 6;
	public static final int                                   REMOTEUID_FIELD_NUMBER     = 3;
	public static final int                                   REQUESTID_FIELD_NUMBER     = 7;
	private static final long                                 serialVersionUID           = 0L;
	public static Parser<BibiProtoApplication$BroadcastReqAck> PARSER                    = new BibiProtoApplication$BroadcastReqAck$1();
	/**
	 * Built with the noInit constructor, so its field defaults are filled in by the static block
	 * below.
	 */
	private static final BibiProtoApplication$BroadcastReqAck defaultInstance            = new BibiProtoApplication$BroadcastReqAck(
			true);
	/**
	 * -1 means not yet computed, 0 means known missing a required field, and 1 means known
	 * complete.
	 */
	private byte                                              memoizedIsInitialized;
	private int                                               memoizedSerializedSize;
	int                                                       code_;
	/**
	 * The string fields hold either a String or a ByteString. The accessors convert between the
	 * two on demand and cache the result.
	 */
	Object                                                    fromUid_;
	Object                                                    remoteUid_;
	Object                                                    feedback_;
	BibiProtoApplication$MessageClassified                    classified_;
	BibiProtoApplication$MeetingInfo                          meetingInfo_;
	Object                                                    requestId_;
	/**
	 * Presence bits: 1 code, 2 fromUid, 4 remoteUid, 8 feedback, 16 classified, 32 meetingInfo, 64
	 * requestId.
	 */
	int                                                       bitField0_;
	private final UnknownFieldSet                             unknownFields;

	static {
		// Needed here because the noInit constructor skips initFields, which would leave the
		// default instance's fields null.
		defaultInstance.initFields();
	}

	private BibiProtoApplication$BroadcastReqAck(GeneratedMessage$Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	private BibiProtoApplication$BroadcastReqAck(boolean noInit) {
		super();
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static BibiProtoApplication$BroadcastReqAck getDefaultInstance() {
		return BibiProtoApplication$BroadcastReqAck.defaultInstance;
	}

	public BibiProtoApplication$BroadcastReqAck getDefaultInstanceForType() {
		return BibiProtoApplication$BroadcastReqAck.defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private BibiProtoApplication$BroadcastReqAck(CodedInputStream stream,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		super();
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;

		// Defaults go in first, so fields absent from the input read as their defaults and their
		// presence bits stay clear.
		this.initFields();
		UnknownFieldSet$Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while(!done) {
				// Tag is field number shifted left 3, OR wire type. For example, 18 = 2 << 3 | 2
				// is field 2, length-delimited, and 40 = 5 << 3 | 0 is field 5, varint.
				int tag = stream.readTag();
				switch(tag) {
					// readTag returns 0 at end of input.
					case 0: {
						done = true;
						break;
					}
					case 8: {
						this.bitField0_ |= 1;
						this.code_ = stream.readInt32();
						break;
					}
					case 18: {
						ByteString bytes = stream.readBytes();
						this.bitField0_ |= 2;
						this.fromUid_ = bytes;
						break;
					}
					case 26: {
						ByteString bytes = stream.readBytes();
						this.bitField0_ |= 4;
						this.remoteUid_ = bytes;
						break;
					}
					case 34: {
						ByteString bytes = stream.readBytes();
						this.bitField0_ |= 8;
						this.feedback_ = bytes;
						break;
					}
					case 40: {
						int value = stream.readEnum();
						BibiProtoApplication$MessageClassified classified =
								BibiProtoApplication$MessageClassified.valueOf(value);
						if(classified == null) {
							// keep unrecognised enum values as unknown fields
							unknownFieldsBuilder.mergeVarintField(5, value);
							break;
						}

						// The bit is set only for known enum numbers. An unknown number leaves
						// hasClassified false but is still written back out through the unknown
						// fields.
						this.bitField0_ |= 16;
						this.classified_ = classified;
						break;
					}
					case 50: {
						BibiProtoApplication$MeetingInfo$Builder subBuilder = null;
						// A repeated occurrence of field 6 is merged into the earlier value rather
						// than replacing it.
						if((this.bitField0_ & 32) == 32) {
							subBuilder = this.meetingInfo_.toBuilder();
						}

						this.meetingInfo_ = stream.readMessage(
								BibiProtoApplication$MeetingInfo.PARSER,
								extensionRegistry);
						if(subBuilder != null) {
							subBuilder.mergeFrom(this.meetingInfo_);
							this.meetingInfo_ = subBuilder.buildPartial();
						}

						this.bitField0_ |= 32;
						break;
					}
					case 58: {
						ByteString bytes = stream.readBytes();
						this.bitField0_ |= 64;
						this.requestId_ = bytes;
						break;
					}
					default: {
						// False means an end-group tag was read, which ends this message.
						if(!this.parseUnknownField(stream, unknownFieldsBuilder,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			}
		}
		catch(InvalidProtocolBufferException e) {
			// The caller gets the fields parsed so far along with the error.
			throw e.setUnfinishedMessage(this);
		}
		catch(IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		}
		finally {
			// Runs on failure too, so the partial message attached to the exception carries the
			// unknown fields read before the error.
			this.unknownFields = unknownFieldsBuilder.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors$Descriptor getDescriptor() {
		return BibiProtoApplication.internal_static_protoc_BroadcastReqAck_descriptor;
	}

	protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
		return BibiProtoApplication.internal_static_protoc_BroadcastReqAck_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
				BibiProtoApplication$BroadcastReqAck.class,
				BibiProtoApplication$BroadcastReqAck$Builder.class);
	}

	public Parser<BibiProtoApplication$BroadcastReqAck> getParserForType() {
		return BibiProtoApplication$BroadcastReqAck.PARSER;
	}

	public boolean hasCode() {
		// Tests the bit, not the value. A field explicitly set to its default still reports
		// present.
		boolean has = (this.bitField0_ & 1) == 1 ? true : false;
		return has;
	}

	public int getCode() {
		return this.code_;
	}

	public boolean hasFromUid() {
		boolean has = (this.bitField0_ & 2) == 2 ? true : false;
		return has;
	}

	public String getFromUid() {
		Object value = this.fromUid_;
		if((value instanceof String)) {
			return ((String)value);
		}
		else {
			ByteString bytes = (ByteString)value;
			String text = bytes.toStringUtf8();
			// The decoded String is cached only when the bytes are valid UTF-8. Otherwise the
			// original bytes are kept, so they re-serialize unchanged.
			if(bytes.isValidUtf8()) {
				this.fromUid_ = text;
			}

			return text;
		}
	}

	public ByteString getFromUidBytes() {
		Object value = this.fromUid_;
		if((value instanceof String)) {
			// The encoded form is cached because writeTo and getSerializedSize both request the
			// bytes.
			ByteString bytes = ByteString.copyFromUtf8(((String)value));
			this.fromUid_ = bytes;
			return bytes;
		}
		else {
			return ((ByteString)value);
		}
	}

	public boolean hasRemoteUid() {
		boolean has = (this.bitField0_ & 4) == 4 ? true : false;
		return has;
	}

	public String getRemoteUid() {
		Object value = this.remoteUid_;
		if((value instanceof String)) {
			return ((String)value);
		}
		else {
			ByteString bytes = (ByteString)value;
			String text = bytes.toStringUtf8();
			if(bytes.isValidUtf8()) {
				this.remoteUid_ = text;
			}

			return text;
		}
	}

	public ByteString getRemoteUidBytes() {
		Object value = this.remoteUid_;
		if((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8(((String)value));
			this.remoteUid_ = bytes;
			return bytes;
		}
		else {
			return ((ByteString)value);
		}
	}

	public boolean hasFeedback() {
		boolean has = (this.bitField0_ & 8) == 8 ? true : false;
		return has;
	}

	public String getFeedback() {
		Object value = this.feedback_;
		if((value instanceof String)) {
			return ((String)value);
		}
		else {
			ByteString bytes = (ByteString)value;
			String text = bytes.toStringUtf8();
			if(bytes.isValidUtf8()) {
				this.feedback_ = text;
			}

			return text;
		}
	}

	public ByteString getFeedbackBytes() {
		Object value = this.feedback_;
		if((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8(((String)value));
			this.feedback_ = bytes;
			return bytes;
		}
		else {
			return ((ByteString)value);
		}
	}

	public boolean hasClassified() {
		boolean has = (this.bitField0_ & 16) == 16 ? true : false;
		return has;
	}

	public BibiProtoApplication$MessageClassified getClassified() {
		return this.classified_;
	}

	public boolean hasMeetingInfo() {
		boolean has = (this.bitField0_ & 32) == 32 ? true : false;
		return has;
	}

	public BibiProtoApplication$MeetingInfo getMeetingInfo() {
		return this.meetingInfo_;
	}

	public BibiProtoApplication$MeetingInfoOrBuilder getMeetingInfoOrBuilder() {
		return this.meetingInfo_;
	}

	public boolean hasRequestId() {
		boolean has = (this.bitField0_ & 64) == 64 ? true : false;
		return has;
	}

	public String getRequestId() {
		Object value = this.requestId_;
		if((value instanceof String)) {
			return ((String)value);
		}
		else {
			ByteString bytes = (ByteString)value;
			String text = bytes.toStringUtf8();
			if(bytes.isValidUtf8()) {
				this.requestId_ = text;
			}

			return text;
		}
	}

	public ByteString getRequestIdBytes() {
		Object value = this.requestId_;
		if((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8(((String)value));
			this.requestId_ = bytes;
			return bytes;
		}
		else {
			return ((ByteString)value);
		}
	}

	/**
	 * Defaults for absent fields: zero, empty strings, P2P, and the MeetingInfo default instance.
	 */
	private void initFields() {
		this.code_ = 0;
		this.fromUid_ = "";
		this.remoteUid_ = "";
		this.feedback_ = "";
		this.classified_ = BibiProtoApplication$MessageClassified.P2P;
		this.meetingInfo_ = BibiProtoApplication$MeetingInfo
				.getDefaultInstance();
		this.requestId_ = "";
	}

	/**
	 * code, fromUid, remoteUid and feedback are required. meetingInfo is checked only when
	 * present. classified and requestId are optional.
	 */
	public final boolean isInitialized() {
		boolean notInitialized = false;
		boolean memoizedTrue = this.memoizedIsInitialized == 1 ? true : false;
		if(memoizedTrue) {
			return true;
		}
		else {
			check:
			{
				// A cached negative result skips the checks and falls through to return false.
				if(this.memoizedIsInitialized == 0) {
					break check;
				}

				if(!this.hasCode()) {
					this.memoizedIsInitialized = 0;
					return notInitialized;
				}

				if(!this.hasFromUid()) {
					this.memoizedIsInitialized = 0;
					return notInitialized;
				}

				if(!this.hasRemoteUid()) {
					this.memoizedIsInitialized = 0;
					return notInitialized;
				}

				if(!this.hasFeedback()) {
					this.memoizedIsInitialized = 0;
					return notInitialized;
				}

				if((this.hasMeetingInfo()) && !this.getMeetingInfo()
						.isInitialized()) {
					this.memoizedIsInitialized = 0;
					return notInitialized;
				}

				this.memoizedIsInitialized = 1;
				return true;
			}

			return notInitialized;
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computing the size first memoizes the sizes of nested messages before writeMessage
		// writes their length prefixes.
		this.getSerializedSize();
		if((this.bitField0_ & 1) == 1) {
			output.writeInt32(1, this.code_);
		}

		if((this.bitField0_ & 2) == 2) {
			output.writeBytes(2, this.getFromUidBytes());
		}

		if((this.bitField0_ & 4) == 4) {
			output.writeBytes(3, this.getRemoteUidBytes());
		}

		if((this.bitField0_ & 8) == 8) {
			output.writeBytes(4, this.getFeedbackBytes());
		}

		if((this.bitField0_ & 16) == 16) {
			output.writeEnum(5, this.classified_.getNumber());
		}

		if((this.bitField0_ & 32) == 32) {
			output.writeMessage(6, this.meetingInfo_);
		}

		if((this.bitField0_ & 64) == 64) {
			output.writeBytes(7, this.getRequestIdBytes());
		}

		// Unknown fields are written last, including unrecognised classified numbers kept during
		// parsing.
		this.getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		// The size is cached. Fields are not reassigned after construction, so the cached value
		// stays correct.
		int notComputed = -1;
		int size = this.memoizedSerializedSize;
		if(size != notComputed) {
			return size;
		}
		else {
			size = 0;
			if((this.bitField0_ & 1) == 1) {
				// Example: code 150 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
				// code takes a 10-byte varint, 11 in all.
				size = 0 + CodedOutputStream.computeInt32Size(1, this.code_);
			}

			if((this.bitField0_ & 2) == 2) {
				// Tag byte, length varint, then the bytes. A 5-byte uid costs 1 + 1 + 5 = 7.
				size += CodedOutputStream.computeBytesSize(2, this
						.getFromUidBytes());
			}

			if((this.bitField0_ & 4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, this
						.getRemoteUidBytes());
			}

			if((this.bitField0_ & 8) == 8) {
				size += CodedOutputStream.computeBytesSize(4, this
						.getFeedbackBytes());
			}

			if((this.bitField0_ & 16) == 16) {
				size += CodedOutputStream.computeEnumSize(5, this.classified_
						.getNumber());
			}

			if((this.bitField0_ & 32) == 32) {
				size += CodedOutputStream.computeMessageSize(6,
						this.meetingInfo_);
			}

			if((this.bitField0_ & 64) == 64) {
				size += CodedOutputStream.computeBytesSize(7, this
						.getRequestIdBytes());
			}

			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	/**
	 * Java serialization goes through the superclass replacement rather than this object's fields.
	 */
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Every parse overload delegates to PARSER.
	 */
	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			ByteString data) throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(data);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			ByteString data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(data, extensionRegistry);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			byte[] data) throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(data);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			byte[] data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(data, extensionRegistry);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			InputStream input) throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(input);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(input, extensionRegistry);
	}

	public static BibiProtoApplication$BroadcastReqAck parseDelimitedFrom(
			InputStream input) throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseDelimitedFrom(input);
	}

	public static BibiProtoApplication$BroadcastReqAck parseDelimitedFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseDelimitedFrom(input,
				extensionRegistry);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			CodedInputStream input) throws InvalidProtocolBufferException {
return	BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(input);
	}

	public static BibiProtoApplication$BroadcastReqAck parseFrom(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return BibiProtoApplication$BroadcastReqAck.PARSER.parseFrom(input,extensionRegistry);
	}

	public static BibiProtoApplication$BroadcastReqAck$Builder newBuilder() {
		return BibiProtoApplication$BroadcastReqAck$Builder.create();
	}

	public BibiProtoApplication$BroadcastReqAck$Builder newBuilderForType() {
		return BibiProtoApplication$BroadcastReqAck.newBuilder();
	}

	public static BibiProtoApplication$BroadcastReqAck$Builder newBuilder(
			BibiProtoApplication$BroadcastReqAck prototype) {
		// Copies every present field of the prototype into a fresh builder. toBuilder relies on
		// this.
		return BibiProtoApplication$BroadcastReqAck.newBuilder().mergeFrom(
				prototype);
	}

	public BibiProtoApplication$BroadcastReqAck$Builder toBuilder() {
		return BibiProtoApplication$BroadcastReqAck.newBuilder(this);
	}

	protected BibiProtoApplication$BroadcastReqAck$Builder
			newBuilderForType(GeneratedMessage$BuilderParent parent) {
		BibiProtoApplication$BroadcastReqAck$Builder builder =
				new BibiProtoApplication$BroadcastReqAck$Builder(parent);
		return builder;
	}
}
