/*
 * Declares an empty class with no fields or methods.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.interactor;

public class ColorManager {
}
