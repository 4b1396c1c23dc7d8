/*
 * Contract for starting the list fetch with a result callback and for cancelling it.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

public interface IMindfulnessCallManager {
    void getItemsMindfulness(IGetMindfulnessCallback callback);
    void cancelGetItemsMindfulness();
}
