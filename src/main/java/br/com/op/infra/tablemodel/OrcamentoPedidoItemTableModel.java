/*
 * Swing table model that shows OrcamentoPedidoItem objects in a JTable, one row per item. It has
 * six read-only columns: product code and description, then quantity, unit value, discount and
 * total, each converted to text by BibliotecaBigDecimal. Each mutator changes the backing list and
 * then fires fireTableDataChanged so the view redraws.
 */
package br.com.op.infra.tablemodel;

import br.com.biblioteca.BibliotecaBigDecimal;
import br.com.op.infra.beans.OrcamentoPedidoItem;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class OrcamentoPedidoItemTableModel extends AbstractTableModel {
    
    /**
     * addList replaces this with the caller's own list and getList hands it out, so outside
     * changes reach the model directly. After such a change, carregarMudancas must be called to
     * refresh the table.
     */
    private List<OrcamentoPedidoItem> itens = new ArrayList<>();
    private String[] colunas = new String[] { "Codigo", "Produto", "Quantidade", "Valor Unitário", "Valor Desconto", "Valor Total" };
    
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return Integer.class;    
            default:
                return Integer.class;
        }
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return colunas[columnIndex];
    }

    @Override
    public int getRowCount() {
        return itens.size();
    }
 
    @Override
    public int getColumnCount() {
        return colunas.length;
    }
 
    @Override
    public Object getValueAt(int linha, int coluna) {
        // Columns 0 and 1 read through getCodigo_produto(), so every item needs its product set. A
        // row index outside the list makes get throw IndexOutOfBoundsException.
        OrcamentoPedidoItem item = itens.get(linha);

        switch (coluna) {
            case 0: return item.getCodigo_produto().getCodigo();
            case 1: return item.getCodigo_produto().getDescricao();
            case 2: return BibliotecaBigDecimal.bigDecimalToString(item.getQuantidade());
            case 3: return BibliotecaBigDecimal.bigDecimalToString(item.getVlr_unitario());
            case 4: return BibliotecaBigDecimal.bigDecimalToString(item.getVlr_desconto());
            case 5: return BibliotecaBigDecimal.bigDecimalToString(item.getVlr_total());
            // Any column outside 0 to 5 yields a null cell.
            default: break;
        }
    
        return null;
    }

    public void addRow(OrcamentoPedidoItem item) {
        itens.add(item);
        this.fireTableDataChanged();
    }

    /**
     * Replaces the item at an existing position; indexItem must be between 0 and size minus 1.
     */
    public void setRow(int indexItem, OrcamentoPedidoItem item) {
        itens.set(indexItem, item);
        this.fireTableDataChanged();
    }
    
    public void addList(List<OrcamentoPedidoItem> itemList) {
        this.itens = itemList;
        this.fireTableDataChanged();
    }

    public List<OrcamentoPedidoItem> getList() {
        return itens;
    }

    /**
     * Calls the index overload List.remove(int), so this removes by position, not by object.
     */
    public void removeRow(int index) {
        itens.remove(index);
        this.fireTableDataChanged();
    }

    public void carregarMudancas() {
        this.fireTableDataChanged();
    }
}
