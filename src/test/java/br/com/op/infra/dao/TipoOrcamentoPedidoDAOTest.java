/*
 * Each test inserts types with unique descriptions and finds their generated codes through listar.
 * It then checks alterar, get, excluir and listarFiltro, plus two failure paths. After every test,
 * rows whose description starts with "teste " are deleted, so tests never see each other's rows.
 * The failure tests start a background watcher before calling the DAO; the watcher closes the
 * modal error dialog and hands back its title and message, which the test then checks.
 */
package br.com.op.infra.dao;

import static org.junit.jupiter.api.Assertions.*;

import br.com.op.infra.beans.TipoOrcamentoPedido;
import br.com.systech.classes.configuracao.ConexaoBanco;

import java.awt.Window;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Runs against the MariaDB database that src/main/resources/schema.sql creates. A dialog that no test
 * expects blocks its caller, so each test fails after the timeout instead of hanging.
 */
@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class TipoOrcamentoPedidoDAOTest {

    /**
     * JUnit builds a new test instance for each test by default, so each test gets its own DAO.
     */
    private final TipoOrcamentoPedidoDAO dao = new TipoOrcamentoPedidoDAO();

    /**
     * The code is found by description, which works only because unica makes descriptions unique;
     * orElseThrow fails the test if the inserted row is not listed.
     */
    private int inserir(String descricao) {
        TipoOrcamentoPedido tipo = new TipoOrcamentoPedido();
        tipo.setDescricao(descricao);
        assertTrue(dao.inserir(tipo));
        return dao.listar().stream().filter(t -> descricao.equals(t.getDescricao())).findFirst().orElseThrow().getCodigo();
    }

    /**
     * The "teste " prefix matches the LIKE pattern in the cleanup, and the UUID keeps descriptions
     * distinct across tests and repeated runs.
     */
    private static String unica(String prefixo) {
        return "teste " + prefixo + " " + UUID.randomUUID();
    }

    /**
     * This runs even after a failing test, on its own connection, so rows left by an aborted test
     * are still removed.
     */
    @AfterEach
    void apagarTiposDeTeste() throws Exception {
        try (Connection conexao = ConexaoBanco.conexao(); Statement st = conexao.createStatement()) {
            st.execute("DELETE FROM TIPO_ORCAMENTO_PEDIDO WHERE DESCRICAO LIKE 'teste %'");
        }
    }

    @Test
    void inserirEListar() {
        // containsAll is used instead of equality because the table may already hold other types.
        String venda = unica("Venda"), orcamento = unica("Orçamento");
        inserir(venda);
        inserir(orcamento);
        List<String> descricoes = dao.listar().stream().map(TipoOrcamentoPedido::getDescricao).toList();
        assertTrue(descricoes.containsAll(List.of(venda, orcamento)));
    }

    @Test
    void alterarEGet() {
        int codigo = inserir(unica("Venda"));
        TipoOrcamentoPedido tipo = new TipoOrcamentoPedido();
        tipo.setCodigo(codigo);
        tipo.setDescricao(unica("Devolução"));
        assertTrue(dao.alterar(tipo));
        // The comparison relies on Lombok's @Data equals, which compares codigo and descricao.
        assertEquals(tipo, dao.get(String.valueOf(codigo)));
    }

    @Test
    void excluirEGetDeCodigoInexistente() {
        int codigo = inserir(unica("Venda"));
        assertTrue(dao.excluir(String.valueOf(codigo)));
        // The test expects get to return null once the code is no longer stored.
        assertNull(dao.get(String.valueOf(codigo)));
        assertTrue(dao.listar().stream().noneMatch(t -> t.getCodigo() == codigo));
    }

    @Test
    void listarFiltroSoTrazOCodigo() {
        String venda = unica("Venda");
        int codigo = inserir(venda);
        inserir(unica("Orçamento"));
        // A second test row exists, so a size of 1 shows the filter returns only the row with that
        // code.
        List<TipoOrcamentoPedido> lista = dao.listarFiltro(String.valueOf(codigo));
        assertEquals(1, lista.size());
        assertEquals(venda, lista.get(0).getDescricao());
    }

    @Test
    void excluirVinculadoMostraErro() throws Exception {
        int codigo = inserir(unica("Venda"));
        try (Connection conexao = ConexaoBanco.conexao(); Statement st = conexao.createStatement()) {
            // A row that references the type through a foreign key makes the database refuse the
            // delete.
            st.execute("CREATE TABLE IF NOT EXISTS TESTE_VINCULO (TIPO INT, FOREIGN KEY (TIPO) REFERENCES TIPO_ORCAMENTO_PEDIDO (CODIGO))");
            st.execute("INSERT INTO TESTE_VINCULO VALUES (" + codigo + ")");
            // The watcher must start before excluir, because the modal error dialog blocks the
            // calling thread until it is closed.
            CompletableFuture<String> janela = fecharJanela();
            assertFalse(dao.excluir(String.valueOf(codigo)));
            // If no dialog appears, this times out after 10 seconds and the test fails.
            String texto = janela.get(10, TimeUnit.SECONDS);
            assertTrue(texto.startsWith("Erro: O registro já esta vinculado!"), texto);
            // After the refused delete, the type must still be readable.
            assertNotNull(dao.get(String.valueOf(codigo)));
        } finally {
            try (Connection conexao = ConexaoBanco.conexao(); Statement st = conexao.createStatement()) {
                // The table is dropped here, before the @AfterEach cleanup, because its
                // referencing row would otherwise block deleting the test type.
                st.execute("DROP TABLE TESTE_VINCULO");
            }
        }
    }

    @Test
    void semConexaoMostraErroERetornaFalse() throws Exception {
        // With the MariaDB driver deregistered, DriverManager finds no driver for the URL, so the
        // DAO's connection attempt fails.
        Driver driver = DriverManager.getDriver("jdbc:mariadb://localhost/");
        DriverManager.deregisterDriver(driver);
        try {
            CompletableFuture<String> janela = fecharJanela();
            TipoOrcamentoPedido tipo = new TipoOrcamentoPedido();
            tipo.setDescricao(unica("Venda"));
            assertFalse(dao.inserir(tipo));
            String texto = janela.get(10, TimeUnit.SECONDS);
            assertTrue(texto.startsWith("Erro: Erro (1) ao Inserir"), texto);
        } finally {
            // Registering the driver again in finally lets later tests and the cleanup connect.
            DriverManager.registerDriver(driver);
        }
    }

    /**
     * Waits for the modal dialog that the DAO opens, closes it and gives its title and message.
     */
    private static CompletableFuture<String> fecharJanela() {
        // The watcher polls every 50 ms on the common pool and has no limit of its own; the get
        // timeout and the class timeout bound the wait.
        return CompletableFuture.supplyAsync(() -> {
            while (true) {
                for (Window janela : Window.getWindows()) {
                    if (janela instanceof JDialog dialogo && dialogo.isShowing()) {
                        // A dialog made by JOptionPane.createDialog holds the option pane as the
                        // first child of its content pane.
                        JOptionPane painel = (JOptionPane) dialogo.getContentPane().getComponent(0);
                        // Disposing the dialog releases the DAO call that is waiting on it.
                        dialogo.dispose();
                        // The result is the title joined to the message: with the title "Erro",
                        // the text starts with "Erro: ", which the tests match with startsWith.
                        return dialogo.getTitle() + ": " + painel.getMessage();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }
}
