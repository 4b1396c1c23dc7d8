package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

/**
 * Change of access data on mdpi screens: the same form, sized by the mdpi dimensions.
 */
public class CambiarDatosAcceso_mdpi extends CambiarDatosAcceso {
}
