package com.base.table.edit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor showing the cell read-only beside a ".." button that opens a TableEditor, where each
 * target (PairEntry) is mapped to a source. TableEditor's Close stops the edit.
 */
public class TableCellEditor
    extends MyTextCellEditor
    implements ActionListener {
  private JPanel edit;
  private JTextField txtTable;
  private JButton cmdEdit;
  private TableEditor tableEditor;

  public TableCellEditor() {
    super(new JTextField());
    this.clickCountToStart = 1;
    edit = new JPanel();
    edit.setLayout(new GridBagLayout());
    edit.setPreferredSize(new Dimension(0, 15));

    txtTable = (JTextField) super.getComponent();
    txtTable.setEditable(false);
    txtTable.setBackground(Color.white);
    txtTable.setPreferredSize(new Dimension(0, 15));

    cmdEdit = new JButton("..");
    cmdEdit.setActionCommand("edit");
    cmdEdit.setPreferredSize(new Dimension(15, 15));
    cmdEdit.addActionListener(this);
    edit.add(txtTable,
             new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));

    edit.add(cmdEdit,
             new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));

    tableEditor = new TableEditor(this);
  }

  /**
   * A CellEditorTarget value gives the rows (its source data, a Vector of PairEntry); the preparer,
   * when set, gives the title and the source list.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {
    Vector rows = new Vector();
    if (value instanceof CellEditorTarget) {
      target = (CellEditorTarget) value;
      txtTable.setText(target.getDisplayValue());
      rows = (Vector) target.getSourceData();
    }
    else {
      txtTable.setText( (value == null) ? "" : value.toString());
      target = null;
    }
    Vector sources = new Vector();
    if (prepare != null) {
      prepare.prepare(attributeID, this);
      tableEditor.setTitle(prepare.getTitle(attributeID));
      sources.addAll(Arrays.asList(prepare.getColumnTitle(attributeID)));
    }
    tableEditor.setTableData(rows, sources);
    return edit;
  }

  public Object getCellEditorValue() {
    // With no target, the editor's summary is the edited value.
    if (target == null)
      return tableEditor.getResult();
    return target;
  }

  public TableEditor getEditor() {
    return tableEditor;
  }

  public void actionPerformed(ActionEvent e) {
    if ("edit".equals(e.getActionCommand())) {
      // TableEditor is a non-modal frame; its Close button stops this edit.
      tableEditor.setVisible(true);
    }
  }

}
