/*
 * Contract for a promotion subscription controller: it starts or cancels a subscription, clears
 * its cache, exposes the user type and name, and reports back through the nested listener.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

public interface ISubscribePromotion {

    void subscribePromotion(onFinishedListenes onFinishedListenes, boolean forceCore, int idPromotion, Socio socio);

    void cancelSubscribePromotion();

    int getUserType();

    String getName();

    String getLastName();

    interface onFinishedListenes {
        void onSuccessProcessPromotion(String msg);

        void onError();
    }

    void deleteCacheSubscribePromotion();
}
