/*
 * Holds eight string values describing one entry. The constructor fills them together, and plain
 * getter and setter pairs then read or replace them one at a time, with no logic linking the
 * fields.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Encomendas;

public class Model_ListProductosEncomendas {

    /**
     * Every field, including quantidade and both dt_ values, is a raw string, so no number or date
     * parsing, ordering or validation is done here and comparisons must convert first.
     */
    private String id_produto_encomenda, id_produto, ds_item_estoque, quantidade, dt_retirada, dt_requisicao, cliente, status;

    /**
     * Because all eight parameters share one type, a swapped argument compiles silently, and
     * values, null included, are stored exactly as passed in this order.
     */
    public Model_ListProductosEncomendas(String id_produto_encomenda, String id_produto, String ds_item_estoque, String quantidade, String dt_retirada, String dt_requisicao, String cliente, String status) {
        this.id_produto_encomenda = id_produto_encomenda;
        this.id_produto = id_produto;
        this.ds_item_estoque = ds_item_estoque;
        this.quantidade = quantidade;
        this.dt_retirada = dt_retirada;
        this.dt_requisicao= dt_requisicao;
        this.cliente=cliente;
        this.status=status;
    }

    public String getId_produto_encomenda() {
        return id_produto_encomenda;
    }

    public void setId_produto_encomenda(String id_produto_encomenda) {
        this.id_produto_encomenda = id_produto_encomenda;
    }

    public String getId_produto() {
        return id_produto;
    }

    public void setId_produto(String id_produto) {
        this.id_produto = id_produto;
    }

    public String getDs_item_estoque() {
        return ds_item_estoque;
    }

    public void setDs_item_estoque(String ds_item_estoque) {
        this.ds_item_estoque = ds_item_estoque;
    }

    public String getQuantidade() {
        return quantidade;
    }

    /**
     * Replaces quantidade with any string, without checking that it is numeric or positive.
     */
    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public String getDt_retirada() {
        return dt_retirada;
    }

    public void setDt_retirada(String dt_retirada) {
        this.dt_retirada = dt_retirada;
    }

    public String getDt_requisicao() {
        return dt_requisicao;
    }

    public void setDt_requisicao(String dt_requisicao) {
        this.dt_requisicao = dt_requisicao;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is stored as passed, and no set of allowed values is enforced here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
