/*
 * Plain holder for one bookable place: a number, an availability flag, a selected count and a
 * selection flag, all read and written through getters and setters with no checks.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Data;

public class PlacesToBook {

    private int numero;
    private boolean disponivel;
    private int selectedNumberPlaces;
    private boolean selected;

    /**
     * Leaves every field at its Java default: numero and selectedNumberPlaces are 0, disponivel
     * and selected are false.
     */
    public PlacesToBook(){

    }


    /**
     * Sets only numero and disponivel, so selectedNumberPlaces starts at 0 and selected at false.
     */
    public PlacesToBook(int numero, boolean disponivel) {
        this.numero = numero;
        this.disponivel = disponivel;
    }

    public PlacesToBook(int numero, boolean disponivel, int selectedNumberPlaces, boolean selected) {
        this.numero = numero;
        this.disponivel = disponivel;
        this.selectedNumberPlaces = selectedNumberPlaces;
        this.selected = selected;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public boolean isDisponivel() {
        return disponivel;
    }

    public void setDisponivel(boolean disponivel) {
        this.disponivel = disponivel;
    }

    public int getSelectedNumberPlaces() {
        return selectedNumberPlaces;
    }

    public void setSelectedNumberPlaces(int selectedNumberPlaces) {
        this.selectedNumberPlaces = selectedNumberPlaces;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
