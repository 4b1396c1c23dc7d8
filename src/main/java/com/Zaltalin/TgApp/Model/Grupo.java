/*
 * Immutable holder for a row's title, its calories as text, and a status image.
 */
package com.Zaltalin.TgApp.Model;

import android.graphics.drawable.Drawable;

/**
 * There are no setters, so every value is fixed at construction and only read back through the
 * getters.
 */
public class Grupo {
    private String title;
    private String calorias;
    private Drawable imgEstado;

    public Grupo(String title, String calorias, Drawable imgEstado) {
        this.title = title;
        this.calorias = calorias;
        this.imgEstado = imgEstado;
    }

    public String getTitle() {
        return title;
    }

    public String getCalorias() {
        return calorias;
    }

    public Drawable getImgEstado() {
        return imgEstado;
    }
}
