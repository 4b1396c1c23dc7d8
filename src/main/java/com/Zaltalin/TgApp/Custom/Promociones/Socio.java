/*
 * Holds a member's form fields as plain strings. Each field starts as an empty string, so the
 * no-argument constructor yields empty values rather than nulls.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

/**
 * Datos del socio que se envian al suscribirse a una promocion.
 */
public class Socio {
    private String nombre = "";
    private String apellidos = "";
    private String codigoPostal = "";
    private String telefono = "";
    private String email = "";
    /**
     * Holds the second, confirming copy of the email; only the constructor sets it, and no getter
     * exposes it.
     */
    private String confirmarEmail = "";

    public Socio() {
    }

    /**
     * Stores the values as given, including null; the two email values are kept apart, and nothing
     * here compares them.
     */
    public Socio(String nombre, String apellidos, String codigoPostal, String telefono, String email, String confirmarEmail) {
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.codigoPostal = codigoPostal;
        this.telefono = telefono;
        this.email = email;
        this.confirmarEmail = confirmarEmail;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getEmail() {
        return email;
    }
}
