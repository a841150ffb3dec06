// Stand-in for the ERP's own Produto bean, which lives outside this module (see README).
package br.com.systech.classes.beans;

import lombok.Data;

@Data
public class Produto {
    private int codigo;
    private String descricao;
}
