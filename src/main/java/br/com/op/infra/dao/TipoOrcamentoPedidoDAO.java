/*
 * Reads and writes rows of the TIPO_ORCAMENTO_PEDIDO table (CODIGO and DESCRICAO) through JDBC and
 * maps them to and from TipoOrcamentoPedido beans. Every method follows the same path: it gets a
 * connection from ConexaoBanco, prepares a parameterized statement, runs it, then closes the
 * connection and statement in a finally block. Errors are never thrown to the caller. They are
 * shown in a dialog, either JOptionPane or ErrorController's view in excluir, and the method then
 * returns false, null or the list built so far. The connection and statement live in instance
 * fields that each call overwrites.
 */
package br.com.op.infra.dao;

import br.com.op.infra.beans.TipoOrcamentoPedido;
import br.com.systech.classes.configuracao.ConexaoBanco;
import br.com.systech.classes.error.ErrorController;
import br.com.systech.classes.interfaces.DAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TipoOrcamentoPedidoDAO implements DAO<TipoOrcamentoPedido> {

    /**
     * Shared by every method: each call assigns a fresh connection here and closes it in its
     * finally block, so between calls the field holds the last, already closed, connection.
     */
    private Connection conexao;
    private PreparedStatement statment;

    static Logger logger = LogManager.getLogger(TipoOrcamentoPedidoDAO.class);

    public TipoOrcamentoPedidoDAO() {
    }

    /**
     * Only DESCRICAO is written; CODIGO is left out of the insert, so the bean's codigo is ignored
     * and the new row's key comes from the table definition. The method returns true once
     * executeUpdate finishes, without checking the row count.
     */
    @Override
    public boolean inserir(TipoOrcamentoPedido tipoorcamentopedido) {
        try {
            conexao = ConexaoBanco.conexao();
            final String sql = "INSERT INTO TIPO_ORCAMENTO_PEDIDO (DESCRICAO) VALUES (?)";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, tipoorcamentopedido.getDescricao());
            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            // A failed connection or statement is reported in a dialog and turned into false, so
            // callers must check the return value.
            JOptionPane.showMessageDialog(null, "Erro (1) ao Inserir:\n" + ex, "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        } finally {
            try {
                // The finally block also runs after return true, so resources are closed on
                // success and on failure. An error while closing only shows a second dialog and
                // does not change the value already being returned.
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2) ao Inserir:\n" + ex);
            }
        }
    }

    /**
     * Matches the row by CODIGO and returns true even when no row matched. For example, a bean
     * whose codigo is 0 with no such row updates nothing and still reports true.
     */
    @Override
    public boolean alterar(TipoOrcamentoPedido tipoorcamentopedido) {
        try {
            conexao = ConexaoBanco.conexao();
            final String sql = "UPDATE TIPO_ORCAMENTO_PEDIDO SET DESCRICAO = ? WHERE CODIGO = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, tipoorcamentopedido.getDescricao());
            statment.setInt(2, tipoorcamentopedido.getCodigo());
            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro (1) ao Inserir:\n" + ex, "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2) ao Inserir:\n" + ex);
            }
        }
    }
    
    /**
     * The key arrives as a String and is bound with setString, so converting it to the column's
     * type is left to the driver and database. Any failure, such as the database refusing the
     * delete, is reported with the same "already linked" message.
     */
    public boolean excluir(String codigo){
        try{
            conexao = ConexaoBanco.conexao();
            final String sql = "DELETE FROM TIPO_ORCAMENTO_PEDIDO WHERE codigo = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;
        }catch(ClassNotFoundException | SQLException ex){
            ErrorController.getViewError(ex, "O registro já esta vinculado!", ex.getMessage(), null).setVisible(true);
            return false;
        }finally{
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, "Erro na conexao", ex.getMessage(), null).setVisible(true);
            }
        }
    }

    /**
     * Returns null both when no row has this CODIGO and after an error dialog, so callers cannot
     * tell the two apart. Only the first matching row is read.
     */
    @Override
    public TipoOrcamentoPedido get(String codigo) {
        try {
            TipoOrcamentoPedido tipoorcamentopedido = new TipoOrcamentoPedido();
            conexao = ConexaoBanco.conexao();
            final String sql = "SELECT * FROM TIPO_ORCAMENTO_PEDIDO WHERE CODIGO = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            ResultSet rs = statment.executeQuery();
            // This early return still runs the finally block, so the connection is closed here
            // too.
            if (!rs.next()) {
                return null;
            }
            tipoorcamentopedido.setCodigo(rs.getInt("CODIGO"));
            tipoorcamentopedido.setDescricao(rs.getString("DESCRICAO"));
            return tipoorcamentopedido;
        } catch (ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro (1):\n" + ex, "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2):\n" + ex);
            }
        }
        return null;
    }

    /**
     * Returns every row in whatever order the database gives, since the query has no ORDER BY. On
     * an error after some rows were read, the partial list is returned; the result is never null.
     */
    public List<TipoOrcamentoPedido> listar() {
        List<TipoOrcamentoPedido> lista = new ArrayList<>();
        try {
            conexao = ConexaoBanco.conexao();
            final String sql = "SELECT * FROM TIPO_ORCAMENTO_PEDIDO";
            statment = conexao.prepareStatement(sql);
            ResultSet rs = statment.executeQuery();
            while (rs.next()) {
                TipoOrcamentoPedido tipoorcamentopedido = new TipoOrcamentoPedido();
                tipoorcamentopedido.setCodigo(rs.getInt("CODIGO"));
                tipoorcamentopedido.setDescricao(rs.getString("DESCRICAO"));
                lista.add(tipoorcamentopedido);
            }
        } catch (ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro (1):\n" + ex, "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2):\n" + ex);
            }
        }
        return lista;
    }

    /**
     * Runs the same query as get but collects every matching row. It returns an empty list when
     * nothing matches or the query fails.
     */
    public List<TipoOrcamentoPedido> listarFiltro(String codigo) {
        List<TipoOrcamentoPedido> lista = new ArrayList<>();
        try {
            conexao = ConexaoBanco.conexao();
            final String sql = "SELECT * FROM TIPO_ORCAMENTO_PEDIDO WHERE CODIGO = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            ResultSet rs = statment.executeQuery();
            while (rs.next()) {
                TipoOrcamentoPedido tipoorcamentopedido = new TipoOrcamentoPedido();
                tipoorcamentopedido.setCodigo(rs.getInt("CODIGO"));
                tipoorcamentopedido.setDescricao(rs.getString("DESCRICAO"));
                lista.add(tipoorcamentopedido);
            }
        } catch (ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro (1):\n" + ex, "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2):\n" + ex);
            }
        }
        return lista;
    }

}
