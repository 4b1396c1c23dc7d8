/*
 * Declares an empty class, with no fields or methods and no data.
 */
package com.Zaltalin.TgApp.Model.modelMenu;

public class NavDrawerItem {
}
