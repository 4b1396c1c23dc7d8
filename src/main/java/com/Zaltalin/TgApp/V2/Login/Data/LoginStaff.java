/*
 * Holds the profile and session data of a staff login, and is Parcelable so Android can pass it
 * between components. writeToParcel flattens the nineteen fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. A Parcel carries no
 * field names, so the two lists must stay aligned. The accessors give plain read and write access
 * with no checks.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStaff implements Parcelable {

    private int IdIdioma;
    private String Centro;
    private String Foto;
    private String Foto1;
    private String Nombre;
    private String IdChat;
    private String URLPersonal;
    private String LoginChat;
    private String PassChat;
    private boolean Chat;
    private String Token;
    private String Apellidos;
    private String Email;
    private String Apodo;
    private int Id;
    private int IdCentro;
    private int Sexo;
    private String BaseURL;
    private int TiempoModalAcceso;


    /**
     * The empty constructor leaves the ints at 0, the boolean false and the strings null, for
     * callers that fill the object through setters.
     */
    public LoginStaff() {}

    /**
     * Takes idCentro before sexo, while the parcel format stores Sexo before IdCentro; the two
     * orders are independent, and only the parcel methods have to agree with each other.
     */
    public LoginStaff(int idIdioma, String centro, String foto, String foto1, String nombre, String idChat, String URLPersonal, String loginChat, String passChat, boolean chat, String token, String apellidos, String email, String apodo, int id, int idCentro, int sexo, String baseURL, int tiempoModalAcceso) {
        IdIdioma = idIdioma;
        Centro = centro;
        Foto = foto;
        Foto1 = foto1;
        Nombre = nombre;
        IdChat = idChat;
        this.URLPersonal = URLPersonal;
        LoginChat = loginChat;
        PassChat = passChat;
        Chat = chat;
        Token = token;
        Apellidos = apellidos;
        Email = email;
        Apodo = apodo;
        Id = id;
        IdCentro = idCentro;
        Sexo = sexo;
        BaseURL = baseURL;
        TiempoModalAcceso = tiempoModalAcceso;
    }

    /**
     * Read order here must mirror writeToParcel exactly, because each read consumes the next
     * value. Swapping two reads of the same type, such as Sexo and IdCentro, would silently swap
     * their values. A read of the wrong type would shift every later field.
     */
    protected LoginStaff(Parcel in) {
        IdIdioma = in.readInt();
        Centro = in.readString();
        Foto = in.readString();
        Foto1 = in.readString();
        Nombre = in.readString();
        IdChat = in.readString();
        URLPersonal = in.readString();
        LoginChat = in.readString();
        PassChat = in.readString();
        // The boolean travels as a single byte, and any nonzero byte reads back as true; for
        // example, the 1 written for a true Chat gives true.
        Chat = in.readByte() != 0;
        Token = in.readString();
        Apellidos = in.readString();
        Email = in.readString();
        Apodo = in.readString();
        Id = in.readInt();
        Sexo = in.readInt();
        IdCentro = in.readInt();
        BaseURL = in.readString();
        TiempoModalAcceso = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size whose slots are null.
     */
    public static final Creator<LoginStaff> CREATOR = new Creator<LoginStaff>() {
        @Override
        public LoginStaff createFromParcel(Parcel in) {
            return new LoginStaff(in);
        }

        @Override
        public LoginStaff[] newArray(int size) {
            return new LoginStaff[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IdIdioma);
        dest.writeString(Centro);
        dest.writeString(Foto);
        dest.writeString(Foto1);
        dest.writeString(Nombre);
        dest.writeString(IdChat);
        dest.writeString(URLPersonal);
        dest.writeString(LoginChat);
        dest.writeString(PassChat);
        // Encodes Chat as 1 for true and 0 for false, because the value is sent as a byte.
        dest.writeByte((byte) (Chat ? 1 : 0));
        dest.writeString(Token);
        dest.writeString(Apellidos);
        dest.writeString(Email);
        dest.writeString(Apodo);
        dest.writeInt(Id);
        // Sexo is written before IdCentro, and the Parcel constructor reads them in that same
        // order.
        dest.writeInt(Sexo);
        dest.writeInt(IdCentro);
        dest.writeString(BaseURL);
        dest.writeInt(TiempoModalAcceso);
    }

    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getIdIdioma() {
        return IdIdioma;
    }

    public void setIdIdioma(int idIdioma) {
        IdIdioma = idIdioma;
    }

    public String getCentro() {
        return Centro;
    }

    public void setCentro(String centro) {
        Centro = centro;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getFoto1() {
        return Foto1;
    }

    public void setFoto1(String foto1) {
        Foto1 = foto1;
    }

    public String getIdChat() {
        return IdChat;
    }

    public void setIdChat(String idChat) {
        IdChat = idChat;
    }

    public String getURLPersonal() {
        return URLPersonal;
    }

    public void setURLPersonal(String URLPersonal) {
        this.URLPersonal = URLPersonal;
    }

    public String getLoginChat() {
        return LoginChat;
    }

    public void setLoginChat(String loginChat) {
        LoginChat = loginChat;
    }

    public String getPassChat() {
        return PassChat;
    }

    public void setPassChat(String passChat) {
        PassChat = passChat;
    }

    /**
     * Uses the is-prefix boolean accessor form; it reports the Chat flag that crosses the parcel
     * as a byte.
     */
    public boolean isChat() {
        return Chat;
    }

    public void setChat(boolean chat) {
        Chat = chat;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getApellidos() {
        return Apellidos;
    }

    public void setApellidos(String apellidos) {
        Apellidos = apellidos;
    }

    public String getApodo() {
        return Apodo;
    }

    public void setApodo(String apodo) {
        Apodo = apodo;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getSexo() {
        return Sexo;
    }

    public void setSexo(int sexo) {
        Sexo = sexo;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public int getTiempoModalAcceso() {
        return TiempoModalAcceso;
    }

    public void setTiempoModalAcceso(int tiempoModalAcceso) {
        TiempoModalAcceso = tiempoModalAcceso;
    }
}
