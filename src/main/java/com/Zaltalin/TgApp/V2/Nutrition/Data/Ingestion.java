/*
 * Holds one ingestion record: date, dia, id, ingesta, a kcals count, menu and resource_uri. It can
 * be built from explicit values or from a JSON object, and it travels between components as a
 * Parcelable. The parcel code writes and reads the seven fields in one fixed order, with kcals as
 * the only int.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Ingestion implements Parcelable {
    private String date;
    private String dia;
    private String id;
    private String ingesta;
    private int kcals;
    private String menu;
    private String resource_uri;

    public Ingestion(String date, String dia, String id, String ingesta, int kcals, String menu, String resource_uri) {
        this.date = date;
        this.dia = dia;
        this.id = id;
        this.ingesta = ingesta;
        this.kcals = kcals;
        this.menu = menu;
        this.resource_uri = resource_uri;
    }

    /**
     * All seven keys are required and are read in order. On the first missing or mistyped key, the
     * exception is printed and that field and every later one keep their defaults. For example,
     * with no "kcals" key, date, dia, id and ingesta are set, while kcals stays 0 and menu and
     * resource_uri stay null.
     */
    public Ingestion(JSONObject response) {
        try {
            this.date = response.getString("date");
            this.dia = response.getString("dia");
            this.id = response.getString("id");
            this.ingesta = response.getString("ingesta");
            // getInt also accepts a numeric string such as "250", and truncates a fractional
            // number such as 250.7 to 250.
            this.kcals = response.getInt("kcals");
            this.menu = response.getString("menu");
            this.resource_uri = response.getString("resource_uri");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIngesta() {
        return ingesta;
    }

    public void setIngesta(String ingesta) {
        this.ingesta = ingesta;
    }

    public int getKcals() {
        return kcals;
    }

    public void setKcals(int kcals) {
        this.kcals = kcals;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    /**
     * Must read in the same order writeToParcel writes, or strings would land in the wrong fields.
     */
    protected Ingestion(Parcel in) {
        date = in.readString();
        dia = in.readString();
        id = in.readString();
        ingesta = in.readString();
        kcals = in.readInt();
        menu = in.readString();
        resource_uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(dia);
        dest.writeString(id);
        dest.writeString(ingesta);
        dest.writeInt(kcals);
        dest.writeString(menu);
        dest.writeString(resource_uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcelable readers recreate Ingestion instances and typed arrays from a parcel.
     */
    public static final Creator<Ingestion> CREATOR = new Creator<Ingestion>() {
        @Override
        public Ingestion createFromParcel(Parcel in) {
            return new Ingestion(in);
        }

        @Override
        public Ingestion[] newArray(int size) {
            return new Ingestion[size];
        }
    };
}
