/*
 * Shows a two-column target-to-source mapping in its own window, where each target's source is
 * picked from a combo box of available names. setTableData fills the combo box, pre-assigns each
 * entry whose target name is also one of the sources, and replaces the model's rows with the
 * entries. The Close button hides the window and stops editing on the owning cell editor.
 * getResult summarises the mapping as its row count.
 */
package com.base.table.edit;

import com.base.table.DisplayCellRenderer;
import com.base.table.MyDefaultTable;
import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TableEditor
    extends JFrame {
  private JTable table;
  private PairTableModel model;
  /**
   * One combo box is shared by the source column's editor, so refilling it in setTableData changes
   * the choices for every row.
   */
  private JComboBox source = new JComboBox();
  private TableCellEditor owner;

  public TableEditor(TableCellEditor parent) {
    owner = parent;

    getContentPane().setLayout(new BorderLayout());

    JScrollPane scrollPane = new JScrollPane();
    getContentPane().add(scrollPane, BorderLayout.CENTER);

    table = this.createTable();
    scrollPane.setViewportView(table);

    JPanel panel = new JPanel();
    getContentPane().add(panel, BorderLayout.SOUTH);

    JButton okButton = new JButton();
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);

        // Once the window is hidden, editing stops on the cell editor that owns this window.
        owner.stopCellEditing();
      }
    });

    okButton.setText("Close");
    panel.add(okButton);
    this.setIconImage(UiUtils.getImage("script.gif"));
    pack();
    UiUtils.locationCenter(this);
  }

  private JTable createTable() {

    // The table is built only once, and later calls return the existing one.
    if (this.table == null) {
      int[] colWidth = {
          100, 100};
      String[] colHeader = {
          "Target", "Source"};
      // Only the source column is editable, matching PairTableModel, which ignores writes to the
      // target column.
      boolean[] edit = {
          false, true};
      TableCellRenderer[] renderers = {
          new DisplayCellRenderer(), new DisplayCellRenderer()};

      model = new PairTableModel();

      model.setColumnIdentifiers(colHeader);
      model.setEdit(edit);

      table = new MyDefaultTable();
      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      table.setModel(model);
      table.setToolTipText(null);

      TableColumn column = null;

      // Columns are added with model indices 0 and 1. The target column gets no cell editor, and
      // the source column gets a combo editor over the shared list.
      for (int i = 0; i < colHeader.length; i++) {
        if (i == 0) {
          column = new TableColumn(i, colWidth[i], renderers[i], null);
        }
        else {
          column = new TableColumn(i, colWidth[i], renderers[i],
                                   new ComboCellEditor(source));
        }

        table.addColumn(column);
      }

    }
    return table;
  }

  public String getResult() {
    // For example, three mapping entries give "3 items".
    return model.getRowCount() + " items";
  }

  public JTable getTable() {
    return table;
  }

  public void setTableData(Vector mapping, Vector srcList) {
    source.removeAllItems();
    for (int i = 0; i < srcList.size(); i++) {
      source.addItem(srcList.elementAt(i));
    }
    PairEntry pe = null;
    for (int i = 0; i < mapping.size(); i++) {
      // An entry whose target also appears among the sources takes that name as its source. For
      // example, target "id" with "id" in srcList becomes id to id. Other entries keep their
      // current source.
      pe = (PairEntry) mapping.elementAt(i);
      if (srcList.contains(pe.getTarget()))
        pe.setSource(pe.getTarget());
    }

    // Clearing first makes repeated calls replace the rows instead of appending to them, and the
    // change event makes the table redraw.
    model.clear();
    model.getSource().addAll(mapping);
    model.fireTableDataChanged();
  }

  /**
   * Header entry i names column i, so the array must not be longer than the table's column count.
   */
  public void setColumnHeder(String[] header) {
    JTableHeader th = table.getTableHeader();
    // When the table has no header, the call has no effect.
    if (th != null) {
      for (int i = 0; i < header.length; i++) {
        th.getColumnModel().getColumn(i).setHeaderValue(header[i]);
      }
    }
  }
}
