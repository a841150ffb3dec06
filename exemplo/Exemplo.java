/*
 * Stores one order type through the DAO, then takes the last type that listar returns for an order
 * built in memory for client 1. The order gets two items; their product values and totals are
 * summed into the order's subtotal and total. Each row of the orders and items table models is
 * printed as "column: value" pairs through a JTable, and the same two tables are then shown
 * stacked in one window. The DAO calls come first, so the database must be reachable before
 * anything is shown.
 */
import br.com.op.infra.beans.OrcamentoPedido;
import br.com.op.infra.beans.OrcamentoPedidoItem;
import br.com.op.infra.beans.TipoOrcamentoPedido;
import br.com.op.infra.dao.TipoOrcamentoPedidoDAO;
import br.com.op.infra.tablemodel.OrcamentoPedidoItemTableModel;
import br.com.op.infra.tablemodel.OrcamentoPedidoTableModel;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Produto;

import java.awt.GridLayout;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Plays the library's caller: stores an order type, lists the types, builds an order of two items
 * and shows the orders and items tables in one window.
 */
public class Exemplo {

    public static void main(String[] args) {
        TipoOrcamentoPedidoDAO dao = new TipoOrcamentoPedidoDAO();
        TipoOrcamentoPedido tipo = new TipoOrcamentoPedido();
        tipo.setDescricao("Venda");
        dao.inserir(tipo);
        // Each stored type is printed, and tipo ends as the last one listed, so the order carries
        // a type read back from the database; on an empty list tipo stays the object just built.
        for (TipoOrcamentoPedido t : dao.listar()) {
            System.out.println("Tipo " + t.getCodigo() + ": " + t.getDescricao());
            tipo = t;
        }

        Cliente cliente = new Cliente();
        cliente.setCodigo(1);
        cliente.setNome("Maria Souza");
        OrcamentoPedido pedido = new OrcamentoPedido();
        pedido.setCodigo(1);
        pedido.setCodigo_cliente(cliente);
        pedido.setData_emissao(LocalDateTime.now());
        pedido.setTipo_orcamento_pedido(tipo);

        OrcamentoPedidoItemTableModel itens = new OrcamentoPedidoItemTableModel();
        // 100 × 0.35 gives a product value of 35.00, and subtracting the discount of 5 gives a
        // total of 30.00.
        itens.addRow(item(pedido, 1, "Parafuso", "100", "0.35", "5"));
        // 1 × 1234.5 gives 1234.5; a zero discount leaves the total at 1234.5.
        itens.addRow(item(pedido, 2, "Furadeira", "1", "1234.5", "0"));
        // With the two items above, subtotal becomes 35.00 + 1234.5 = 1269.50 and total becomes
        // 30.00 + 1234.5 = 1264.50.
        BigDecimal subtotal = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (OrcamentoPedidoItem i : itens.getList()) {
            subtotal = subtotal.add(i.getVlr_produto());
            total = total.add(i.getVlr_total());
        }
        pedido.setValor_subtotal(subtotal);
        pedido.setValor_total(total);
        OrcamentoPedidoTableModel pedidos = new OrcamentoPedidoTableModel();
        pedidos.addRow(pedido);

        // The printed text and the window read the same JTables, so the console shows the values
        // the screen displays.
        JTable[] tabelas = { new JTable(pedidos), new JTable(itens) };
        for (JTable tabela : tabelas) {
            for (int linha = 0; linha < tabela.getRowCount(); linha++) {
                StringBuilder texto = new StringBuilder();
                for (int coluna = 0; coluna < tabela.getColumnCount(); coluna++) {
                    texto.append(tabela.getColumnName(coluna)).append(": ").append(tabela.getValueAt(linha, coluna)).append(" | ");
                }
                System.out.println(texto);
            }
        }

        JFrame janela = new JFrame("Orçamento / Pedido");
        // Two rows and one column put the orders table above the items table, each given half the
        // height.
        janela.setLayout(new GridLayout(2, 1));
        janela.add(new JScrollPane(tabelas[0]));
        janela.add(new JScrollPane(tabelas[1]));
        // Closing the window ends the whole program.
        janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        janela.setSize(800, 300);
        janela.setVisible(true);
    }

    /**
     * Amounts arrive as strings so BigDecimal keeps the exact decimals, with no binary rounding.
     * The item number is the product code. The product value is quantity × unit price, and the
     * total is the product value minus the discount.
     */
    private static OrcamentoPedidoItem item(OrcamentoPedido pedido, int codigo, String descricao, String quantidade, String unitario, String desconto) {
        Produto produto = new Produto();
        produto.setCodigo(codigo);
        produto.setDescricao(descricao);
        OrcamentoPedidoItem item = new OrcamentoPedidoItem();
        item.setCodigo_orcamento_pedido(pedido);
        item.setCodigo_produto(produto);
        item.setItem(codigo);
        item.setQuantidade(new BigDecimal(quantidade));
        item.setVlr_unitario(new BigDecimal(unitario));
        // This must follow the quantity and unit-price setters, because it reads both back from
        // the item.
        item.setVlr_produto(item.getQuantidade().multiply(item.getVlr_unitario()));
        item.setVlr_desconto(new BigDecimal(desconto));
        item.setVlr_total(item.getVlr_produto().subtract(item.getVlr_desconto()));
        return item;
    }
}
