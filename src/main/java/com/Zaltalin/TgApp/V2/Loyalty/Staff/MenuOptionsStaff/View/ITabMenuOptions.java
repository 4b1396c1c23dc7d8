package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

import java.util.List;

/**
 * Bloque del Contador interfaz menu options
 */
public interface ITabMenuOptions {

    /**
     * Receives the menu entries to show; the implementation decides how an empty or null list is
     * displayed.
     */
    void setDataMenuOptions(List<MenuOptions> listMenu);

    /**
     * Redirige a la pantalla de invitar a un amigo
     */
    void navigateToInviteFriend();

    /**
     * Redirige a la pantalla de interacción con el club
     */
    void navigateToInteractionClub();
}
