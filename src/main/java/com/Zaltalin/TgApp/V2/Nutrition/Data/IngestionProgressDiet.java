/*
 * Holds three ints (idIngesta, calorias and diaSemanaIngesta) and moves them through a Parcel in
 * that order as a Parcelable. The no-argument constructor leaves all three at 0 until the setters
 * fill them.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class IngestionProgressDiet implements Parcelable {

    private int idIngesta;
    private int calorias;
    private int diaSemanaIngesta;

    public IngestionProgressDiet() {

    }

    public IngestionProgressDiet(int idIngesta, int calorias, int diaSemanaIngesta) {
        this.idIngesta = idIngesta;
        this.calorias = calorias;
        this.diaSemanaIngesta = diaSemanaIngesta;
    }

    public int getIdIngesta() {
        return idIngesta;
    }

    public void setIdIngesta(int idIngesta) {
        this.idIngesta = idIngesta;
    }

    public int getCalorias() {
        return calorias;
    }

    public void setCalorias(int calorias) {
        this.calorias = calorias;
    }

    public int getDiaSemanaIngesta() {
        return diaSemanaIngesta;
    }

    public void setDiaSemanaIngesta(int diaSemanaIngesta) {
        this.diaSemanaIngesta = diaSemanaIngesta;
    }

    /**
     * The order must match writeToParcel. Because all three values are ints, a mismatched order
     * would exchange values without any error.
     */
    protected IngestionProgressDiet(Parcel in) {
        idIngesta = in.readInt();
        calorias = in.readInt();
        diaSemanaIngesta = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idIngesta);
        dest.writeInt(calorias);
        dest.writeInt(diaSemanaIngesta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets parcel readers recreate IngestionProgressDiet instances and typed arrays of the
     * requested size.
     */
    public static final Creator<IngestionProgressDiet> CREATOR = new Creator<IngestionProgressDiet>() {
        @Override
        public IngestionProgressDiet createFromParcel(Parcel in) {
            return new IngestionProgressDiet(in);
        }

        @Override
        public IngestionProgressDiet[] newArray(int size) {
            return new IngestionProgressDiet[size];
        }
    };
}
