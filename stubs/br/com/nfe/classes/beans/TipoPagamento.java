// Stand-in for the ERP's own TipoPagamento bean, which lives outside this module (see README): only the code.
package br.com.nfe.classes.beans;

import lombok.Data;

@Data
public class TipoPagamento {
    private int codigo;
}
