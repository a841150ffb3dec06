// Stand-in for the ERP's own TituloFinanceiro bean, which lives outside this module (see README): only the code.
package br.com.financeiro.infra.beans;

import lombok.Data;

@Data
public class TituloFinanceiro {
    private int codigo;
}
