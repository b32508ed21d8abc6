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

public final class BibiProtocol$ConnMeta extends GeneratedMessage implements BibiProtocol$ConnMetaOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits, one per field in field-number order: 1 for uid (field 1) up to 1024 for
    * netType (field 11).
    */
   int bitField0_;
   public static final int UID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; see getUid.
    */
   Object uid_;
   public static final int DEVICETYPE_FIELD_NUMBER = 2;
   BibiProtocol$ConnMeta$DeviceType deviceType_;
   public static final int VERSION_FIELD_NUMBER = 3;
   int version_;
   public static final int DEVICEINFO_FIELD_NUMBER = 4;
   Object deviceInfo_;
   public static final int SESSIONID_FIELD_NUMBER = 5;
   Object sessionId_;
   public static final int CLIENTFLAG_FIELD_NUMBER = 6;
   Object clientFlag_;
   public static final int AUTHVERSION_FIELD_NUMBER = 7;
   int authVersion_;
   public static final int LUAVERSION_FIELD_NUMBER = 8;
   int luaVersion_;
   public static final int SERVERPKVERSION_FIELD_NUMBER = 9;
   int serverPkVersion_;
   public static final int PUBLICKEY_FIELD_NUMBER = 10;
   ByteString publicKey_;
   public static final int NETTYPE_FIELD_NUMBER = 11;
   BibiProtocol$NetType netType_;
   private final UnknownFieldSet unknownFields;
   /**
    * Declared before defaultInstance; the static block fills in the default instance's fields
    * afterwards.
    */
   public static Parser<BibiProtocol$ConnMeta> PARSER = new BibiProtocol$ConnMeta$1();
   private static final BibiProtocol$ConnMeta defaultInstance = new BibiProtocol$ConnMeta(true);
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;

   private BibiProtocol$ConnMeta(GeneratedMessage$Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Builds the shared default instance without field defaults. The static block calls initFields
    * once the instance exists.
    */
   private BibiProtocol$ConnMeta(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BibiProtocol$ConnMeta getDefaultInstance() {
      return defaultInstance;
   }

   public BibiProtocol$ConnMeta getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Every field is reset to its default first, so a field absent from the input reads as that
    * default while its has-bit stays clear. A field number that appears twice keeps the later
    * value.
    */
   private BibiProtocol$ConnMeta(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();

      boolean done = false;
      while(!done) {
         try {
            try {
               int tag = input.readTag();
               ByteString bs;
               // Each tag is the field number shifted left by three, ORed with the wire type. For
               // example, 82 is field 10 with type 2 (length-delimited) and 88 is field 11 with
               // type 0 (varint).
               switch(tag) {
               // Tag 0 means the input is exhausted.
               case 0:
                  done = true;
                  continue;
               case 10:
                  bs = input.readBytes();
                  this.bitField0_ |= 1;
                  this.uid_ = bs;
                  continue;
               case 16: {
                  int rawValue = input.readEnum();
                  BibiProtocol$ConnMeta$DeviceType value = BibiProtocol$ConnMeta$DeviceType.valueOf(rawValue);
                  // A number with no matching constant is kept as an unknown varint under field 2
                  // and the has-bit stays clear. getDeviceType then reports the default Unknown,
                  // while re-serialization still carries the raw number after the known fields.
                  if(value == null) {
                     unknownFields.mergeVarintField(2, rawValue);
                  } else {
                     this.bitField0_ |= 2;
                     this.deviceType_ = value;
                  }
                  continue;
               }
               case 24:
                  this.bitField0_ |= 4;
                  this.version_ = input.readInt32();
                  continue;
               case 34:
                  bs = input.readBytes();
                  this.bitField0_ |= 8;
                  this.deviceInfo_ = bs;
                  continue;
               case 42:
                  bs = input.readBytes();
                  this.bitField0_ |= 16;
                  this.sessionId_ = bs;
                  continue;
               case 50:
                  bs = input.readBytes();
                  this.bitField0_ |= 32;
                  this.clientFlag_ = bs;
                  continue;
               case 56:
                  this.bitField0_ |= 64;
                  this.authVersion_ = input.readInt32();
                  continue;
               case 64:
                  this.bitField0_ |= 128;
                  this.luaVersion_ = input.readInt32();
                  continue;
               case 72:
                  this.bitField0_ |= 256;
                  this.serverPkVersion_ = input.readInt32();
                  continue;
               case 82:
                  this.bitField0_ |= 512;
                  this.publicKey_ = input.readBytes();
                  continue;
               case 88: {
                  int rawValue = input.readEnum();
                  BibiProtocol$NetType value = BibiProtocol$NetType.valueOf(rawValue);
                  // Same handling as device type: an unrecognised number goes to unknown field 11
                  // instead of being dropped.
                  if(value == null) {
                     unknownFields.mergeVarintField(11, rawValue);
                  } else {
                     this.bitField0_ |= 1024;
                     this.netType_ = value;
                  }
                  continue;
               }
               default:
                  // parseUnknownField returns false for an end-group tag, which ends this message.
                  // Any other unknown field is stored and parsing continues.
                  if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  continue;
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaching the partly filled message lets callers see what was read before the
               // failure.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
         } catch (Throwable e) {
            // Unknown fields collected so far are built even when parsing fails, so the unfinished
            // message holds everything read up to that point.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
            throw e;
         }
      }

      this.unknownFields = unknownFields.build();
      this.makeExtensionsImmutable();
   }

   public static final Descriptors$Descriptor getDescriptor() {
      return BibiProtocol.internal_static_protoc_ConnMeta_descriptor;
   }

   protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
      return BibiProtocol.internal_static_protoc_ConnMeta_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtocol$ConnMeta.class, BibiProtocol$ConnMeta$Builder.class);
   }

   public Parser<BibiProtocol$ConnMeta> getParserForType() {
      return PARSER;
   }

   public boolean hasUid() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * The field holds either the raw ByteString from parsing or a decoded String. The decoded form
    * replaces the bytes only when they are valid UTF-8, so invalid input keeps its original bytes
    * for re-serialization and is decoded again on each call.
    */
   public String getUid() {
      Object ref = this.uid_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.uid_ = s;
         }

         return s;
      }
   }

   /**
    * Caches the UTF-8 encoding in place of the String, so later writes and size computations reuse
    * it.
    */
   public ByteString getUidBytes() {
      Object ref = this.uid_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.uid_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDeviceType() {
      return (this.bitField0_ & 2) == 2;
   }

   public BibiProtocol$ConnMeta$DeviceType getDeviceType() {
      return this.deviceType_;
   }

   public boolean hasVersion() {
      return (this.bitField0_ & 4) == 4;
   }

   public int getVersion() {
      return this.version_;
   }

   public boolean hasDeviceInfo() {
      return (this.bitField0_ & 8) == 8;
   }

   public String getDeviceInfo() {
      Object ref = this.deviceInfo_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.deviceInfo_ = s;
         }

         return s;
      }
   }

   public ByteString getDeviceInfoBytes() {
      Object ref = this.deviceInfo_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.deviceInfo_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasSessionId() {
      return (this.bitField0_ & 16) == 16;
   }

   public String getSessionId() {
      Object ref = this.sessionId_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.sessionId_ = s;
         }

         return s;
      }
   }

   public ByteString getSessionIdBytes() {
      Object ref = this.sessionId_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sessionId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasClientFlag() {
      return (this.bitField0_ & 32) == 32;
   }

   public String getClientFlag() {
      Object ref = this.clientFlag_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.clientFlag_ = s;
         }

         return s;
      }
   }

   public ByteString getClientFlagBytes() {
      Object ref = this.clientFlag_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.clientFlag_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasAuthVersion() {
      return (this.bitField0_ & 64) == 64;
   }

   public int getAuthVersion() {
      return this.authVersion_;
   }

   public boolean hasLuaVersion() {
      return (this.bitField0_ & 128) == 128;
   }

   public int getLuaVersion() {
      return this.luaVersion_;
   }

   public boolean hasServerPkVersion() {
      return (this.bitField0_ & 256) == 256;
   }

   public int getServerPkVersion() {
      return this.serverPkVersion_;
   }

   public boolean hasPublicKey() {
      return (this.bitField0_ & 512) == 512;
   }

   /**
    * Unlike the string fields, the key is kept as bytes and never decoded.
    */
   public ByteString getPublicKey() {
      return this.publicKey_;
   }

   public boolean hasNetType() {
      return (this.bitField0_ & 1024) == 1024;
   }

   public BibiProtocol$NetType getNetType() {
      return this.netType_;
   }

   private void initFields() {
      this.uid_ = "";
      this.deviceType_ = BibiProtocol$ConnMeta$DeviceType.Unknown;
      this.version_ = 0;
      this.deviceInfo_ = "";
      this.sessionId_ = "";
      this.clientFlag_ = "";
      this.authVersion_ = 0;
      this.luaVersion_ = 0;
      this.serverPkVersion_ = 0;
      this.publicKey_ = ByteString.EMPTY;
      this.netType_ = BibiProtocol$NetType.Unknown;
   }

   /**
    * Cached result: -1 means not yet checked, 0 means the required field is missing, 1 means
    * complete. uid is the only field whose absence makes the message incomplete.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1) {
         return true;
      } else if(isInitialized == 0) {
         return false;
      } else if(!this.hasUid()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size first. This also turns String fields into their encoded
      // bytes, so the writes below reuse them.
      this.getSerializedSize();
      // Only fields whose has-bit is set are written, in field-number order. A field holding its
      // default value is still written if its bit is set.
      if((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getUidBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeEnum(2, this.deviceType_.getNumber());
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeInt32(3, this.version_);
      }

      if((this.bitField0_ & 8) == 8) {
         output.writeBytes(4, this.getDeviceInfoBytes());
      }

      if((this.bitField0_ & 16) == 16) {
         output.writeBytes(5, this.getSessionIdBytes());
      }

      if((this.bitField0_ & 32) == 32) {
         output.writeBytes(6, this.getClientFlagBytes());
      }

      if((this.bitField0_ & 64) == 64) {
         output.writeInt32(7, this.authVersion_);
      }

      if((this.bitField0_ & 128) == 128) {
         output.writeInt32(8, this.luaVersion_);
      }

      if((this.bitField0_ & 256) == 256) {
         output.writeInt32(9, this.serverPkVersion_);
      }

      if((this.bitField0_ & 512) == 512) {
         output.writeBytes(10, this.publicKey_);
      }

      if((this.bitField0_ & 1024) == 1024) {
         output.writeEnum(11, this.netType_.getNumber());
      }

      // Unknown fields, including unrecognised enum numbers, are appended after all known fields.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // -1 marks the size as not yet computed. The cache stays valid because field contents never
      // change after construction.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getUidBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(2, this.deviceType_.getNumber());
         }

         if((this.bitField0_ & 4) == 4) {
            // Varints carry 7 bits per byte. A version of 3 costs 2 bytes with the tag, while a
            // negative value is sign-extended to 10 bytes plus 1 tag byte.
            size += CodedOutputStream.computeInt32Size(3, this.version_);
         }

         if((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.getDeviceInfoBytes());
         }

         if((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, this.getSessionIdBytes());
         }

         if((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, this.getClientFlagBytes());
         }

         if((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.authVersion_);
         }

         if((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(8, this.luaVersion_);
         }

         if((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.serverPkVersion_);
         }

         if((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeBytesSize(10, this.publicKey_);
         }

         if((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeEnumSize(11, this.netType_.getNumber());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Defers to the superclass for the Java serialization form.
    */
   protected Object writeReplace() {
      return super.writeReplace();
   }

   public static BibiProtocol$ConnMeta parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtocol$ConnMeta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtocol$ConnMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BibiProtocol$ConnMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BibiProtocol$ConnMeta parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtocol$ConnMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtocol$ConnMeta parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static BibiProtocol$ConnMeta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BibiProtocol$ConnMeta parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static BibiProtocol$ConnMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static BibiProtocol$ConnMeta$Builder newBuilder() {
      return BibiProtocol$ConnMeta$Builder.create();
   }

   public BibiProtocol$ConnMeta$Builder newBuilderForType() {
      return newBuilder();
   }

   public static BibiProtocol$ConnMeta$Builder newBuilder(BibiProtocol$ConnMeta prototype) {
      // Copies the prototype's fields into a new builder.
      return newBuilder().mergeFrom(prototype);
   }

   public BibiProtocol$ConnMeta$Builder toBuilder() {
      return newBuilder(this);
   }

   protected BibiProtocol$ConnMeta$Builder newBuilderForType(GeneratedMessage$BuilderParent parent) {
      BibiProtocol$ConnMeta$Builder builder = new BibiProtocol$ConnMeta$Builder(parent);
      return builder;
   }

   static {
      // Runs after defaultInstance is assigned, giving it the same defaults that parsing starts
      // from.
      defaultInstance.initFields();
   }
}
