/*
 * Stores the data for one menu row made of two slots, each with a position number, a title, a
 * Drawable icon and a flag for whether to show the icon. The constructor fills both slots at once,
 * and setters let either slot be changed afterwards.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio;

import android.graphics.drawable.Drawable;

/**
 * Fields without the 2 suffix describe the first slot, and fields with it describe the second.
 */
public class Model_ListMenuEvoNativo {

    private String titulo;
    private Drawable icono;
    private int numPosMenu;
    private int numPosMenu2;
    private String titulo2;
    private Drawable icono2;

    /**
     * These flags are stored alongside the icons; the class itself never reads them, so the code
     * that draws the row decides what hiding an icon means.
     */
    private boolean mostrarIcono;
    private boolean mostrarIcono2;



    /**
     * The argument order groups position, title and icon per slot, but both visibility flags come
     * last, so the seventh argument belongs to the first slot and the eighth to the second.
     */
    public Model_ListMenuEvoNativo(int numPosMenu, String titulo, Drawable icono,int numPosMenu2,String titulo2,Drawable icono2,
                                   boolean mostrarIcono,boolean mostrarIcono2) {

        this.numPosMenu = numPosMenu;
        this.titulo = titulo;
        this.icono = icono;

        this.numPosMenu2 = numPosMenu2;
        this.titulo2 = titulo2;
        this.icono2 = icono2;

        this.mostrarIcono = mostrarIcono;
        this.mostrarIcono2 = mostrarIcono2;

    }

    public String getTitulo() {

        return titulo;
    }

    public void setTitulo(String titulo) {

        this.titulo = titulo;

    }

    public Drawable getIcono() {

        return icono;

    }

    public void setIcono(Drawable icono) {

        this.icono = icono;

    }

    public int getNumPosMenu() {
        return numPosMenu;
    }

    public void setNumPosMenu(int numPosMenu) {
        this.numPosMenu = numPosMenu;
    }

    public int getNumPosMenu2() {
        return numPosMenu2;
    }

    public void setNumPosMenu2(int numPosMenu2) {
        this.numPosMenu2 = numPosMenu2;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }

    public Drawable getIcono2() {
        return icono2;
    }

    public void setIcono2(Drawable icono2) {
        this.icono2 = icono2;
    }

    public boolean isMostrarIcono() {
        return mostrarIcono;
    }

    public void setMostrarIcono(boolean mostrarIcono) {
        this.mostrarIcono = mostrarIcono;
    }

    public boolean isMostrarIcono2() {
        return mostrarIcono2;
    }

    public void setMostrarIcono2(boolean mostrarIcono2) {
        this.mostrarIcono2 = mostrarIcono2;
    }
}
