// Stand-in for the ERP's connection factory, which lives outside this module (see README). It reads
// url, usuario and senha from banco.properties on the classpath.
package br.com.systech.classes.configuracao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class ConexaoBanco {

    public static Connection conexao() throws ClassNotFoundException, SQLException {
        Class.forName("org.mariadb.jdbc.Driver");
        ResourceBundle banco = ResourceBundle.getBundle("banco");
        return DriverManager.getConnection(banco.getString("url"), banco.getString("usuario"), banco.getString("senha"));
    }
}
