/*
 * Builds and shows a two-row table of people whose three columns each get an editor from
 * EditorFactory, with a status bar under the table. Each editor's observer runs when an edit
 * completes: it captures the selected row and queues a status message built from that row, the
 * column's name and the value the model then holds. main parses the combo file on the calling
 * thread, then builds and shows the window on the event thread.
 */
import com.base.beans.AbstractStatusBar;
import com.base.beans.CaptionPanel;
import com.base.beans.DualValueCombo;
import com.base.beans.XMLComboHandler;
import com.base.table.ArrayDataModel;
import com.base.table.MyDefaultTable;
import com.base.table.edit.EditorFactory;
import com.base.table.edit.INotifyCellEditor;
import com.base.table.edit.NotifyCellEditor;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * A caller's program: a table of people whose columns are edited through EditorFactory, and a
 * status bar that shows the last edit that ended. Run it from the project root.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    // The relative path is resolved against the working directory, so the program only finds the
    // file when started where example/ is a subdirectory.
    new XMLComboHandler("example/combo.xml").parsing();
    // The window is built on the event thread; Runnable.run cannot throw checked exceptions, so a
    // failure in show is printed and the program does not exit.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  static void show() throws Exception {
    // Returning null keeps the bar's own message label, which setMessage writes to; a bar whose
    // createUserStatus returns a panel has no message label at all.
    final AbstractStatusBar status = new AbstractStatusBar() {
      protected JPanel createUserStatus() {
        return null;
      }
    };
    ArrayDataModel model = new ArrayDataModel();
    model.setColumnIdentifiers(new String[] {"Name", "Age", "Grade"});
    // Ages are held as strings, the same as the other cells.
    model.addRow(new Object[] {"Kim", "42", "A"});
    model.addRow(new Object[] {"Lee", "35", "B"});
    model.setEditable(true);
    final MyDefaultTable table = new MyDefaultTable();
    table.setModel(model);

    DualValueCombo grades = new DualValueCombo();
    grades.fillCombobox("GRADE");
    // Array index i is column i, so the editors must stay in the same order as the column
    // identifiers above.
    NotifyCellEditor[] editors = {EditorFactory.createTextCellEditor(),
        EditorFactory.createNumberCellEditor(), EditorFactory.createDualComboCellEditor(grades)};
    for (int i = 0; i < editors.length; i++) {
      // The anonymous observer can only use a final local, so each pass copies i for its own
      // column.
      final int col = i;
      editors[i].setObserver(new INotifyCellEditor() {
        public void completedEditing(Object editor) {
          // The edited row is still selected now; read the cell once the table has stored it.
          final int row = table.getSelectedRow();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              // row is zero-based, so the first row prints as 1: after "park" is typed into "Kim"
              // this reads "Row 1, Name = Kimpark".
              status.setMessage("Row " + (row + 1) + ", " + table.getModel().getColumnName(col)
                  + " = " + table.getModel().getValueAt(row, col));
            }
          });
        }
      });
      // The column reads model index i, is 120 pixels wide, and a null renderer leaves the table's
      // default renderer in use.
      table.addColumn(new TableColumn(i, 120, null, editors[i]));
    }

    CaptionPanel panel = new CaptionPanel("People");
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    JFrame frame = new JFrame("Example");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(panel, BorderLayout.CENTER);
    frame.getContentPane().add(status, BorderLayout.SOUTH);
    frame.setSize(420, 200);
    frame.setVisible(true);
  }
}
