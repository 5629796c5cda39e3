/*
 * Edits a file-path cell through a read-only field and a small button that opens a file chooser
 * owned by the table's root frame. When editing starts, the cell value's text is loaded into both
 * the field and selectedFile. Pressing the button replaces selectedFile when the chooser returns a
 * path, then stops editing and notifies the observer. getCellEditorValue returns selectedFile,
 * which is null for a null cell unless a file was chosen.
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class OpenDialogCellEditor
    extends NotifyCellEditor
    implements ActionListener {
  private JPanel edit;
  private JTextField txtPath;
  private JButton cmdEdit;
  /**
   * Holds the value returned to the table. It is reset at every edit start, so one cell's choice
   * does not carry over to the next cell.
   */
  private String selectedFile = null;
  private JFrame parent;

  public OpenDialogCellEditor() {
    super(new JTextField());

    // One click starts editing, so the button works on the first click.
    this.clickCountToStart = 1;

    edit = new JPanel();
    edit.setLayout(new GridBagLayout());
    edit.setPreferredSize(new Dimension(0, 15));

    txtPath = (JTextField) super.getComponent();
    txtPath.setEditable(false);
    txtPath.setBackground(Color.white);
    txtPath.setPreferredSize(new Dimension(0, 15));

    cmdEdit = new JButton("..");
    cmdEdit.setActionCommand("edit");
    cmdEdit.setPreferredSize(new Dimension(15, 15));
    cmdEdit.addActionListener(this);
    edit.add(txtPath,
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
    // The owner frame is looked up once, from the first table edited, and kept for every later
    // dialog.
    if (parent == null)
      parent = UiUtils.getRoot(table);
    if (value == null) {
      txtPath.setText("");
      selectedFile = null;
    }
    else {
      String v = value.toString();
      txtPath.setText(v);
      selectedFile = v;
    }

    return edit;
  }

  public Object getCellEditorValue() {
    return selectedFile;
  }

  public void actionPerformed(ActionEvent e) {
    if ("edit".equals(e.getActionCommand())) {
      String file = UiUtils.showOpenDialog(parent);
      // A null result leaves the path loaded from the cell unchanged.
      if (file != null)
        selectedFile = file;
      // Editing stops only after the dialog returns, so the table reads selectedFile with the
      // chosen path.
      this.stopCellEditing();
      fireCompletedEditing();
    }
  }

}
