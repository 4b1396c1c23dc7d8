/*
 * Parses one language with optInt and optString, so a missing key gives 0 or "" instead of
 * throwing. selected is true only on an exact, case-sensitive match with currentCodeLanguage: "es"
 * against "ES" is false, and a null current code gives false.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

import org.json.JSONObject;

/**
 * Language the member can choose (endpoint_get_languages); selected when its code is the stored one.
 */
public class Language {
    private int id;
    private String code;
    private String name;
    private boolean selected;

    public Language(JSONObject jsonObject, String currentCodeLanguage) {
        this.id = jsonObject.optInt("id");
        this.code = jsonObject.optString("code");
        this.name = jsonObject.optString("name");
        this.selected = code.equals(currentCodeLanguage);
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
