/*
 * Callback contract for chat activity: one method reports a chat state change together with the
 * user who caused it, and the other delivers a newly received message.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.events;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public interface ChatEvents {

    void onChangeOfStateOccurredInTheChat(int chatState, XmppChatUser userWhoCausedTheStatus);

    void onNewMessageReceived(XmppChatMessage newChatMessage);
}
