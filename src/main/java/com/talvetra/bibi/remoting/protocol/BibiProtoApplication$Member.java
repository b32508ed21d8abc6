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
 * Message with one string field, memberId (1), which must be present for isInitialized to pass.
 */
public final class BibiProtoApplication$Member extends GeneratedMessage implements BibiProtoApplication$MemberOrBuilder {
   private static final BibiProtoApplication$Member defaultInstance;
   public static Parser<BibiProtoApplication$Member> PARSER;
   private static final long serialVersionUID = 0L;
   /**
    * Bit 1 marks memberId as set, even when its value is the empty default.
    */
   int bitField0_;
   public static final int MEMBERID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, and the getters switch and cache the form they return.
    */
   Object memberId_;
   /**
    * -1 means unchecked, 0 means memberId is missing, and 1 means complete.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 means not computed. Cached after the first getSerializedSize call.
    */
   private int memoizedSerializedSize;
   private final UnknownFieldSet unknownFields;

   private BibiProtoApplication$Member(GeneratedMessage$Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for the default instance. memberId stays null until initFields runs.
    */
   private BibiProtoApplication$Member(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BibiProtoApplication$Member getDefaultInstance() {
      return defaultInstance;
   }

   public BibiProtoApplication$Member getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads until the input ends. memberId is kept as raw bytes until read.
    */
   private BibiProtoApplication$Member(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
            // Field 1 with length-delimited wire type 2 gives 1<<3|2 = 10. If the field repeats,
            // the last value wins.
            case 10:
               ByteString bs = input.readBytes();
               this.bitField0_ |= 1;
               this.memberId_ = bs;
               break;
            default:
               // Unknown fields are kept for writeTo. A false return (end-group tag) stops
               // parsing.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly read message travels with the exception.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on failure too, so the unfinished message carries the unknown fields read so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors$Descriptor getDescriptor() {
      return BibiProtoApplication.internal_static_protoc_Member_descriptor;
   }

   protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
      return BibiProtoApplication.internal_static_protoc_Member_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$Member.class, BibiProtoApplication$Member$Builder.class);
   }

   public Parser<BibiProtoApplication$Member> getParserForType() {
      return PARSER;
   }

   public boolean hasMemberId() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Caches the decoded String only for valid UTF-8, so invalid bytes survive reserialization.
    */
   public String getMemberId() {
      Object ref = this.memberId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.memberId_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes once and caches the bytes in place of the String.
    */
   public ByteString getMemberIdBytes() {
      Object ref = this.memberId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.memberId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * An empty default with the presence bit clear is not written.
    */
   private void initFields() {
      this.memberId_ = "";
   }

   /**
    * Fails without memberId. The result is memoized.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != 1) {
         if (isInitialized == 0) {
            return false;
         } else if (!this.hasMemberId()) {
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
      // Memoizes the size before writing.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getMemberIdBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * For example, memberId "ab" gives 1 tag byte + 1 length byte + 2 data bytes = 4, plus any
    * unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getMemberIdBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static BibiProtoApplication$Member parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtoApplication$Member parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtoApplication$Member parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtoApplication$Member parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtoApplication$Member parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtoApplication$Member parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$Member parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static BibiProtoApplication$Member parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$Member parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtoApplication$Member parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtoApplication$Member$Builder newBuilder() {
      return BibiProtoApplication$Member$Builder.create();
   }

   public BibiProtoApplication$Member$Builder newBuilderForType() {
      return newBuilder();
   }

   public static BibiProtoApplication$Member$Builder newBuilder(BibiProtoApplication$Member prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public BibiProtoApplication$Member$Builder toBuilder() {
      return newBuilder(this);
   }

   protected BibiProtoApplication$Member$Builder newBuilderForType(GeneratedMessage$BuilderParent parent) {
      return new BibiProtoApplication$Member$Builder(parent);
   }

   static {
      // PARSER is set before the default instance, which has an empty memberId and no presence
      // bit.
      PARSER = new BibiProtoApplication$Member$1();
      defaultInstance = new BibiProtoApplication$Member(true);
      defaultInstance.initFields();
   }
}
