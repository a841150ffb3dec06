/*
 * Mutable Lombok data holder for a budget-order header. It links a company, a client, a user, a
 * carrier (typed as Cliente), a payment type and a financial title. It also carries emission, exit
 * and cancellation timestamps, BigDecimal money totals and an installment count.
 */
package br.com.op.infra.beans;

import br.com.financeiro.infra.beans.TituloFinanceiro;
import br.com.nfe.classes.beans.TipoPagamento;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.Usuario;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class OrcamentoPedido {
    private int codigo;
    /**
     * Fields prefixed codigo_ hold whole referenced objects, not numeric keys.
     */
    private Empresa codigo_empresa;
    private Cliente codigo_cliente;
    private Usuario codigo_funcionario;
    private Cliente codigo_transportador;
    private TipoPagamento codigo_tipo_pagamento;
    private TituloFinanceiro codigo_titulo_financeiro;
    private LocalDateTime data_emissao;
    private LocalDateTime data_saida;
    private LocalDateTime data_cancelamento;
    private BigDecimal valor_subtotal;
    private BigDecimal valor_total;
    private BigDecimal valor_descontos;
    private BigDecimal valor_frete;
    private BigDecimal valor_parcelas;
    private int parcelas;
    private String dados_adicionais;
    private String motivo;
    private TipoOrcamentoPedido tipo_orcamento_pedido;

}
