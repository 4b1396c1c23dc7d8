/*
 * Carries one batch of archived messages, a flag telling whether more remain, and the id of the
 * last message received. NO_MAM_RESULTS is the empty batch with no more data.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import java.util.Collections;
import java.util.List;

public class MamResult {

    /**
     * Its list comes from Collections.emptyList(), which is immutable, so adding to getResults()
     * on this instance throws UnsupportedOperationException.
     */
    public static MamResult NO_MAM_RESULTS = new MamResult(false, Collections.emptyList(), "");

    private boolean hasMoreData;
    private List<IChatMessage> results;
    private String lastMessageReceivedId;

    /**
     * The list is stored as given, without copying, so later changes by the caller show through
     * getResults.
     */
    public MamResult(boolean hasMoreData, List<IChatMessage> results, String lastMessageReceivedId) {
        this.hasMoreData = hasMoreData;
        this.results = results;
        this.lastMessageReceivedId = lastMessageReceivedId;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public List<IChatMessage> getResults() {
        return results;
    }

    public String getLastMessageReceivedId() {
        return lastMessageReceivedId;
    }
}
