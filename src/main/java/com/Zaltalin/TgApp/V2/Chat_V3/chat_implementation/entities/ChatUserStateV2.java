/*
 * Defines integer presence codes for a chat user (unavailable 0, available 1, typing 2) inside an
 * annotation kept only in source.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatUserStateV2 {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int UNAVAILABLE = 0;
        int AVAILABLE = 1;
        int TYPING = 2;
    }
}
