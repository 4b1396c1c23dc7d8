/*
 * Declares a back-press handler that receives one flag and returns a boolean.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

public interface IBackPressedListener {
    boolean handleBackPressed(boolean isFillInTheRestTimesMessage);

}
