// Stand-in for the ERP's own Cliente bean, which lives outside this module (see README).
package br.com.systech.classes.beans;

import lombok.Data;

@Data
public class Cliente {
    private int codigo;
    private String nome;

    /**
     * The orders table shows the client as text, so it reads as its name.
     */
    @Override
    public String toString() {
        return nome;
    }
}
