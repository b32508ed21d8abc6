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
 * Message with three string fields. hostId (1) and meetingId (2) must be present for isInitialized
 * to pass, and openId (3) is optional. Getters may still swap the cached form of a field, and
 * sizes are memoized.
 */
public final class BibiProtoApplication$MeetingInfo extends GeneratedMessage implements BibiProtoApplication$MeetingInfoOrBuilder {
   private static final BibiProtoApplication$MeetingInfo defaultInstance;
   public static Parser<BibiProtoApplication$MeetingInfo> PARSER;
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits are 1 for hostId, 2 for meetingId and 4 for openId. A field counts as set only
    * when its bit is on, even if its value equals the empty default.
    */
   int bitField0_;
   public static final int HOSTID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, and the getters convert between the two forms and
    * cache the result.
    */
   Object hostId_;
   public static final int MEETINGID_FIELD_NUMBER = 2;
   Object meetingId_;
   public static final int OPENID_FIELD_NUMBER = 3;
   Object openId_;
   /**
    * -1 means not yet checked, 0 means a required field is missing, and 1 means complete.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 means not computed yet. The result is cached on the first getSerializedSize call.
    */
   private int memoizedSerializedSize;
   private final UnknownFieldSet unknownFields;

   /**
    * Unknown fields are taken over from the builder.
    */
   private BibiProtoApplication$MeetingInfo(GeneratedMessage$Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for the default instance. Fields stay null until initFields runs in the static
    * block.
    */
   private BibiProtoApplication$MeetingInfo(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BibiProtoApplication$MeetingInfo getDefaultInstance() {
      return defaultInstance;
   }

   public BibiProtoApplication$MeetingInfo getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until the input ends. Strings are kept as raw bytes and decoded only when read.
    */
   private BibiProtoApplication$MeetingInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            // A zero tag means the input has run out.
            case 0:
               done = true;
               break;
            // The tag is the field number << 3 | wire type 2 (length-delimited), so 1<<3|2 = 10,
            // 2<<3|2 = 18 and 3<<3|2 = 26. If a field number repeats, the last value wins.
            case 10:
               ByteString bs = input.readBytes();
               this.bitField0_ |= 1;
               this.hostId_ = bs;
               break;
            case 18:
               ByteString bsx = input.readBytes();
               this.bitField0_ |= 2;
               this.meetingId_ = bsx;
               break;
            case 26:
               ByteString bsxx = input.readBytes();
               this.bitField0_ |= 4;
               this.openId_ = bsxx;
               break;
            default:
               // Unrecognized fields are kept so writeTo emits them again. A false return
               // (end-group tag) stops parsing.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are reported as the same protobuf exception type.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so an unfinished message also carries the unknown
         // fields read so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors$Descriptor getDescriptor() {
      return BibiProtoApplication.internal_static_protoc_MeetingInfo_descriptor;
   }

   protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
      return BibiProtoApplication.internal_static_protoc_MeetingInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$MeetingInfo.class, BibiProtoApplication$MeetingInfo$Builder.class);
   }

   public Parser<BibiProtoApplication$MeetingInfo> getParserForType() {
      return PARSER;
   }

   public boolean hasHostId() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Decodes lazily. The String is cached only when the bytes are valid UTF-8, so invalid bytes
    * stay intact for reserialization.
    */
   public String getHostId() {
      Object ref = this.hostId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.hostId_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes once and caches the bytes, replacing the cached String.
    */
   public ByteString getHostIdBytes() {
      Object ref = this.hostId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.hostId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasMeetingId() {
      return (this.bitField0_ & 2) == 2;
   }

   public String getMeetingId() {
      Object ref = this.meetingId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.meetingId_ = s;
         }

         return s;
      }
   }

   public ByteString getMeetingIdBytes() {
      Object ref = this.meetingId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.meetingId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasOpenId() {
      return (this.bitField0_ & 4) == 4;
   }

   public String getOpenId() {
      Object ref = this.openId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.openId_ = s;
         }

         return s;
      }
   }

   public ByteString getOpenIdBytes() {
      Object ref = this.openId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.openId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Defaults are empty strings. Presence bits stay clear, so these defaults are not written.
    */
   private void initFields() {
      this.hostId_ = "";
      this.meetingId_ = "";
      this.openId_ = "";
   }

   /**
    * Needs hostId and meetingId present, while openId may be absent. The answer is memoized, so
    * the check runs only once.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != 1) {
         if (isInitialized == 0) {
            return false;
         } else if (!this.hasHostId()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasMeetingId()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      } else {
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and memoizes the size before any bytes are written.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getHostIdBytes());
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getMeetingIdBytes());
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeBytes(3, this.getOpenIdBytes());
      }

      // Unknown fields from parsing are written after the known ones.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * For example, hostId "abc" alone gives 1 tag byte + 1 length byte + 3 data bytes = 5, plus any
    * unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getHostIdBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getMeetingIdBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getOpenIdBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Hands Java serialization to GeneratedMessage's replacement form.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$MeetingInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static BibiProtoApplication$MeetingInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtoApplication$MeetingInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$MeetingInfo$Builder newBuilder() {
      return BibiProtoApplication$MeetingInfo$Builder.create();
   }

   public BibiProtoApplication$MeetingInfo$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Copies the prototype's set fields into a fresh builder.
    */
   public static BibiProtoApplication$MeetingInfo$Builder newBuilder(BibiProtoApplication$MeetingInfo prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public BibiProtoApplication$MeetingInfo$Builder toBuilder() {
      return newBuilder(this);
   }

   protected BibiProtoApplication$MeetingInfo$Builder newBuilderForType(GeneratedMessage$BuilderParent parent) {
      return new BibiProtoApplication$MeetingInfo$Builder(parent);
   }

   static {
      // PARSER is assigned before the default instance is built. The default has empty strings and
      // no presence bits.
      PARSER = new BibiProtoApplication$MeetingInfo$1();
      defaultInstance = new BibiProtoApplication$MeetingInfo(true);
      defaultInstance.initFields();
   }
}
