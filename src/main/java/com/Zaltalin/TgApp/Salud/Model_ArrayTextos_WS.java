/*
 * Bundles 35 String values for twelve name prefixes: cooper, flexibilidad, rockPort, fuerza,
 * medicion, seguimiento, tensionArterial, parQ, analisis, microfit, nutricional and vo2. Each
 * prefix has a Titulo and a Descripcion, and every prefix except vo2 also has a Pregunta.
 * Instances come either from a 35-argument constructor or from a JSONObject whose keys equal the
 * field names. Each value can then be read or replaced on its own through accessors that do no
 * checking. All fields are Strings, so the object serializes as a whole.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayTextos_WS implements Serializable {

    /**
     * Eleven prefixes have three fields each and vo2 has two, giving 11 × 3 + 2 = 35. Adding a
     * prefix means changing this list, both constructors and the accessors together.
     */
    private String cooperDescripcion, cooperTitulo, flexibilidadDescripcion, flexibilidadTitulo, rockPortDescripcion, rockPortTitulo,
            fuerzaDescripcion, fuerzaTitulo, medicionDescripcion, medicionTitulo, seguimientoDescripcion, seguimientoTitulo,
            tensionArterialDescripcion, tensionArterialTitulo, parQDescripcion, parQTitulo, analisisTitulo, analisisDescripcion,
            cooperPregunta, flexibilidadPregunta, rockPortPregunta, fuerzaPregunta, medicionPregunta, seguimientoPregunta,
            tensionArterialPregunta, parQPregunta, analisisPregunta, microfitDescripcion, microfitTitulo, microfitPregunta,
            nutricionalDescripcion, nutricionalTitulo, nutricionalPregunta, vo2Titulo, vo2Descripcion;

    /**
     * Every parameter is a String, so a misplaced argument compiles silently. The order is
     * irregular. Descripcion/Titulo pairs take positions 1–16. analisisTitulo (17) comes before
     * analisisDescripcion (18). The Pregunta values take 19–27, microfit 28–30 and nutricional
     * 31–33. vo2Descripcion (34) comes before vo2Titulo (35).
     */
    public Model_ArrayTextos_WS(String cooperDescripcion, String cooperTitulo, String flexibilidadDescripcion,
                                String flexibilidadTitulo, String rockPortDescripcion, String rockPortTitulo,
                                String fuerzaDescripcion, String fuerzaTitulo, String medicionDescripcion,
                                String medicionTitulo, String seguimientoDescripcion, String seguimientoTitulo,
                                String tensionArterialDescripcion, String tensionArterialTitulo, String parQDescripcion,
                                String parQTitulo, String analisisTitulo, String analisisDescripcion,
                                String cooperPregunta, String flexibilidadPregunta, String rockPortPregunta,
                                String fuerzaPregunta, String medicionPregunta, String seguimientoPregunta,
                                String tensionArterialPregunta, String parQPregunta, String analisisPregunta,
                                String microfitDescripcion, String microfitTitulo, String microfitPregunta,
                                String nutricionalDescripcion, String nutricionalTitulo, String nutricionalPregunta,
                                String vo2Descripcion, String vo2Titulo) {
        // Assignments follow the parameter order one to one, so each field receives the argument
        // of the same name; none is checked for null or empty.
        this.cooperDescripcion = cooperDescripcion;
        this.cooperTitulo = cooperTitulo;
        this.flexibilidadDescripcion = flexibilidadDescripcion;
        this.flexibilidadTitulo = flexibilidadTitulo;
        this.rockPortDescripcion = rockPortDescripcion;
        this.rockPortTitulo = rockPortTitulo;
        this.fuerzaDescripcion = fuerzaDescripcion;
        this.fuerzaTitulo = fuerzaTitulo;
        this.medicionDescripcion = medicionDescripcion;
        this.medicionTitulo = medicionTitulo;
        this.seguimientoDescripcion = seguimientoDescripcion;
        this.seguimientoTitulo = seguimientoTitulo;
        this.tensionArterialDescripcion = tensionArterialDescripcion;
        this.tensionArterialTitulo = tensionArterialTitulo;
        this.parQDescripcion = parQDescripcion;
        this.parQTitulo = parQTitulo;
        this.analisisTitulo = analisisTitulo;
        this.analisisDescripcion = analisisDescripcion;
        this.cooperPregunta = cooperPregunta;
        this.flexibilidadPregunta = flexibilidadPregunta;
        this.rockPortPregunta = rockPortPregunta;
        this.fuerzaPregunta = fuerzaPregunta;
        this.medicionPregunta = medicionPregunta;
        this.seguimientoPregunta = seguimientoPregunta;
        this.tensionArterialPregunta = tensionArterialPregunta;
        this.parQPregunta = parQPregunta;
        this.analisisPregunta = analisisPregunta;
        this.microfitDescripcion = microfitDescripcion;
        this.microfitTitulo = microfitTitulo;
        this.microfitPregunta = microfitPregunta;
        this.nutricionalDescripcion = nutricionalDescripcion;
        this.nutricionalTitulo = nutricionalTitulo;
        this.nutricionalPregunta = nutricionalPregunta;
        this.vo2Descripcion = vo2Descripcion;
        this.vo2Titulo = vo2Titulo;
    }

    /**
     * Reads 35 keys in the same order as the positional constructor. Keys are case-sensitive and
     * must match the field names exactly, for example "rockPortTitulo" and "parQPregunta". A
     * missing key makes getString throw JSONException, which propagates, so the partly filled
     * instance is never returned.
     */
    public Model_ArrayTextos_WS(JSONObject jsonObj) throws JSONException {
        this.cooperDescripcion = jsonObj.getString("cooperDescripcion");
        this.cooperTitulo = jsonObj.getString("cooperTitulo");
        this.flexibilidadDescripcion = jsonObj.getString("flexibilidadDescripcion");
        this.flexibilidadTitulo = jsonObj.getString("flexibilidadTitulo");
        this.rockPortDescripcion = jsonObj.getString("rockPortDescripcion");
        this.rockPortTitulo = jsonObj.getString("rockPortTitulo");
        this.fuerzaDescripcion = jsonObj.getString("fuerzaDescripcion");
        this.fuerzaTitulo = jsonObj.getString("fuerzaTitulo");
        this.medicionDescripcion = jsonObj.getString("medicionDescripcion");
        this.medicionTitulo = jsonObj.getString("medicionTitulo");
        this.seguimientoDescripcion = jsonObj.getString("seguimientoDescripcion");
        this.seguimientoTitulo = jsonObj.getString("seguimientoTitulo");
        this.tensionArterialDescripcion = jsonObj.getString("tensionArterialDescripcion");
        this.tensionArterialTitulo = jsonObj.getString("tensionArterialTitulo");
        this.parQDescripcion = jsonObj.getString("parQDescripcion");
        this.parQTitulo = jsonObj.getString("parQTitulo");
        this.analisisTitulo = jsonObj.getString("analisisTitulo");
        this.analisisDescripcion = jsonObj.getString("analisisDescripcion");
        this.cooperPregunta = jsonObj.getString("cooperPregunta");
        this.flexibilidadPregunta = jsonObj.getString("flexibilidadPregunta");
        this.rockPortPregunta = jsonObj.getString("rockPortPregunta");
        this.fuerzaPregunta = jsonObj.getString("fuerzaPregunta");
        this.medicionPregunta = jsonObj.getString("medicionPregunta");
        this.seguimientoPregunta = jsonObj.getString("seguimientoPregunta");
        this.tensionArterialPregunta = jsonObj.getString("tensionArterialPregunta");
        this.parQPregunta = jsonObj.getString("parQPregunta");
        this.analisisPregunta = jsonObj.getString("analisisPregunta");
        this.microfitDescripcion = jsonObj.getString("microfitDescripcion");
        this.microfitTitulo = jsonObj.getString("microfitTitulo");
        this.microfitPregunta = jsonObj.getString("microfitPregunta");
        this.nutricionalDescripcion = jsonObj.getString("nutricionalDescripcion");
        this.nutricionalTitulo = jsonObj.getString("nutricionalTitulo");
        this.nutricionalPregunta = jsonObj.getString("nutricionalPregunta");
        // No vo2 Pregunta key is read. Any extra keys in the source object, including one with
        // that name, are ignored.
        this.vo2Descripcion = jsonObj.getString("vo2Descripcion");
        this.vo2Titulo = jsonObj.getString("vo2Titulo");
    }

    /**
     * Accessors start with nutricional rather than following the field order, so search by name
     * when editing. nutricional takes constructor positions 32 (Titulo), 31 (Descripcion) and 33
     * (Pregunta). Each getter returns the stored reference, and each setter replaces it without
     * validation, so null is accepted.
     */
    public String getNutricionalTitulo() {
        return nutricionalTitulo;
    }

    public void setNutricionalTitulo(String nutricionalTitulo) {
        this.nutricionalTitulo = nutricionalTitulo;
    }

    public String getNutricionalDescripcion() {
        return nutricionalDescripcion;
    }

    public void setNutricionalDescripcion(String nutricionalDescripcion) {
        this.nutricionalDescripcion = nutricionalDescripcion;
    }

    public String getNutricionalPregunta() {
        return nutricionalPregunta;
    }

    public void setNutricionalPregunta(String nutricionalPregunta) {
        this.nutricionalPregunta = nutricionalPregunta;
    }

    /**
     * microfit takes constructor positions 29 (Titulo), 28 (Descripcion) and 30 (Pregunta). Along
     * with nutricional, it is one of only two groups whose three members are adjacent in the
     * parameter list.
     */
    public String getMicrofitTitulo() {
        return microfitTitulo;
    }

    public void setMicrofitTitulo(String microfitTitulo) {
        this.microfitTitulo = microfitTitulo;
    }

    public String getMicrofitDescripcion() {
        return microfitDescripcion;
    }

    public void setMicrofitDescripcion(String microfitDescripcion) {
        this.microfitDescripcion = microfitDescripcion;
    }

    public String getMicrofitPregunta() {
        return microfitPregunta;
    }

    public void setMicrofitPregunta(String microfitPregunta) {
        this.microfitPregunta = microfitPregunta;
    }

    /**
     * cooper Descripcion and Titulo are positions 1 and 2. The cooper Pregunta accessor appears
     * further down with the other Pregunta getters and matches position 19.
     */
    public String getCooperDescripcion() {
        return cooperDescripcion;
    }

    public void setCooperDescripcion(String cooperDescripcion) {
        this.cooperDescripcion = cooperDescripcion;
    }

    public String getCooperTitulo() {
        return cooperTitulo;
    }

    public void setCooperTitulo(String cooperTitulo) {
        this.cooperTitulo = cooperTitulo;
    }

    /**
     * flexibilidad takes positions 3 (Descripcion), 4 (Titulo) and 20 (Pregunta).
     */
    public String getFlexibilidadDescripcion() {
        return flexibilidadDescripcion;
    }

    public void setFlexibilidadDescripcion(String flexibilidadDescripcion) {
        this.flexibilidadDescripcion = flexibilidadDescripcion;
    }

    public String getFlexibilidadTitulo() {
        return flexibilidadTitulo;
    }

    public void setFlexibilidadTitulo(String flexibilidadTitulo) {
        this.flexibilidadTitulo = flexibilidadTitulo;
    }

    /**
     * rockPort takes positions 5 (Descripcion), 6 (Titulo) and 21 (Pregunta). The capital P is
     * part of every rockPort key and accessor name.
     */
    public String getRockPortDescripcion() {
        return rockPortDescripcion;
    }

    public void setRockPortDescripcion(String rockPortDescripcion) {
        this.rockPortDescripcion = rockPortDescripcion;
    }

    public String getRockPortTitulo() {
        return rockPortTitulo;
    }

    public void setRockPortTitulo(String rockPortTitulo) {
        this.rockPortTitulo = rockPortTitulo;
    }

    /**
     * fuerza takes positions 7 (Descripcion), 8 (Titulo) and 22 (Pregunta).
     */
    public String getFuerzaDescripcion() {
        return fuerzaDescripcion;
    }

    public void setFuerzaDescripcion(String fuerzaDescripcion) {
        this.fuerzaDescripcion = fuerzaDescripcion;
    }

    public String getFuerzaTitulo() {
        return fuerzaTitulo;
    }

    public void setFuerzaTitulo(String fuerzaTitulo) {
        this.fuerzaTitulo = fuerzaTitulo;
    }

    /**
     * medicion takes positions 9 (Descripcion), 10 (Titulo) and 23 (Pregunta).
     */
    public String getMedicionDescripcion() {
        return medicionDescripcion;
    }

    public void setMedicionDescripcion(String medicionDescripcion) {
        this.medicionDescripcion = medicionDescripcion;
    }

    public String getMedicionTitulo() {
        return medicionTitulo;
    }

    public void setMedicionTitulo(String medicionTitulo) {
        this.medicionTitulo = medicionTitulo;
    }

    /**
     * seguimiento takes positions 11 (Descripcion), 12 (Titulo) and 24 (Pregunta).
     */
    public String getSeguimientoDescripcion() {
        return seguimientoDescripcion;
    }

    public void setSeguimientoDescripcion(String seguimientoDescripcion) {
        this.seguimientoDescripcion = seguimientoDescripcion;
    }

    public String getSeguimientoTitulo() {
        return seguimientoTitulo;
    }

    public void setSeguimientoTitulo(String seguimientoTitulo) {
        this.seguimientoTitulo = seguimientoTitulo;
    }

    /**
     * tensionArterial takes positions 13 (Descripcion), 14 (Titulo) and 25 (Pregunta).
     */
    public String getTensionArterialDescripcion() {
        return tensionArterialDescripcion;
    }

    public void setTensionArterialDescripcion(String tensionArterialDescripcion) {
        this.tensionArterialDescripcion = tensionArterialDescripcion;
    }

    public String getTensionArterialTitulo() {
        return tensionArterialTitulo;
    }

    public void setTensionArterialTitulo(String tensionArterialTitulo) {
        this.tensionArterialTitulo = tensionArterialTitulo;
    }

    /**
     * parQ takes positions 15 (Descripcion), 16 (Titulo) and 26 (Pregunta). The upper-case Q is
     * part of each JSON key.
     */
    public String getParQDescripcion() {
        return parQDescripcion;
    }

    public void setParQDescripcion(String parQDescripcion) {
        this.parQDescripcion = parQDescripcion;
    }

    public String getParQTitulo() {
        return parQTitulo;
    }

    public void setParQTitulo(String parQTitulo) {
        this.parQTitulo = parQTitulo;
    }

    /**
     * analisis reverses the usual pair: Titulo is position 17 and Descripcion is 18, matching the
     * field declaration. Its Pregunta is at 27.
     */
    public String getAnalisisTitulo() {
        return analisisTitulo;
    }

    public void setAnalisisTitulo(String analisisTitulo) {
        this.analisisTitulo = analisisTitulo;
    }

    public String getAnalisisDescripcion() {
        return analisisDescripcion;
    }

    public void setAnalisisDescripcion(String analisisDescripcion) {
        this.analisisDescripcion = analisisDescripcion;
    }

    /**
     * The Pregunta accessors from here follow constructor positions 19 through 27, from cooper to
     * analisis. The microfit and nutricional Pregunta accessors sit with their own groups above.
     */
    public String getCooperPregunta() {
        return cooperPregunta;
    }

    public void setCooperPregunta(String cooperPregunta) {
        this.cooperPregunta = cooperPregunta;
    }

    public String getFlexibilidadPregunta() {
        return flexibilidadPregunta;
    }

    public void setFlexibilidadPregunta(String flexibilidadPregunta) {
        this.flexibilidadPregunta = flexibilidadPregunta;
    }

    public String getRockPortPregunta() {
        return rockPortPregunta;
    }

    public void setRockPortPregunta(String rockPortPregunta) {
        this.rockPortPregunta = rockPortPregunta;
    }

    public String getFuerzaPregunta() {
        return fuerzaPregunta;
    }

    public void setFuerzaPregunta(String fuerzaPregunta) {
        this.fuerzaPregunta = fuerzaPregunta;
    }

    public String getMedicionPregunta() {
        return medicionPregunta;
    }

    public void setMedicionPregunta(String medicionPregunta) {
        this.medicionPregunta = medicionPregunta;
    }

    public String getSeguimientoPregunta() {
        return seguimientoPregunta;
    }

    public void setSeguimientoPregunta(String seguimientoPregunta) {
        this.seguimientoPregunta = seguimientoPregunta;
    }

    public String getTensionArterialPregunta() {
        return tensionArterialPregunta;
    }

    public void setTensionArterialPregunta(String tensionArterialPregunta) {
        this.tensionArterialPregunta = tensionArterialPregunta;
    }

    public String getParQPregunta() {
        return parQPregunta;
    }

    public void setParQPregunta(String parQPregunta) {
        this.parQPregunta = parQPregunta;
    }

    public String getAnalisisPregunta() {
        return analisisPregunta;
    }

    public void setAnalisisPregunta(String analisisPregunta) {
        this.analisisPregunta = analisisPregunta;
    }

    /**
     * vo2Descripcion is position 34 and uses the key "vo2Descripcion". The field list declares
     * vo2Titulo first, but both constructors take Descripcion first.
     */
    public String getVo2Descripcion() {
        return vo2Descripcion;
    }

    public void setVo2Descripcion(String vo2Descripcion) {
        this.vo2Descripcion = vo2Descripcion;
    }

    /**
     * vo2Titulo is the last parameter, position 35. No vo2 Pregunta field exists in the class.
     */
    public String getVo2Titulo() {
        return vo2Titulo;
    }

    public void setVo2Titulo(String vo2Titulo) {
        this.vo2Titulo = vo2Titulo;
    }
}
