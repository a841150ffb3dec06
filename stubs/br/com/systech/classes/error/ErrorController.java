// Stand-in for the ERP's error window, which lives outside this module (see README): a plain
// JOptionPane dialog.
package br.com.systech.classes.error;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class ErrorController {

    /**
     * A modal dialog over pai, titled "Erro", showing mensagem and detalhe; the caller shows it.
     */
    public static JDialog getViewError(Exception ex, String mensagem, String detalhe, Component pai) {
        return new JOptionPane(mensagem + "\n" + detalhe, JOptionPane.ERROR_MESSAGE).createDialog(pai, "Erro");
    }
}
