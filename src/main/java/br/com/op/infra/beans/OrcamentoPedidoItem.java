/*
 * Mutable Lombok data holder for one numbered line of an OrcamentoPedido: product, quantity, cost,
 * unit, product, discount and total values, a status flag and a timestamp.
 */
package br.com.op.infra.beans;

import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.Produto;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class OrcamentoPedidoItem {
    private int codigo;
    /**
     * Holds the whole parent object, so the generated equals, hashCode and toString on an item
     * also traverse every field of that header.
     */
    private OrcamentoPedido codigo_orcamento_pedido;
    private Empresa codigo_empresa;
    private Produto codigo_produto;
    private int item;
    private BigDecimal quantidade;
    private BigDecimal vlr_custo;
    private BigDecimal vlr_unitario;
    private BigDecimal vlr_produto;
    private BigDecimal vlr_desconto;
    private BigDecimal vlr_total;
    private boolean status;
    private LocalDateTime data;
}
