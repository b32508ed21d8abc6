/*
 * Empty public class with no fields or methods.
 */
package com.pelrotia.bibi.ui.main.setting;

public class SettingPlaceholder
{
}
