/*
 * Edits a cell through a text field and a button that opens a separate query-editing window. The
 * window reads and writes its string directly in this editor's text field, so that field is the
 * single store of the value. getTableCellEditorComponent loads the cell text into the field, OK in
 * the window replaces it, and getCellEditorValue returns the field's current text. Opening the
 * window does not stop editing.
 */
package com.base.table.edit;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class SubQueryCellEditor
    extends NotifyCellEditor
    implements ActionListener {
  private JPanel edit;
  private JTextField txtXML;
  private JButton cmdEdit;
  private SubQueryEditor xmlEditor;

  public SubQueryCellEditor() {
    super(new JTextField());

    this.clickCountToStart = 1;

    edit = new JPanel();
    edit.setLayout(new GridBagLayout());
    edit.setPreferredSize(new Dimension(0, 15));

    // Unlike the other editors, this field is a new one rather than the superclass's component,
    // and it stays editable.
    txtXML = new JTextField();
    txtXML.setPreferredSize(new Dimension(0, 15));

    cmdEdit = new JButton("..");
    cmdEdit.setActionCommand("edit");
    cmdEdit.setPreferredSize(new Dimension(15, 15));
    cmdEdit.addActionListener(this);
    edit.add(txtXML,
             new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));

    edit.add(cmdEdit,
             new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));

    // One window is created per editor and bound to this field, so the window's get and set calls
    // act on the field.
    xmlEditor = new SubQueryEditor();
    xmlEditor.setSource(txtXML);

  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {

    // Both calls write the same field, since the window's setEditString sets that field too. A
    // null value becomes an empty string.
    if (value == null) {
      txtXML.setText("");
      xmlEditor.setEditString("");
    }
    else {
      txtXML.setText(value.toString());
      xmlEditor.setEditString(value.toString());
    }

    return edit;
  }

  public Object getCellEditorValue() {
    return xmlEditor.getEditString();
  }

  public void actionPerformed(ActionEvent e) {
    if ("edit".equals(e.getActionCommand())) {
      // The window is a non-modal frame, so show returns at once and the edit stays open until the
      // table stops it.
      xmlEditor.show();
    }
  }

}
