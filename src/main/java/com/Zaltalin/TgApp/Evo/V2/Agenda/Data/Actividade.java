/*
 * Represents one activity session, read from a JSON object and passed between screens as a
 * Parcelable. The JSON constructor reads seventeen keys, all required. The Parcel constructor
 * reads the same fields back in exactly the order writeToParcel writes them, and the getters only
 * return stored values. ReservationsActivity receives an instance through its intent under the
 * ITEM_ACTIVIDADE key.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Actividade implements Parcelable {

    /**
     * Android unparceling finds this public static field by the name CREATOR and uses it to
     * rebuild single instances and typed arrays.
     */
    public static final Creator<Actividade> CREATOR = new Creator<Actividade>() {
        @Override
        public Actividade createFromParcel(Parcel in) {
            return new Actividade(in);
        }

        @Override
        public Actividade[] newArray(int size) {
            return new Actividade[size];
        }
    };
    private int idAtividadeSessao;
    private String nome;
    private String data;
    private String inicio;
    private String fim;
    /**
     * Holds the day of the week exactly as the JSON gives it; this class never checks its range.
     */
    private int diaSemana;
    private String area;
    private String professor;
    /**
     * ocupacao and capacidade are separate counts from the JSON; nothing here checks that one
     * stays within the other.
     */
    private int ocupacao;
    private int capacidade;
    private int status;
    private String titulo;
    private String descricao;
    private String urlImagem;
    private String niveis;
    /**
     * The field name matches the JSON key "mesagem" read in the constructor; renaming the field is
     * harmless, but the key string must stay as it is.
     */
    private String mesagem;
    private String lugares;

    /**
     * getInt and getString throw JSONException on any missing key or unconvertible value, so a
     * failed read builds no object instead of a partly filled one. getString also coerces other
     * values, such as numbers, to their text.
     */
    public Actividade(JSONObject jSon) throws JSONException {
        idAtividadeSessao = jSon.getInt("idAtividadeSessao");
        nome = jSon.getString("nome");
        data = jSon.getString("data");
        inicio = jSon.getString("inicio");
        fim = jSon.getString("fim");
        diaSemana = jSon.getInt("diaSemana");
        area = jSon.getString("area");
        professor = jSon.getString("professor");
        ocupacao = jSon.getInt("ocupacao");
        capacidade = jSon.getInt("capacidade");
        status = jSon.getInt("status");
        titulo = jSon.getString("titulo");
        descricao = jSon.getString("descricao");
        urlImagem = jSon.getString("urlImagem");
        niveis = jSon.getString("niveis");
        mesagem = jSon.getString("mesagem");
        lugares = jSon.getString("lugares");
    }

    /**
     * Reads the fields in the same order and with the same types as writeToParcel. Adding or
     * reordering a field in one without the other shifts every later value; for example, a string
     * inserted before diaSemana would make readInt consume string data.
     */
    protected Actividade(Parcel in) {
        idAtividadeSessao = in.readInt();
        nome = in.readString();
        data = in.readString();
        inicio = in.readString();
        fim = in.readString();
        diaSemana = in.readInt();
        area = in.readString();
        professor = in.readString();
        ocupacao = in.readInt();
        capacidade = in.readInt();
        status = in.readInt();
        titulo = in.readString();
        descricao = in.readString();
        urlImagem = in.readString();
        niveis = in.readString();
        mesagem = in.readString();
        lugares = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format shared with the Parcel constructor: one int, four
        // strings, one int, two strings, three ints, then six strings.
        dest.writeInt(idAtividadeSessao);
        dest.writeString(nome);
        dest.writeString(data);
        dest.writeString(inicio);
        dest.writeString(fim);
        dest.writeInt(diaSemana);
        dest.writeString(area);
        dest.writeString(professor);
        dest.writeInt(ocupacao);
        dest.writeInt(capacidade);
        dest.writeInt(status);
        dest.writeString(titulo);
        dest.writeString(descricao);
        dest.writeString(urlImagem);
        dest.writeString(niveis);
        dest.writeString(mesagem);
        dest.writeString(lugares);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public int getIdAtividadeSessao() {
        return idAtividadeSessao;
    }

    public String getNome() {
        return nome;
    }

    public String getData() {
        return data;
    }

    public String getInicio() {
        return inicio;
    }

    public String getFim() {
        return fim;
    }

    public int getDiaSemana() {
        return diaSemana;
    }

    public String getArea() {
        return area;
    }

    public String getProfessor() {
        return professor;
    }

    public int getOcupacao() {
        return ocupacao;
    }

    public int getCapacidade() {
        return capacidade;
    }

    public int getStatus() {
        return status;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUrlImagem() {
        return urlImagem;
    }

    public String getNiveis() {
        return niveis;
    }

    public String getMesagem() {
        return mesagem;
    }

    public String getLugares() {
        return lugares;
    }
}
