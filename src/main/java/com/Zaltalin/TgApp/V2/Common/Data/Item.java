/*
 * Declares one boolean method, isSecction, for list item types to implement.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

public interface Item {
    public boolean isSecction();
}
