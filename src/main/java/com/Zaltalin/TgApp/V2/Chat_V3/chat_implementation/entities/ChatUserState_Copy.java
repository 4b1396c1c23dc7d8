/*
 * Lists the same three presence states as ChatUserStateV2.Type, but the ordinals differ from those
 * int codes.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

public enum ChatUserState_Copy {
    Available,
    Unavailable,
    Typing;
}
