// Stand-in for the ERP's own Usuario bean, which lives outside this module (see README): only the code.
package br.com.systech.classes.beans;

import lombok.Data;

@Data
public class Usuario {
    private int codigo;
}
