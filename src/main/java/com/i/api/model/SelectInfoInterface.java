package com.i.api.model;

/**
 * Selectable item in a chooser; getType returns TYPE_USER (1) or TYPE_GROUP (2).
 */
public interface SelectInfoInterface {

    /**
     * 普通用户
     */
    int TYPE_USER = 1;
    /**
     * 分组
     */
    int TYPE_GROUP = 2;

    /**
     * 获取显示的文字 例如：姓名 标题...
     */
    public String getDisplayStr();

    /**
     * 获取唯一ID
     */
    public String getSelectInfoId();

    /**
     * 获取联系人ID
     */
    public String getContactId();

    /**
     * TYPE_USER or TYPE_GROUP
     */
    public int getType();

    /**
     * 获取分组标题
     */
    public String getGroupTitle();

    /**
     * 设置分组标题
     */
    public void setGroupTitle(String title);

    /**
     * 获取选中状态
     */
    public boolean getIsChecked();

    /**
     * 设置选中状态
     */
    public void setIsChecked(boolean isChecked);
}
