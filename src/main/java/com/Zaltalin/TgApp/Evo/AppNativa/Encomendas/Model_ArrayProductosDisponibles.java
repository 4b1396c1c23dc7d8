/*
 * Holds five string values for one entry. The constructor sets them together, and matching getter
 * and setter pairs then read or replace them one at a time, with no logic between them.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Encomendas;

public class Model_ArrayProductosDisponibles {

    /**
     * All five values, preco included, are kept as raw strings, so no numeric parsing, formatting
     * or range check happens here and callers must convert them.
     */
    private String id_filial,codigo,preco,id_item_estoque,ds_item_estoque;

    /**
     * Arguments are stored as given, in this parameter order, and null or empty strings are
     * accepted unchanged.
     */
    public Model_ArrayProductosDisponibles(String id_filial, String codigo, String preco, String id_item_estoque, String ds_item_estoque) {
        this.id_filial = id_filial;
        this.codigo = codigo;
        this.preco = preco;
        this.id_item_estoque = id_item_estoque;
        this.ds_item_estoque = ds_item_estoque;
    }

    public String getId_filial() {
        return id_filial;
    }

    public void setId_filial(String id_filial) {
        this.id_filial = id_filial;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getPreco() {
        return preco;
    }

    public void setPreco(String preco) {
        this.preco = preco;
    }

    public String getId_item_estoque() {
        return id_item_estoque;
    }

    public void setId_item_estoque(String id_item_estoque) {
        this.id_item_estoque = id_item_estoque;
    }

    public String getDs_item_estoque() {
        return ds_item_estoque;
    }

    public void setDs_item_estoque(String ds_item_estoque) {
        this.ds_item_estoque = ds_item_estoque;
    }
}
