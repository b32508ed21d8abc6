/*
 * Adds no fields or methods to BaseType.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class GroupListModel extends BaseType {
}
