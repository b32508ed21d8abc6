/*
 * Empty BaseType subclass with no fields or methods of its own; all behaviour is inherited.
 */
package com.talvetra.model;

import com.i.core.model.BaseType;

public class GroupConversation extends BaseType {

}
