/*
 * A Parcelable record for one menu entry that holds text fields (grasas, hidratos, proteinas,
 * kcals, preparacion, fecha and others) and int fields (diaSelect, calorias, idIngesta, idIntake),
 * with a plain getter and setter for each. Android moves it between components by calling
 * writeToParcel and later rebuilding it through CREATOR, which calls the protected Parcel
 * constructor. That constructor must read the fields in exactly the order writeToParcel writes
 * them, because a Parcel stores values by position, not by name. isSecction reports false, so a
 * list that mixes ISecctionListView items never treats a Menu as a section.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class Menu implements Parcelable, ISecctionListView {
    private String grasas;
    private String hidratos;
    private String id;
    private String nombre;
    private String preparacion;
    private String proteinas;
    private String resource_uri;
    /**
     * kcals (text) and calorias (int) are separate fields; no setter keeps one in line with the
     * other.
     */
    private String kcals;
    private int diaSelect;
    private String fecha;
    private int calorias;
    private int idIngesta;
    private int idIntake;


    /**
     * Leaves every String null and every int 0. Call the setters before relying on any value.
     */
    public Menu() {
    }

    public Menu(String grasas, String hidratos, String id, String nombre, String preparacion, String proteinas, String resource_uri, String kcals, int diaSelect, String fecha, int calorias, int idIngesta, int idIntake) {
        this.grasas = grasas;
        this.hidratos = hidratos;
        this.id = id;
        this.nombre = nombre;
        this.preparacion = preparacion;
        this.proteinas = proteinas;
        this.resource_uri = resource_uri;
        this.kcals = kcals;
        this.diaSelect = diaSelect;
        this.fecha = fecha;
        this.calorias = calorias;
        this.idIngesta = idIngesta;
        this.idIntake = idIntake;
    }

    public String getGrasas() {
        return grasas;
    }

    public void setGrasas(String grasas) {
        this.grasas = grasas;
    }

    public String getHidratos() {
        return hidratos;
    }

    public void setHidratos(String hidratos) {
        this.hidratos = hidratos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPreparacion() {
        return preparacion;
    }

    public void setPreparacion(String preparacion) {
        this.preparacion = preparacion;
    }

    public String getProteinas() {
        return proteinas;
    }

    public void setProteinas(String proteinas) {
        this.proteinas = proteinas;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getKcals() {
        return kcals;
    }

    public void setKcals(String kcals) {
        this.kcals = kcals;
    }

    public int getDiaSelect() {
        return diaSelect;
    }

    public void setDiaSelect(int diaSelect) {
        this.diaSelect = diaSelect;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getCalorias() {
        return calorias;
    }

    public void setCalorias(int calorias) {
        this.calorias = calorias;
    }

    public int getIdIngesta() {
        return idIngesta;
    }

    public void setIdIngesta(int idIngesta) {
        this.idIngesta = idIngesta;
    }

    public int getIdIntake() {
        return idIntake;
    }

    public void setIdIntake(int idIntake) {
        this.idIntake = idIntake;
    }

    @Override
    public boolean isSecction() {
        // Fixed to false for every Menu instance. Nothing stored in the object changes it.
        return false;
    }


    /**
     * The read order must match writeToParcel step for step: eight strings, then diaSelect, then
     * fecha, then three ints. Moving or adding a field on one side only shifts every later read,
     * so values land in the wrong fields or an int is read where a string was written.
     */
    protected Menu(android.os.Parcel in) {
        grasas = in.readString();
        hidratos = in.readString();
        id = in.readString();
        nombre = in.readString();
        preparacion = in.readString();
        proteinas = in.readString();
        resource_uri = in.readString();
        kcals = in.readString();
        // diaSelect is an int placed between the strings kcals and fecha, so it breaks the run of
        // string reads at this exact point.
        diaSelect = in.readInt();
        fecha = in.readString();
        calorias = in.readInt();
        idIngesta = in.readInt();
        idIntake = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(grasas);
        dest.writeString(hidratos);
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(preparacion);
        dest.writeString(proteinas);
        dest.writeString(resource_uri);
        dest.writeString(kcals);
        dest.writeInt(diaSelect);
        dest.writeString(fecha);
        dest.writeInt(calorias);
        dest.writeInt(idIngesta);
        dest.writeInt(idIntake);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Menu> CREATOR = new Parcelable.Creator<Menu>() {
        @Override
        public Menu createFromParcel(android.os.Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
