/*
 * Single callback through which a manager releases the listeners and resources it holds.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

public interface ClearResources {
    void clearResources();
}
