/*
 * Holds one home menu option: title, option id, sort order, photo URL and endpoint. It is
 * Serializable, so it can travel in an Intent or a Bundle. The no-argument constructor leaves
 * every field at its default for filling field by field. The two-argument constructor leaves order
 * at 0 and photo null, and neither code constructor sets endPoint. order has no setter, so it
 * stays as constructed.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

import java.io.Serializable;

/**
 * Home menu option as the getInfoUsuario menu sends it (highlightMenu / secondaryMenu).
 */
public class MenuV2 implements Serializable {
    private String title;
    private int idOption;
    private int order;
    private String photo;
    private String endPoint;

    public MenuV2() {
    }

    public MenuV2(String title, int idOption) {
        this.title = title;
        this.idOption = idOption;
    }

    public MenuV2(String title, int idOption, int order, String photo) {
        this.title = title;
        this.idOption = idOption;
        this.order = order;
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIdOption() {
        return idOption;
    }

    public void setIdOption(int idOption) {
        this.idOption = idOption;
    }

    public int getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
