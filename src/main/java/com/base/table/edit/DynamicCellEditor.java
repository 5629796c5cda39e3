/*
 * Edits an SQL-string cell through a panel that holds a read-only text field and a ".." button;
 * the button opens the one DynamicEditor built in the constructor. getTableCellEditorComponent
 * loads the cell's SQL into that editor, adding the preparer's column titles when a preparer is
 * set. getCellEditorValue reads the SQL back and writes it into the CellEditorTarget when the cell
 * holds one. The target field links these two calls, so the value returned always belongs to the
 * cell opened last.
 */
package com.base.table.edit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor showing the SQL read-only beside a ".." button that opens a DynamicEditor.
 * DynamicEditor's Ok stops the edit.
 */
public class DynamicCellEditor
    extends MyTextCellEditor
    implements ActionListener {
  private JPanel edit;
  private JTextField txtSQL;
  private JButton cmdEdit;
  private DynamicEditor dynamicEditor;

  public DynamicCellEditor() {
    super(new JTextField());
    this.clickCountToStart = 1;
    edit = new JPanel();
    edit.setLayout(new GridBagLayout());
    // Width 0 with height 15 lets the grid bag below, not the preferred size, decide the width.
    edit.setPreferredSize(new Dimension(0, 15));

    txtSQL = (JTextField) super.getComponent();
    txtSQL.setEditable(false);
    txtSQL.setBackground(Color.white);
    txtSQL.setPreferredSize(new Dimension(0, 15));

    cmdEdit = new JButton("..");
    cmdEdit.setActionCommand("edit");
    cmdEdit.setPreferredSize(new Dimension(15, 15));
    cmdEdit.addActionListener(this);
    // Weight 1 with horizontal fill gives the text field all the spare width.
    edit.add(txtSQL,
             new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));

    // Weight 0 and no fill keep the button at its 15 by 15 size at the right end.
    edit.add(cmdEdit,
             new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));

    // One DynamicEditor is made per cell editor and is reused for every cell it opens.
    dynamicEditor = new DynamicEditor(this);
  }

  /**
   * The SQL is a CellEditorTarget's source data, or the cell value itself. The preparer's column
   * titles are both the values offered for the variables and the output fields.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {
    String sql = null;
    if (value instanceof CellEditorTarget) {
      target = (CellEditorTarget) value;
      // The display value is shown, but the SQL comes from the source data, which must be a String
      // or null or the cast fails.
      txtSQL.setText(target.getDisplayValue());
      sql = (String) target.getSourceData();
    }
    else {
      // A null cell gives an empty SQL string.
      sql = (value == null) ? "" : value.toString();
      txtSQL.setText(sql);
      // Clearing target stops getCellEditorValue from writing into a target left over from an
      // earlier cell.
      target = null;
    }
    Vector values = new Vector();
    Vector fields = new Vector();
    if (prepare != null) {
      // prepare runs first, with this editor passed in, so the title and column titles read next
      // are for attributeID.
      prepare.prepare(attributeID, this);
      dynamicEditor.setTitle(prepare.getTitle(attributeID));
      String[] cols = prepare.getColumnTitle(attributeID);
      CheckEntry ce = null;
      // cols must not be null; for titles {"ID", "NAME"}, values gets both names and fields gets
      // two unchecked CheckEntry rows.
      for (int i = 0; i < cols.length; i++) {
        values.addElement(cols[i]);
        ce = new CheckEntry();
        ce.setFieldName(cols[i]);
        fields.addElement(ce);
      }
    }
    // The third list is always passed empty.
    dynamicEditor.setEditorData(sql, values, new Vector(), fields);
    return edit;
  }

  public Object getCellEditorValue() {
    // With no target, the edited SQL string itself becomes the cell value.
    if (target == null)
      return dynamicEditor.getSqlString();
    // The target is changed in place and the same instance is returned to the table.
    target.setSourceData(dynamicEditor.getSqlString());
    return target;
  }

  public DynamicEditor getEditor() {
    return dynamicEditor;
  }

  public void actionPerformed(ActionEvent e) {
    // Only the command set on the ".." button opens the editor.
    if ("edit".equals(e.getActionCommand())) {
      // DynamicEditor is a non-modal frame; its Ok button stops this edit.
      dynamicEditor.setVisible(true);
    }
  }

}
