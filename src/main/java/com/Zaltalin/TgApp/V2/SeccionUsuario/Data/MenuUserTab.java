package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * Option of the first home menu (IUserTabInteractor).
 */
public class MenuUserTab {
}
