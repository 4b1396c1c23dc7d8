/*
 * Holds a fixed record of twenty-four strings: seven numbered pregunta/respuesta pairs, then five
 * pairs of a Txt field and a plain field for alcohol, tabaco, drogas, medicamentos and
 * antecedentes. An instance is built from a JSONObject, with one key per field under the field's
 * own name, or is rebuilt from an Android Parcel through CREATOR. writeToParcel emits the fields
 * in exactly the order the Parcel constructor reads them, so those two methods share one
 * positional format. Serializable gives a second, reflection-based copy path that needs no extra
 * code.
 */
package com.Zaltalin.TgApp.Salud;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayParQ_WS implements Serializable, Parcelable {

    /**
     * Seven numbered pregunta/respuesta pairs. The class never checks their content, so any text,
     * including an empty string or a null from a Parcel or setter, is stored as received.
     */
    private String pregunta1;
    private String respuesta1;
    private String pregunta2;
    private String respuesta2;
    private String pregunta3;
    private String respuesta3;
    private String pregunta4;
    private String respuesta4;
    private String pregunta5;
    private String respuesta5;
    private String pregunta6;
    private String respuesta6;
    private String pregunta7;
    private String respuesta7;
    /**
     * Five pairs, each a Txt string next to a plain string of the same stem. The two halves are
     * set independently, and nothing keeps them consistent with each other.
     */
    private String alcoholTxt;
    private String alcohol;
    private String tabacoTxt;
    private String tabaco;
    private String drogasTxt;
    private String drogas;
    private String medicamentosTxt;
    private String medicamentos;
    private String antecedentesTxt;
    private String antecedentes;

    /**
     * Reads all twenty-four keys with getString. A missing key makes getString throw
     * JSONException, so construction stops and no half-filled object is returned. A value that is
     * present but not a string, such as the number 3, comes back as its text "3".
     */
    public Model_ArrayParQ_WS(JSONObject jsonObj) throws JSONException {
        // Keys are the literal field names and are case-sensitive, so the JSON payload must use
        // exactly these spellings.
        this.pregunta1 = jsonObj.getString("pregunta1");
        this.respuesta1 = jsonObj.getString("respuesta1");
        this.pregunta2 = jsonObj.getString("pregunta2");
        this.respuesta2 = jsonObj.getString("respuesta2");
        this.pregunta3 = jsonObj.getString("pregunta3");
        this.respuesta3 = jsonObj.getString("respuesta3");
        this.pregunta4 = jsonObj.getString("pregunta4");
        this.respuesta4 = jsonObj.getString("respuesta4");
        this.pregunta5 = jsonObj.getString("pregunta5");
        this.respuesta5 = jsonObj.getString("respuesta5");
        this.pregunta6 = jsonObj.getString("pregunta6");
        this.respuesta6 = jsonObj.getString("respuesta6");
        this.pregunta7 = jsonObj.getString("pregunta7");
        this.respuesta7 = jsonObj.getString("respuesta7");
        // Each Txt key is read before its plain key, but this order has no effect here because
        // JSON lookups go by name, unlike the Parcel methods below.
        this.alcoholTxt = jsonObj.getString("alcoholTxt");
        this.alcohol = jsonObj.getString("alcohol");
        this.tabacoTxt = jsonObj.getString("tabacoTxt");
        this.tabaco = jsonObj.getString("tabaco");
        this.drogasTxt = jsonObj.getString("drogasTxt");
        this.drogas = jsonObj.getString("drogas");
        this.medicamentosTxt = jsonObj.getString("medicamentosTxt");
        this.medicamentos = jsonObj.getString("medicamentos");
        this.antecedentesTxt = jsonObj.getString("antecedentesTxt");
        this.antecedentes = jsonObj.getString("antecedentes");
    }

    /**
     * Parcel data carries no field names, so each readString must sit in the same position as the
     * matching writeString. Swapping two lines on one side only assigns one field's text to
     * another without any error. A field written as null reads back as null.
     */
    protected Model_ArrayParQ_WS(Parcel in) {
        pregunta1 = in.readString();
        respuesta1 = in.readString();
        pregunta2 = in.readString();
        respuesta2 = in.readString();
        pregunta3 = in.readString();
        respuesta3 = in.readString();
        pregunta4 = in.readString();
        respuesta4 = in.readString();
        pregunta5 = in.readString();
        respuesta5 = in.readString();
        pregunta6 = in.readString();
        respuesta6 = in.readString();
        pregunta7 = in.readString();
        respuesta7 = in.readString();
        // After the fourteen question/answer strings come the five Txt/plain pairs, in the order
        // writeToParcel emits them.
        alcoholTxt = in.readString();
        alcohol = in.readString();
        tabacoTxt = in.readString();
        tabaco = in.readString();
        drogasTxt = in.readString();
        drogas = in.readString();
        medicamentosTxt = in.readString();
        medicamentos = in.readString();
        antecedentesTxt = in.readString();
        antecedentes = in.readString();
    }

    /**
     * Android's Parcelable machinery looks this field up by name to rebuild instances, for example
     * from an Intent extra or a Bundle. It must stay public static final and be named CREATOR.
     */
    public static final Creator<Model_ArrayParQ_WS> CREATOR = new Creator<Model_ArrayParQ_WS>() {
        // Delegates to the protected Parcel constructor, which consumes the twenty-four strings in
        // write order.
        @Override
        public Model_ArrayParQ_WS createFromParcel(Parcel in) {
            return new Model_ArrayParQ_WS(in);
        }

        // Only allocates the array; every slot starts as null.
        @Override
        public Model_ArrayParQ_WS[] newArray(int size) {
            return new Model_ArrayParQ_WS[size];
        }
    };

    /**
     * Zero declares that the flattened form holds no file descriptors, which fits because only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. A field added to the class needs a write here and a read at the same
     * position in the Parcel constructor; otherwise every value after it shifts by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pregunta1);
        dest.writeString(respuesta1);
        dest.writeString(pregunta2);
        dest.writeString(respuesta2);
        dest.writeString(pregunta3);
        dest.writeString(respuesta3);
        dest.writeString(pregunta4);
        dest.writeString(respuesta4);
        dest.writeString(pregunta5);
        dest.writeString(respuesta5);
        dest.writeString(pregunta6);
        dest.writeString(respuesta6);
        dest.writeString(pregunta7);
        dest.writeString(respuesta7);
        dest.writeString(alcoholTxt);
        dest.writeString(alcohol);
        dest.writeString(tabacoTxt);
        dest.writeString(tabaco);
        dest.writeString(drogasTxt);
        dest.writeString(drogas);
        dest.writeString(medicamentosTxt);
        dest.writeString(medicamentos);
        dest.writeString(antecedentesTxt);
        dest.writeString(antecedentes);
    }

    /**
     * Getters and setters read or replace single fields with no checks. A value changed by a
     * setter is carried by writeToParcel and Java serialization, but the class has no method that
     * turns it back into JSON.
     */
    public String getPregunta1() {
        return pregunta1;
    }

    public void setPregunta1(String pregunta1) {
        this.pregunta1 = pregunta1;
    }

    public String getRespuesta1() {
        return respuesta1;
    }

    public void setRespuesta1(String respuesta1) {
        this.respuesta1 = respuesta1;
    }

    public String getPregunta2() {
        return pregunta2;
    }

    public void setPregunta2(String pregunta2) {
        this.pregunta2 = pregunta2;
    }

    public String getRespuesta2() {
        return respuesta2;
    }

    public void setRespuesta2(String respuesta2) {
        this.respuesta2 = respuesta2;
    }

    public String getPregunta3() {
        return pregunta3;
    }

    public void setPregunta3(String pregunta3) {
        this.pregunta3 = pregunta3;
    }

    public String getRespuesta3() {
        return respuesta3;
    }

    public void setRespuesta3(String respuesta3) {
        this.respuesta3 = respuesta3;
    }

    public String getPregunta4() {
        return pregunta4;
    }

    public void setPregunta4(String pregunta4) {
        this.pregunta4 = pregunta4;
    }

    public String getRespuesta4() {
        return respuesta4;
    }

    public void setRespuesta4(String respuesta4) {
        this.respuesta4 = respuesta4;
    }

    public String getPregunta5() {
        return pregunta5;
    }

    public void setPregunta5(String pregunta5) {
        this.pregunta5 = pregunta5;
    }

    public String getRespuesta5() {
        return respuesta5;
    }

    public void setRespuesta5(String respuesta5) {
        this.respuesta5 = respuesta5;
    }

    public String getPregunta6() {
        return pregunta6;
    }

    public void setPregunta6(String pregunta6) {
        this.pregunta6 = pregunta6;
    }

    public String getRespuesta6() {
        return respuesta6;
    }

    public void setRespuesta6(String respuesta6) {
        this.respuesta6 = respuesta6;
    }

    public String getPregunta7() {
        return pregunta7;
    }

    public void setPregunta7(String pregunta7) {
        this.pregunta7 = pregunta7;
    }

    public String getRespuesta7() {
        return respuesta7;
    }

    public void setRespuesta7(String respuesta7) {
        this.respuesta7 = respuesta7;
    }

    public String getAlcoholTxt() {
        return alcoholTxt;
    }

    public void setAlcoholTxt(String alcoholTxt) {
        this.alcoholTxt = alcoholTxt;
    }

    public String getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public String getTabacoTxt() {
        return tabacoTxt;
    }

    public void setTabacoTxt(String tabacoTxt) {
        this.tabacoTxt = tabacoTxt;
    }

    public String getTabaco() {
        return tabaco;
    }

    public void setTabaco(String tabaco) {
        this.tabaco = tabaco;
    }

    public String getDrogasTxt() {
        return drogasTxt;
    }

    public void setDrogasTxt(String drogasTxt) {
        this.drogasTxt = drogasTxt;
    }

    public String getDrogas() {
        return drogas;
    }

    public void setDrogas(String drogas) {
        this.drogas = drogas;
    }

    public String getMedicamentosTxt() {
        return medicamentosTxt;
    }

    public void setMedicamentosTxt(String medicamentosTxt) {
        this.medicamentosTxt = medicamentosTxt;
    }

    public String getMedicamentos() {
        return medicamentos;
    }

    public void setMedicamentos(String medicamentos) {
        this.medicamentos = medicamentos;
    }

    public String getAntecedentesTxt() {
        return antecedentesTxt;
    }

    public void setAntecedentesTxt(String antecedentesTxt) {
        this.antecedentesTxt = antecedentesTxt;
    }

    public String getAntecedentes() {
        return antecedentes;
    }

    public void setAntecedentes(String antecedentes) {
        this.antecedentes = antecedentes;
    }
}
