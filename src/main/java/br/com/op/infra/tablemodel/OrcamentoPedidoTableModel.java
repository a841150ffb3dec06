/*
 * Swing table model for OrcamentoPedido beans that reads each cell by reflection. The column index
 * picks a field name from colunas, that field is read from the row's bean, and its value is
 * formatted by type: enum, BigDecimal, LocalDateTime or anything else. descricaoColunas, colunas
 * and types are parallel arrays indexed by column, so they must stay the same length and in the
 * same order. getColumnIndex maps a field name back to its column position.
 */
package br.com.op.infra.tablemodel;

import br.com.biblioteca.Biblioteca;
import br.com.biblioteca.BibliotecaBigDecimal;
import br.com.biblioteca.BibliotecaDatas;
import br.com.op.infra.beans.OrcamentoPedido;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import javax.swing.table.AbstractTableModel;

public class OrcamentoPedidoTableModel extends AbstractTableModel {

    private List<OrcamentoPedido> orcamentopedidos = new ArrayList<>();
    private final String[] descricaoColunas = { "Código", "Cliente / Fornecedor", "Data de emissão", "Valor bruto", "Valor líquido", "Tipo" };
    /**
     * Each entry must be the exact name of a field declared on OrcamentoPedido. A misspelled name
     * only shows up when the cell is drawn, as a printed NoSuchFieldException and an empty cell.
     */
    private final String[] colunas = { "codigo", "codigo_cliente", "data_emissao", "valor_subtotal", "valor_total", "tipo_orcamento_pedido" };
    private final Map<String, String> colunaParaDescricao = new HashMap<>();
    
    /**
     * Reported to the JTable by getColumnClass, one entry per column position.
     */
    Class [] types = new Class [] {Integer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
    
    /**
     * Builds the field-name to header lookup. For example, "valor_total" maps to "Valor líquido".
     */
    public OrcamentoPedidoTableModel() {
        for (int i = 0; i < colunas.length; i++) {
            colunaParaDescricao.put(colunas[i], descricaoColunas[i]);
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return types[columnIndex];    
    }

    @Override
    public String getColumnName(int columnIndex) {
        return descricaoColunas[columnIndex];
    }

    @Override
    public int getRowCount() {
        return orcamentopedidos.size();
    }

    @Override
    public int getColumnCount() {
        return colunas.length;
    }

    @Override
    public Object getValueAt(int linha, int coluna) {
        return processRetornColumn(coluna, orcamentopedidos.get(linha));
    }

    private Object processRetornColumn(int coluna, OrcamentoPedido orcamentopedido) throws IllegalArgumentException, SecurityException {
        try {
            // The field is looked up on every cell request. getDeclaredField only finds fields
            // declared on OrcamentoPedido itself, not inherited ones, and setAccessible lets
            // private fields be read.
            Field field = OrcamentoPedido.class.getDeclaredField(colunas[coluna]);
            field.setAccessible(true);
            // Enums are handled first because the type-name checks below would not catch them.
            // Their value goes through Biblioteca.verifica, and an empty result becomes the empty
            // string.
            if(field.getType().isEnum()){
                return Biblioteca.verifica(field.get(orcamentopedido)).orElse("");
            }
            // The type is matched by substring of Class.toString(), which gives text like "class
            // java.math.BigDecimal", so a subclass with a different name would fall to the last
            // branch.
            String type = field.getType().toString();
            if (type.contains("java.math.BigDecimal")) {
                return BibliotecaBigDecimal.bigDecimalToStringOrZero((BigDecimal) field.get(orcamentopedido));
            } else if (type.contains("java.time.LocalDateTime")) {
                // Dates are shown as day/month/four-digit year with the time dropped; a missing
                // date becomes the empty string.
                return Biblioteca.verifica(BibliotecaDatas.format((LocalDateTime) field.get(orcamentopedido), "dd/MM/yyyy")).orElse("");
            } else {
                return Biblioteca.verifica(field.get(orcamentopedido)).orElse("");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Reflection failures are only printed, and the method falls through to return a null
            // cell.
            e.printStackTrace();
        }
        return null;
    }
    
    public int getColumnIndex(String columnName) {
        // Scans colunas in order and returns the first matching position, or -1 when the name is
        // absent. For example, "valor_total" gives 4 and "total" gives -1.
        OptionalInt indexOptional = IntStream.range(0, colunas.length)
                .filter(i -> colunas[i].equals(columnName))
                .findFirst();
        return indexOptional.isPresent() ? indexOptional.getAsInt() : -1;
     }

    public void addRow(OrcamentoPedido orcamentopedido) {
        orcamentopedidos.add(orcamentopedido);
        this.fireTableDataChanged();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show in the table after the next
     * redraw or change event.
     */
    public void addList(List<OrcamentoPedido> orcamentopedidoList) {
        this.orcamentopedidos = orcamentopedidoList;
        this.fireTableDataChanged();
    }

    public List<OrcamentoPedido> getList() {
        return orcamentopedidos;
    }

    /**
     * Returns the live map built in the constructor, so a caller that edits it changes the headers
     * seen by every other user of this map.
     */
    public Map<String, String> getColunaParaDescricao(){
        return colunaParaDescricao;
    }
    
}
