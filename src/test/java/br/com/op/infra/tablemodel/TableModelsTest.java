/*
 * Reads both Swing table models through a JTable, as a screen would, and checks column names and
 * cell text for filled and unset beans. It also checks the orders model's lookups from field name
 * to column, and how the items model reacts to setRow, removeRow, addList and carregarMudancas.
 * Each cell is compared as String.valueOf of its value. The expected lists therefore pin the
 * display format: Brazilian numbers with two decimals, day/month/year dates, and empty text for
 * unset values.
 */
package br.com.op.infra.tablemodel;

import static org.junit.jupiter.api.Assertions.*;

import br.com.op.infra.beans.OrcamentoPedido;
import br.com.op.infra.beans.OrcamentoPedidoItem;
import br.com.op.infra.beans.TipoOrcamentoPedido;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Produto;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class TableModelsTest {

    /**
     * String.valueOf would turn a null cell into "null", so an expected "" means the model itself
     * returned empty text.
     */
    private static List<String> linha(JTable tabela, int linha) {
        List<String> valores = new ArrayList<>();
        for (int coluna = 0; coluna < tabela.getColumnCount(); coluna++) {
            valores.add(String.valueOf(tabela.getValueAt(linha, coluna)));
        }
        return valores;
    }

    /**
     * The total is passed in rather than computed. A null discount leaves the field unset, so the
     * empty-cell case can be tested.
     */
    private static OrcamentoPedidoItem item(int codigo, String descricao, String quantidade, String unitario, String desconto, String total) {
        Produto produto = new Produto();
        produto.setCodigo(codigo);
        produto.setDescricao(descricao);
        OrcamentoPedidoItem item = new OrcamentoPedidoItem();
        item.setCodigo_produto(produto);
        item.setQuantidade(new BigDecimal(quantidade));
        item.setVlr_unitario(new BigDecimal(unitario));
        item.setVlr_desconto(desconto == null ? null : new BigDecimal(desconto));
        item.setVlr_total(new BigDecimal(total));
        return item;
    }

    @Test
    void pedidosETiposDeValoresNaoPreenchidos() {
        Cliente cliente = new Cliente();
        cliente.setNome("Maria Souza");
        TipoOrcamentoPedido tipo = new TipoOrcamentoPedido();
        tipo.setDescricao("Venda");
        OrcamentoPedido pedido = new OrcamentoPedido();
        pedido.setCodigo(7);
        pedido.setCodigo_cliente(cliente);
        pedido.setData_emissao(LocalDateTime.of(2026, 3, 5, 14, 30));
        pedido.setValor_subtotal(new BigDecimal("1234.5"));
        pedido.setValor_total(new BigDecimal("1300"));
        pedido.setTipo_orcamento_pedido(tipo);
        // Only the code is set, so client, date, values and type are all unset; the next
        // assertions expect "" for the text cells and "0,00" for both values.
        OrcamentoPedido vazio = new OrcamentoPedido();
        vazio.setCodigo(8);

        OrcamentoPedidoTableModel modelo = new OrcamentoPedidoTableModel();
        modelo.addRow(pedido);
        modelo.addRow(vazio);
        JTable tabela = new JTable(modelo);

        assertEquals(2, tabela.getRowCount());
        assertEquals("Cliente / Fornecedor", tabela.getColumnName(1));
        // 1234.5 shows as "1.234,50", and the date shows as day/month/year without the time.
        assertEquals(List.of("7", "Maria Souza", "05/03/2026", "1.234,50", "1.300,00", "Venda"), linha(tabela, 0));
        assertEquals(List.of("8", "", "", "0,00", "0,00", ""), linha(tabela, 1));
        // getColumnIndex looks a column up by field name, so "data_emissao" gives column 2, while
        // the header text finds nothing and gives -1.
        assertEquals(2, modelo.getColumnIndex("data_emissao"));
        assertEquals(-1, modelo.getColumnIndex("Data de emissão"));
        assertEquals("Valor líquido", modelo.getColunaParaDescricao().get("valor_total"));
    }

    @Test
    void itensMudamComAsChamadas() {
        OrcamentoPedidoItemTableModel modelo = new OrcamentoPedidoItemTableModel();
        // The table is built before any rows are added, so the row count of 2 shows that the model
        // notified the table of each addition.
        JTable tabela = new JTable(modelo);
        modelo.addRow(item(10, "Parafuso", "3", "1.5", "0.5", "4"));
        modelo.addRow(item(11, "Porca", "1000", "0.1", null, "100"));

        assertEquals(2, tabela.getRowCount());
        assertEquals("Valor Unitário", tabela.getColumnName(3));
        assertEquals(List.of("10", "Parafuso", "3,00", "1,50", "0,50", "4,00"), linha(tabela, 0));
        // The null discount shows as "", and the quantity 1000 gains a thousands separator as
        // "1.000,00".
        assertEquals(List.of("11", "Porca", "1.000,00", "0,10", "", "100,00"), linha(tabela, 1));

        // Replacing row 0 and then removing row 1 leaves only Arruela.
        modelo.setRow(0, item(12, "Arruela", "2", "2", "0", "4"));
        modelo.removeRow(1);
        assertEquals(List.of("12", "Arruela", "2,00", "2,00", "0,00", "4,00"), linha(tabela, 0));
        assertEquals(1, tabela.getRowCount());

        List<OrcamentoPedidoItem> itens = new ArrayList<>(List.of(item(13, "Prego", "5", "1", "0", "5")));
        // After addList, the test expects Prego at row 0.
        modelo.addList(itens);
        assertEquals("Prego", tabela.getValueAt(0, 1));
        // The bean is edited inside the caller's list after it was added; the test expects the
        // table to show the edit once carregarMudancas is called.
        itens.get(0).getCodigo_produto().setDescricao("Prego 17x21");
        List<Integer> avisos = new ArrayList<>();
        // The listener records the first row of each event, and exactly one event is expected from
        // carregarMudancas.
        modelo.addTableModelListener(evento -> avisos.add(evento.getFirstRow()));
        modelo.carregarMudancas();
        assertEquals(1, avisos.size());
        assertEquals("Prego 17x21", tabela.getValueAt(0, 1));
    }
}
