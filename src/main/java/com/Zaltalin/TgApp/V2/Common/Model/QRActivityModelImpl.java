package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Modelo del QR Activity
 */
public class QRActivityModelImpl implements IQRActivityModel{
    /**
     * Obtiene el QR code
     * @return String con el código QR
     */
    @Override
    public String getQRCode() {
        // Returns an empty string when no QR code is stored.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("qr_code", "");
    }

    /**
     * Devuelve la foto del usuario
     * @return String con la URL de la foto del usuario
     */
    @Override
    public String getPhoto() {
        // Returns an empty string when no photo URL is stored.
        return ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).getString("fotoURL", "");
    }

    /**
     * Devuelve el nombre del usuario
     * @return String con el nombre completo del usuario
     */
    @Override
    public String getName() {
        return ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).getString("nombre", "");
    }

    /**
     * Devuelve el nombre del centro actual
     * @return String con el nombre del centro actual
     */
    @Override
    public String getCenterName() {
        // Reads the center name from the login preferences, not from the user preferences.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("nombreWEB","");
    }
}
