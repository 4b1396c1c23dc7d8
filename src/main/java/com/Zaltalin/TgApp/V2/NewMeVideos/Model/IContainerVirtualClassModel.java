package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import org.json.JSONObject;

/**
 * Contract for the virtual-class container model: notification preference, LOPD acceptance and
 * logout.
 */
public interface IContainerVirtualClassModel
{
    void checkNotification(ISendCheckNotificationCallback iSendCheckNotificationCallback, boolean stateCheck); // Método que llama al request para activar o desactivar las notificaciones
    void cancelCheckNotification(); // Cancela el request del checkNotification
    /**
     * Exactly one of these is called per request that reaches the server; none is called when
     * cancelled.
     */
    interface ISendCheckNotificationCallback
    {
        void onSendSuccessCheckNotification();
        void onSendErrorCheckNotification();
    }

    void acceptLOPD(IAcceptLOPDCallback acceptLPDCallback); // Se envía al servidor que el socio acéptó la LOPD
    void cancelAcceptLOPD(); // Cancela el request del acceptLPDCallback

    interface IAcceptLOPDCallback
    {
        void onSuccessAcceptLOPD();
        void onErrorAcceptLOPD();
    }

    void saveValidationTermsLOPD(); // Indica que el socio ha aceptado los términos
    boolean getTypeTermLOPD(); // Indica si el socio ha aceptado los términos
    String getTextLOPD(); // Se obtiene el texto de la LOPD de las preferencias
    /**
     * Preferences are cleared only after the server answers the logout successfully.
     */
    void logout(); // método que da del dispositivo del Token, se cierra la sesión en el dispositivo y se borran todas las preferencias
    void cancelLogout(); // Cancela el request del logout
    void processLogout(JSONObject response); // si se ejecuta con éxito el método logout se llama a este para se continúe el proceso de borrado de preferencías

    String getDeviceToken(); // Me da el deviceToken del dispositivo para darlo de baja en el logout

    /**
     * The implementation calls onError without a null check elsewhere only for onError;
     * navigateToLoginTg assumes a listener is set.
     */
    interface onFinishedListener // Listener para devolver algún resultado de éxito o de error
    {
        void onError();
        void navigateToLoginTg(); // método para navegar a la activity de login después de logout
    }
}
