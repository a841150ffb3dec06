package br.com.op.infra.beans;

import lombok.Data;

@Data
public class TipoOrcamentoPedido {
    private int codigo;
    private String descricao;

    /**
     * The orders table shows the type as text, so it reads as its description.
     */
    @Override
    public String toString() {
        return descricao;
    }
}
