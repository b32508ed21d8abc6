package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * This is the read-only view of a Condition. For an unset field, hasUserLevel() and hasPriority()
 * return false and the getters return defaults; in Condition those are 0 and DEAULT.
 * getRangeCount() is 0 when no range was given.
 */
public interface BibiProtoApplication$NoticeMessage$ConditionOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  List<BibiProtoApplication$NoticeMessage$Condition$Range> 
      getRangeList();
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  BibiProtoApplication$NoticeMessage$Condition$Range getRange(int index);
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  int getRangeCount();
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  List<? extends BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder> 
      getRangeOrBuilderList();
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder getRangeOrBuilder(
      int index);

  /**
   * <pre>
   *用户等级
   * </pre>
   *
   * <code>optional int32 userLevel = 2;</code>
   */
  boolean hasUserLevel();
  /**
   * <pre>
   *用户等级
   * </pre>
   *
   * <code>optional int32 userLevel = 2;</code>
   */
  int getUserLevel();

  /**
   * <pre>
   *优先级
   * </pre>
   *
   * <code>optional .protoc.NoticeMessage.Condition.Priority priority = 3;</code>
   */
  boolean hasPriority();
  /**
   * <pre>
   *优先级
   * </pre>
   *
   * <code>optional .protoc.NoticeMessage.Condition.Priority priority = 3;</code>
   */
  BibiProtoApplication$NoticeMessage$Condition$Priority getPriority();
}
