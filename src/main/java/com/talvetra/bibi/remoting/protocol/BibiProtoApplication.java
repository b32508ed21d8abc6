package com.talvetra.bibi.remoting.protocol;

/**
 * Holds the descriptor for every message type in the protoc package and the reflection tables the
 * message classes use. Everything is built once in the static initializer when the class is first
 * loaded.
 */
public final class BibiProtoApplication {

  /**
   * Static holder only. The private constructor keeps it from being instantiated.
   */
  private BibiProtoApplication() {}

  /**
   * The file declares no extensions, so there is nothing to add to the registry. Callers may still
   * invoke it uniformly, and it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Each message type gets a descriptor field and a field accessor table field. They are assigned
   * in the static block after the file descriptor exists, in the order the types appear in that
   * descriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MessageHeader_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MessageHeader_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MessageHeader_Property_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MessageHeader_Property_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_TextMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_TextMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_AudioMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_AudioMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_VideoMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_VideoMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_PicMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_PicMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_EmotionMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_EmotionMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_NoticeMessage_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_NoticeMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_NoticeMessage_Action_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_NoticeMessage_Action_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_NoticeMessage_Condition_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_NoticeMessage_Condition_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_NoticeMessage_Condition_Range_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_NoticeMessage_Condition_Range_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncPacket_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncPacket_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncDataPacket_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncDataPacket_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncDataPacket_SyncMark_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncDataPacket_SyncMark_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncDataPacket_DataEntry_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncDataPacket_DataEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncDataFin_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncDataFin_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_SyncDataFinAck_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_SyncDataFinAck_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_NewMessageNotify_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_NewMessageNotify_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MessageArrivalAck_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MessageArrivalAck_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MessageRead_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MessageRead_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MessageReadAck_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MessageReadAck_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_News_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_News_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_MeetingInfo_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_MeetingInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_OnlineReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_OnlineReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_OnlineReqAck_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_OnlineReqAck_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_Member_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_Member_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_BroadcastReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_BroadcastReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protoc_BroadcastReqAck_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protoc_BroadcastReqAck_fieldAccessorTable;

  /**
   * Class initialization finishes the static block before any caller can reach this method. Normal
   * callers therefore always get the built file descriptor, never null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the anonymous assigner below. A static final field can
   * only be assigned directly in the static initializer, not from an inner class.
   */
  static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    // The descriptor is serialized in protobuf binary form, carried as string literals with octal
    // escapes. internalBuildGeneratedFileFrom joins the elements and turns each char back into one
    // byte. The data is split into several elements, each a compile-time concatenation, so no
    // single string constant exceeds the class-file limit of 65535 bytes. Editing any escape by
    // hand corrupts the whole descriptor, and class loading then fails.
    java.lang.String[] descriptorData = {
      "\n6src/main/resources/protoc/bibi_proto_a" +
      "pplication.proto\022\006protoc\"\250\004\n\rMessageHead" +
      "er\022\021\n\tmessageId\030\001 \002(\t\022H\n\nclassified\030\002 \001(" +
      "\0162\031.protoc.MessageClassified:\031Unknown_Mes" +
      "sageClassified\022\017\n\007fromUid\030\003 \002(\t\022\021\n\tremot" +
      "eUid\030\004 \002(\t\022\022\n\ncreatetime\030\005 \002(\003\022D\n\004type\030" +
      "\006 \001(\0162!.protoc.MessageHeader.MessageType" +
      ":\023Unknown_MessageType\022\030\n\npersistent\030\007 \002(" +
      "\010:\004true\022\026\n\016sourceHostPort\030\010 \001(\t\022\024\n\treadT" +
      "imes\030\t \001(\005:\0013\022\027\n\013expiredTime\030\n \001(\003:\002-1\022\024",
      "\n\005reply\030\013 \001(\010:\005false\0222\n\nproperties\030\014 \003(\013" +
      "2\036.protoc.MessageHeader.Property\032&\n\010Prop" +
      "erty\022\013\n\003key\030\001 \002(\t\022\r\n\005value\030\002 \002(\t\"i\n\013Messa" +
      "geType\022\010\n\004Text\020\000\022\t\n\005Audio\020\001\022\t\n\005Video\020\002\022\007\n" +
      "\003Pic\020\003\022\013\n\007Emotion\020\004\022\n\n\006Notice\020\005\022\030\n\023Unknow" +
      "n_MessageType\020\310\001\"B\n\013TextMessage\022%\n\006heade" +
      "r\030\001 \002(\0132\025.protoc.MessageHeader\022\014\n\004text\030\002" +
      " \002(\t\"^\n\014AudioMessage\022%\n\006header\030\001 \002(\0132\025.pr" +
      "otoc.MessageHeader\022\025\n\rrecordSeconds\030\002 \002(\005",
      "\022\020\n\010audioUri\030\003 \002(\t\"\262\001\n\014VideoMessage\022%\n\006he" +
      "ader\030\001 \002(\0132\025.protoc.MessageHeader\022>\n\006sou" +
      "rce\030\002 \001(\0162\026.protoc.MaterialSource:\026Unkno" +
      "wn_MaterialSource\022\022\n\nvideoCover\030\003 \001(\t\022\025\n" +
      "\rrecordSeconds\030\004 \002(\005\022\020\n\010videoUri\030\005 \002(\t\"\225\001" +
      "\n\nPicMessage\022%\n\006header\030\001 \002(\0132\025.protoc.Me" +
      "ssageHeader\022>\n\006source\030\002 \001(\0162\026.protoc.Mat" +
      "erialSource:\026Unknown_MaterialSource\022\020\n\bco" +
      "verUri\030\003 \001(\t\022\016\n\006picUri\030\004 \002(\t\"`\n\016EmotionMe",
      "ssage\022%\n\006header\030\001 \002(\0132\025.protoc.MessageHea" +
      "der\022\024\n\nemotionUrl\030\002 \001(\t:\000\022\021\n\temotionId\030\003 " +
      "\001(\t\"\245\006\n\rNoticeMessage\022%\n\006header\030\001 \002(\0132\025.p" +
      "rotoc.MessageHeader\022\026\n\016referenceMsgId\030\002 " +
      "\001(\t\022\025\n\rreferenceTime\030\003 \001(\003\022-\n\007actions\030\004 \003" +
      "(\0132\034.protoc.NoticeMessage.Action\022H\n\nacti" +
      "onType\030\005 \001(\0162 .protoc.NoticeMessage.Actio" +
      "nType:\022UnKnown_ActionType\0222\n\tcondition\030\006 " +
      "\001(\0132\037.protoc.NoticeMessage.Condition\0323\n\006",
      "Action\022\014\n\004text\030\001 \002(\t\022\013\n\003url\030\002 \001(\t\022\016\n\006locK" +
      "ey\030\003 \001(\t\032\316\002\n\tCondition\0224\n\005range\030\001 \003(\0132%." +
      "protoc.NoticeMessage.Condition.Range\022\021\n\t" +
      "userLevel\030\002 \001(\005\022B\n\010priority\030\003 \001(\0162(.proto" +
      "c.NoticeMessage.Condition.Priority:\006DEAUL" +
      "T\032\206\001\n\005Range\022\026\n\016startMessageId\030\001 \001(\t\022\033\n\017st" +
      "artCreateTime\030\002 \001(\003:\002-1\022\024\n\014endMessageId\030\003" +
      " \001(\t\022\031\n\rendCreateTime\030\004 \001(\003:\002-1\022\027\n\014Matched" +
      "Count\030\005 \001(\005:\0010\"+\n\010Priority\022\010\n\004TIME\020\001\022\t\n\005C",
      "OUNT\020\002\022\n\n\006DEAULT\020d\"\212\001\n\nActionType\022\016\n\nScre" +
      "enShot\020\000\022\017\n\013SaveMessage\020\001\022\n\n\006Typing\020\002\022\n\n" +
      "\006Normal\020\003\022\t\n\005Group\020\004\022\r\n\tBlackHole\020\005\022\020\n\fC" +
      "leanSession\020\006\022\027\n\022UnKnown_ActionType\020\350\007\",\n" +
      "\nSyncPacket\022\017\n\007fromUid\030\001 \002(\t\022\r\n\005seqId\030\002 \002" +
      "(\003\"\335\003\n\016SyncDataPacket\022\021\n\tremoteUid\030\001 \002(\t" +
      "\0222\n\tsyncMarks\030\002 \003(\0132\037.protoc.SyncDataPac" +
      "ket.SyncMark\022A\n\017serilizableType\030\003 \001(\0162\030.p" +
      "rotoc.SerializableType:\016ProtocolBuffer\022\017",
      "\n\007hasMore\030\004 \002(\010\022.\n\004data\030\005 \003(\0132 .protoc.Sy" +
      "ncDataPacket.DataEntry\022\020\n\010sendTime\030\006 \001(\003\032" +
      "{\n\010SyncMark\022H\n\nclassified\030\001 \001(\0162\031.protoc" +
      ".MessageClassified:\031Unknown_MessageClassi" +
      "fied\022\023\n\013lastVersion\030\002 \002(\003\022\020\n\010targetId\030\003 \001" +
      "(\t\032q\n\tDataEntry\022H\n\nclassified\030\001 \001(\0162\031.pro" +
      "toc.MessageClassified:\031Unknown_MessageCla" +
      "ssified\022\014\n\004type\030\002 \002(\005\022\014\n\004body\030\003 \002(\f\"S\n\013Sy" +
      "ncDataFin\0222\n\tsyncMarks\030\001 \003(\0132\037.protoc.Syn",
      "cDataPacket.SyncMark\022\020\n\010sendTime\030\002 \001(\003\"\"\n" +
      "\016SyncDataFinAck\022\020\n\backFinId\030\001 \002(\003\"A\n\020NewMe" +
      "ssageNotify\022-\n\nclassified\030\001 \003(\0162\031.protoc." +
      "MessageClassified\"Z\n\021MessageArrivalAck\022%\n" +
      "\006header\030\001 \002(\0132\025.protoc.MessageHeader\022\014\n\004c" +
      "ode\030\002 \001(\005\022\020\n\010feedback\030\003 \001(\t\"\353\001\n\013MessageRe" +
      "ad\022H\n\nclassified\030\001 \001(\0162\031.protoc.MessageCl" +
      "assified:\031Unknown_MessageClassified\022\017\n\007fr" +
      "omUid\030\002 \002(\t\022\021\n\tremoteUid\030\003 \002(\t\022\026\n\016readMes",
      "sageIds\030\004 \003(\t\022\023\n\013unreadCount\030\005 \002(\005\022\016\n\006rea" +
      "dId\030\006 \002(\t\022\030\n\020groupUnreadCount\030\007 \001(\005\022\027\n\017ne" +
      "wsUnreadCount\030\010 \001(\005\"\246\001\n\016MessageReadAck\022H\n" +
      "\nclassified\030\001 \001(\0162\031.protoc.MessageClassif" +
      "ied:\031Unknown_MessageClassified\022\017\n\007fromUid" +
      "\030\002 \002(\t\022\021\n\tremoteUid\030\003 \002(\t\022\026\n\016readMessageI" +
      "ds\030\004 \003(\t\022\016\n\006readId\030\005 \002(\t\"\267\001\n\004News\022\014\n\004text\030" +
      "\001 \002(\t\022\017\n\007fromUid\030\002 \002(\t\022\021\n\tremoteUid\030\003 \002(\t\022" +
      "9\n\010newsType\030\004 \001(\0162\025.protoc.News.NewsType:\020",
      "Unknown_NewsType\"B\n\010NewsType\022\r\n\tAddFrien" +
      "d\020\000\022\020\n\014RemoveFriend\020\001\022\025\n\020Unknown_NewsType" +
      "\020\254\002\"@\n\013MeetingInfo\022\016\n\006hostId\030\001 \002(\t\022\021\n\tmee" +
      "tingId\030\002 \002(\t\022\016\n\006openId\030\003 \001(\t\"\374\001\n\tOnlineReq" +
      "\022\017\n\007fromUid\030\001 \002(\t\022\021\n\tremoteUid\030\002 \002(\t\022\022\n\nv" +
      "iewTarget\030\003 \002(\t\0222\n\nclassified\030\004 \001(\0162\031.pro" +
      "toc.MessageClassified:\003P2P\022.\n\006status\030\005 \001(" +
      "\0162\036.protoc.OnlineReq.OnlineStatus\022\023\n\trequ" +
      "estId\030\006 \002(\t:\000\">\n\014OnlineStatus\022\n\n\006ONLINE\020\000",
      "\022\013\n\007OFFLINE\020\001\022\025\n\020Unknown_NewsType\020\254\002\"\276\001\n\014" +
      "OnlineReqAck\022\014\n\004code\030\001 \002(\005\022\017\n\007fromUid\030\002 \002" +
      "(\t\022\021\n\tremoteUid\030\003 \002(\t\022\020\n\010feedback\030\004 \002(\t\0222" +
      "\n\nclassified\030\005 \001(\0162\031.protoc.MessageClassi" +
      "fied:\003P2P\022!\n\tmemberIds\030\006 \003(\0132\016.protoc.Mem" +
      "ber\022\023\n\trequestId\030\007 \002(\t:\000\"\032\n\006Member\022\020\n\010mem" +
      "berId\030\001 \002(\t\"\307\002\n\014BroadcastReq\022\017\n\007fromUid\030\001" +
      " \002(\t\022\021\n\tremoteUid\030\002 \002(\t\022\022\n\nviewTarget\030\003 \002" +
      "(\t\0222\n\nclassified\030\004 \001(\0162\031.protoc.MessageCl",
      "assified:\003P2P\0224\n\006status\030\005 \001(\0162$.protoc.Br" +
      "oadcastReq.BroadcastStatus\022\023\n\trequestId\030\006" +
      " \002(\t:\000\022!\n\004info\030\007 \001(\0132\023.protoc.MeetingInfo" +
      "\022\023\n\013broadcastId\030\010 \001(\t\"H\n\017BroadcastStatus\022" +
      "\010\n\004OPEN\020\000\022\t\n\005CLOSE\020\001\022\t\n\005ENTER\020\002\022\025\n\020Unknow" +
      "n_NewsType\020\254\002\"\310\001\n\017BroadcastReqAck\022\014\n\004code" +
      "\030\001 \002(\005\022\017\n\007fromUid\030\002 \002(\t\022\021\n\tremoteUid\030\003 \002(\t" +
      "\022\020\n\010feedback\030\004 \002(\t\0222\n\nclassified\030\005 \001(\0162\031." +
      "protoc.MessageClassified:\003P2P\022(\n\013meetingI" +
      "nfo\030\006 \001(\0132\023.protoc.MeetingInfo\022\023\n\trequest",
      "Id\030\007 \001(\t:\000*F\n\021MessageClassified\022\007\n\003P2P\020\000\022" +
      "\t\n\005Group\020\001\022\035\n\031Unknown_MessageClassified\020" +
      "d*E\n\016MaterialSource\022\n\n\006Albums\020\000\022\013\n\007Captur" +
      "e\020\001\022\032\n\026Unknown_MaterialSource\020\n*0\n\020Serial" +
      "izableType\022\022\n\016ProtocolBuffer\020\000\022\010\n\004Json\020\001B" +
      "#\n!com.talvetra.bibi.remoting.protocol"
    };
    // The library calls this callback with the parsed root descriptor. That is the only place
    // descriptor is set.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // This must happen before internalBuildGeneratedFileFrom returns. Every getDescriptor()
          // call below depends on it, and they would hit a NullPointerException if descriptor were
          // still unset.
          descriptor = root;
          // Returning null tells the library there is no extension registry to re-parse custom
          // options with. That matches the empty registerAllExtensions above.
          return null;
        }
      };
    // The empty array lists the other .proto files this one depends on. If the schema ever imports
    // another file, that file's FileDescriptor has to be passed here, or building fails because
    // the referenced types cannot be resolved.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // getMessageTypes() is in declaration order, so index 0 is the first top-level message. The
    // indices 0 through 21 used below must stay in step with that order. Inserting a new message
    // anywhere but the end shifts every later index and attaches descriptors to the wrong fields.
    internal_static_protoc_MessageHeader_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched by position to the descriptor's fields and resolved to accessor
    // methods by prefixing them, so "Createtime" pairs with getCreatetime and hasCreatetime. The
    // array needs one entry per field in field order. Here the 12th entry, "Properties", binds to
    // the 12th field, and a missing or reordered name binds accessors to the wrong field.
    internal_static_protoc_MessageHeader_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MessageHeader_descriptor,
        new java.lang.String[] { "MessageId", "Classified", "FromUid", "RemoteUid", "Createtime", "Type", "Persistent", "SourceHostPort", "ReadTimes", "ExpiredTime", "Reply", "Properties", });
    // Nested types are indexed within their parent, not globally. Property is the parent's first
    // nested message, so it is index 0 of MessageHeader's nested types, not of the file.
    internal_static_protoc_MessageHeader_Property_descriptor =
      internal_static_protoc_MessageHeader_descriptor.getNestedTypes().get(0);
    internal_static_protoc_MessageHeader_Property_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MessageHeader_Property_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protoc_TextMessage_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_protoc_TextMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_TextMessage_descriptor,
        new java.lang.String[] { "Header", "Text", });
    internal_static_protoc_AudioMessage_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_protoc_AudioMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_AudioMessage_descriptor,
        new java.lang.String[] { "Header", "RecordSeconds", "AudioUri", });
    internal_static_protoc_VideoMessage_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_protoc_VideoMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_VideoMessage_descriptor,
        new java.lang.String[] { "Header", "Source", "VideoCover", "RecordSeconds", "VideoUri", });
    internal_static_protoc_PicMessage_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_protoc_PicMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_PicMessage_descriptor,
        new java.lang.String[] { "Header", "Source", "CoverUri", "PicUri", });
    internal_static_protoc_EmotionMessage_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_protoc_EmotionMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_EmotionMessage_descriptor,
        new java.lang.String[] { "Header", "EmotionUrl", "EmotionId", });
    // NoticeMessage has two nested messages, Action at nested index 0 and Condition at 1.
    // Condition in turn nests Range at its own index 0. The three-level chain below depends on
    // that order.
    internal_static_protoc_NoticeMessage_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Six names for six fields. "ActionType" refers to the field, not to the nested enum of the
    // same name, and enums are not counted among nested message types.
    internal_static_protoc_NoticeMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_NoticeMessage_descriptor,
        new java.lang.String[] { "Header", "ReferenceMsgId", "ReferenceTime", "Actions", "ActionType", "Condition", });
    internal_static_protoc_NoticeMessage_Action_descriptor =
      internal_static_protoc_NoticeMessage_descriptor.getNestedTypes().get(0);
    internal_static_protoc_NoticeMessage_Action_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_NoticeMessage_Action_descriptor,
        new java.lang.String[] { "Text", "Url", "LocKey", });
    internal_static_protoc_NoticeMessage_Condition_descriptor =
      internal_static_protoc_NoticeMessage_descriptor.getNestedTypes().get(1);
    internal_static_protoc_NoticeMessage_Condition_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_NoticeMessage_Condition_descriptor,
        new java.lang.String[] { "Range", "UserLevel", "Priority", });
    // Range is looked up through Condition's descriptor. It must come after Condition's descriptor
    // is assigned, or this dereferences null.
    internal_static_protoc_NoticeMessage_Condition_Range_descriptor =
      internal_static_protoc_NoticeMessage_Condition_descriptor.getNestedTypes().get(0);
    internal_static_protoc_NoticeMessage_Condition_Range_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_NoticeMessage_Condition_Range_descriptor,
        new java.lang.String[] { "StartMessageId", "StartCreateTime", "EndMessageId", "EndCreateTime", "MatchedCount", });
    internal_static_protoc_SyncPacket_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_protoc_SyncPacket_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncPacket_descriptor,
        new java.lang.String[] { "FromUid", "SeqId", });
    internal_static_protoc_SyncDataPacket_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // The accessor name must match the message class exactly, including the spelling
    // "SerilizableType". Renaming one without the other fails when the accessors are resolved.
    internal_static_protoc_SyncDataPacket_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncDataPacket_descriptor,
        new java.lang.String[] { "RemoteUid", "SyncMarks", "SerilizableType", "HasMore", "Data", "SendTime", });
    // SyncMark and DataEntry are SyncDataPacket's nested types at indices 0 and 1. SyncDataFin
    // reuses the SyncMark type rather than declaring its own, so it has no nested entries here.
    internal_static_protoc_SyncDataPacket_SyncMark_descriptor =
      internal_static_protoc_SyncDataPacket_descriptor.getNestedTypes().get(0);
    internal_static_protoc_SyncDataPacket_SyncMark_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncDataPacket_SyncMark_descriptor,
        new java.lang.String[] { "Classified", "LastVersion", "TargetId", });
    internal_static_protoc_SyncDataPacket_DataEntry_descriptor =
      internal_static_protoc_SyncDataPacket_descriptor.getNestedTypes().get(1);
    internal_static_protoc_SyncDataPacket_DataEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncDataPacket_DataEntry_descriptor,
        new java.lang.String[] { "Classified", "Type", "Body", });
    internal_static_protoc_SyncDataFin_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_protoc_SyncDataFin_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncDataFin_descriptor,
        new java.lang.String[] { "SyncMarks", "SendTime", });
    internal_static_protoc_SyncDataFinAck_descriptor =
      getDescriptor().getMessageTypes().get(10);
    internal_static_protoc_SyncDataFinAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_SyncDataFinAck_descriptor,
        new java.lang.String[] { "AckFinId", });
    internal_static_protoc_NewMessageNotify_descriptor =
      getDescriptor().getMessageTypes().get(11);
    internal_static_protoc_NewMessageNotify_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_NewMessageNotify_descriptor,
        new java.lang.String[] { "Classified", });
    internal_static_protoc_MessageArrivalAck_descriptor =
      getDescriptor().getMessageTypes().get(12);
    internal_static_protoc_MessageArrivalAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MessageArrivalAck_descriptor,
        new java.lang.String[] { "Header", "Code", "Feedback", });
    internal_static_protoc_MessageRead_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Eight names for MessageRead against five for MessageReadAck. The extra unread-count fields
    // exist only on the request, so the two tables are not interchangeable.
    internal_static_protoc_MessageRead_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MessageRead_descriptor,
        new java.lang.String[] { "Classified", "FromUid", "RemoteUid", "ReadMessageIds", "UnreadCount", "ReadId", "GroupUnreadCount", "NewsUnreadCount", });
    internal_static_protoc_MessageReadAck_descriptor =
      getDescriptor().getMessageTypes().get(14);
    internal_static_protoc_MessageReadAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MessageReadAck_descriptor,
        new java.lang.String[] { "Classified", "FromUid", "RemoteUid", "ReadMessageIds", "ReadId", });
    internal_static_protoc_News_descriptor =
      getDescriptor().getMessageTypes().get(15);
    internal_static_protoc_News_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_News_descriptor,
        new java.lang.String[] { "Text", "FromUid", "RemoteUid", "NewsType", });
    internal_static_protoc_MeetingInfo_descriptor =
      getDescriptor().getMessageTypes().get(16);
    internal_static_protoc_MeetingInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_MeetingInfo_descriptor,
        new java.lang.String[] { "HostId", "MeetingId", "OpenId", });
    internal_static_protoc_OnlineReq_descriptor =
      getDescriptor().getMessageTypes().get(17);
    internal_static_protoc_OnlineReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_OnlineReq_descriptor,
        new java.lang.String[] { "FromUid", "RemoteUid", "ViewTarget", "Classified", "Status", "RequestId", });
    internal_static_protoc_OnlineReqAck_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // "MemberIds" is a repeated field of Member messages. Member is a top-level type at index 19,
    // so it is not resolved through OnlineReqAck's nested types.
    internal_static_protoc_OnlineReqAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_OnlineReqAck_descriptor,
        new java.lang.String[] { "Code", "FromUid", "RemoteUid", "Feedback", "Classified", "MemberIds", "RequestId", });
    internal_static_protoc_Member_descriptor =
      getDescriptor().getMessageTypes().get(19);
    internal_static_protoc_Member_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_Member_descriptor,
        new java.lang.String[] { "MemberId", });
    // BroadcastReq's "Info" and BroadcastReqAck's "MeetingInfo" both refer to the top-level
    // MeetingInfo type at index 16. That descriptor is assigned earlier in this block, before
    // either table is built.
    internal_static_protoc_BroadcastReq_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_protoc_BroadcastReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_BroadcastReq_descriptor,
        new java.lang.String[] { "FromUid", "RemoteUid", "ViewTarget", "Classified", "Status", "RequestId", "Info", "BroadcastId", });
    // Index 21 is the last top-level message. A new message appended to the schema would take
    // index 22 and need its own descriptor and table fields declared above.
    internal_static_protoc_BroadcastReqAck_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Seven names, ending with "RequestId". As with every table in this block, the count and order
    // must equal the message's field list in the descriptor.
    internal_static_protoc_BroadcastReqAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protoc_BroadcastReqAck_descriptor,
        new java.lang.String[] { "Code", "FromUid", "RemoteUid", "Feedback", "Classified", "MeetingInfo", "RequestId", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
