/*
 * Edits a table cell through a read-only text field beside a small button that opens a modal
 * multi-line text dialog. getTableCellEditorComponent loads the cell value into both the field and
 * the dialog. Pressing the button shows the dialog, which blocks until it is closed, then stops
 * editing and notifies the observer. getCellEditorValue returns the dialog's string, or, for a
 * CellEditorTarget value, the target object itself, whose source data is updated from the dialog.
 */
package com.base.table.edit;

import com.base.util.UiUtils;

import java.awt.Color;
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

public class MultiTextCellEditor
    extends NotifyCellEditor
    implements ActionListener {
  private JPanel edit;
  private JTextField txtXML;
  private JButton cmdEdit;
  private MultiTextEditor textEditor;

  public MultiTextCellEditor() {
    super(new JTextField());
    // A single click starts editing, so the button responds on the first click into the cell.
    this.clickCountToStart = 1;
    edit = new JPanel();
    edit.setLayout(new GridBagLayout());
    edit.setPreferredSize(new Dimension(0, 15));

    // Reuses the text field given to the superclass rather than a new one, so the displayed field
    // is the editor's own component.
    txtXML = (JTextField) super.getComponent();
    txtXML.setEditable(false);
    txtXML.setBackground(Color.white);
    txtXML.setPreferredSize(new Dimension(0, 15));

    cmdEdit = new JButton("..");
    cmdEdit.setActionCommand("edit");
    cmdEdit.setPreferredSize(new Dimension(15, 15));
    cmdEdit.addActionListener(this);
    // Column 0 gets weight 1 and horizontal fill so the field takes all spare width, while the
    // button in column 1 keeps its 15 by 15 size.
    edit.add(txtXML,
             new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));

    edit.add(cmdEdit,
             new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));

  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {
    // The dialog is created on the first edit because it needs the table's root frame as its
    // owner, which is only known here.
    if (textEditor==null)
       textEditor = new MultiTextEditor(UiUtils.getRoot(table));
    // 允许返回一个复杂字符串
    if (value instanceof CellEditorTarget) {
      // A CellEditorTarget shows its display value in the field while the dialog edits its source
      // data, which is cast to String. Other values use toString, and null becomes an empty
      // string.
      target = (CellEditorTarget)value;
      txtXML.setText(target.getDisplayValue());
      textEditor.setEditString( (String) target.getSourceData());
    }
    else {
      String text = (value == null) ? "" : value.toString();
      txtXML.setText(text);
      textEditor.setEditString(text);
      target = null;
    }
    return edit;
  }

  public Object getCellEditorValue() {
    if (target == null)
      return textEditor.getEditString();
    return target;
  }

  public void actionPerformed(ActionEvent e) {
    if ("edit".equals(e.getActionCommand())) {
      // show() blocks because the dialog is modal, so the following lines run only after OK or
      // Close.
      textEditor.show();
      this.stopCellEditing();
      // The target's source data is written after editing stops. The value handed to the table is
      // this same target object.
      if (target != null) {
        target.setSourceData(textEditor.getEditString());
      }
      fireCompletedEditing();
    }
  }

}
