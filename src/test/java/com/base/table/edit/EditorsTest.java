/*
 * Tests each cell editor made by EditorFactory inside a shown JTable, driving it with real clicks
 * and keys and by working the dialogs and frames it opens. Every editor gets an observer that
 * appends the editor to told, so the checks can count ended edits and see which editor reported
 * them. Editors with a .. button open a window seeded from the cell. Their ok-style buttons write
 * back into the cell or into a CellEditorTarget's source data, while close-style buttons drop the
 * change. The table and dynamic editors take their window title and column names from PREPARER.
 */
package com.base.table.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;
import com.base.beans.DualValueCombo;
import com.base.table.MyDefaultTable;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorsTest {
  @TempDir
  Path dir;

  /** Editors that told their observer an edit ended, in order. */
  private final List<Object> told = new ArrayList<>();

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  /** A shown table with one column per editor; each editor's observer adds to told. */
  private JTable table(Object[][] rows, NotifyCellEditor... editors) throws Exception {
    // The columns get null identifiers, one per editor, and each TableColumn is bound to its
    // editor by model index.
    DefaultTableModel model = new DefaultTableModel(rows, new Object[editors.length]);
    MyDefaultTable table = new MyDefaultTable();
    table.setModel(model);
    table.setRowHeight(20);
    for (int i = 0; i < editors.length; i++) {
      // All editors report into the same list, so told follows the order in which the edits end.
      editors[i].setObserver(told::add);
      table.addColumn(new TableColumn(i, 120, null, editors[i]));
    }
    Gui.show(new JScrollPane(table), 400, 200);
    return table;
  }

  private static void clickCell(JTable table, int row, int col, int count) throws Exception {
    Rectangle r = table.getCellRect(row, col, true);
    // The click lands 30 pixels in from the left of the cell, clear of any button at the right
    // end.
    Gui.click(table, r.x + 30, r.y + r.height / 2, count);
  }

  /** Clicks the ".." button at the right end of a cell. */
  private static void clickDots(JTable table, int row, int col) throws Exception {
    Rectangle r = table.getCellRect(row, col, true);
    // Six pixels from the right edge lands on the .. button rather than on the text part.
    Gui.click(table, r.x + r.width - 6, r.y + r.height / 2, 1);
  }

  private static AbstractButton button(Window w, String text) {
    return Gui.find(w, AbstractButton.class,
        b -> text.equals(b.getText()) || text.equals(b.getActionCommand()));
  }

  @Test
  void textNumberAndPasswordEditorsStoreWhatIsTyped() throws Exception {
    JTable table = table(new Object[][] {{"", "35", ""}}, EditorFactory.createTextCellEditor(),
        EditorFactory.createNumberCellEditor(), EditorFactory.createPasswordCellEditor());
    // On 35, the number editor rejects x and -, adds 7, erases it with the backspace and adds 9,
    // giving 359.
    String[] keys = {"ab1", "x7-\b9", "pw"};
    for (int col = 0; col < 3; col++) {
      clickCell(table, 0, col, 1);
      Gui.type(keys[col]);
      Gui.key(KeyEvent.VK_ENTER);
    }
    assertEquals(List.of("ab1", "359", "pw"),
        List.of(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));
    // Each Enter ends one edit, so there are three reports.
    assertEquals(3, told.size());
  }

  @Test
  void comboEditorTellsWhenTheEditEnds() throws Exception {
    NotifyCellEditor editor = EditorFactory.createComboCellEditor(new String[] {"x", "y"});
    JTable table = table(new Object[][] {{"x"}}, editor);
    // Starting the edit reports nothing; choosing y ends it, stores y and reports the editor
    // itself.
    clickCell(table, 0, 0, 1);
    assertTrue(table.isEditing());
    assertTrue(told.isEmpty());
    JComboBox combo = (JComboBox) editor.getComponent();
    Gui.run(() -> combo.setSelectedItem("y"));
    assertFalse(table.isEditing());
    assertEquals("y", table.getValueAt(0, 0));
    assertSame(editor, told.get(0));
  }

  @Test
  void dualComboEditorStoresKeysAndCancelsDisabledItems() throws Exception {
    DualValueCombo combo = new DualValueCombo();
    combo.addItem("A", "Apple");
    combo.addItem("B", "Banana", false);
    combo.addItem("C", "Cherry");
    JTable table = table(new Object[][] {{"A"}}, EditorFactory.createDualComboCellEditor(combo));
    clickCell(table, 0, 0, 1);
    // Choosing the disabled Banana leaves the stored key A.
    Gui.run(() -> combo.setSelectedItem(combo.getKey(1)));
    assertEquals("A", table.getValueAt(0, 0));
    clickCell(table, 0, 0, 1);
    // Restarting the edit selects the entry for the cell's key.
    assertEquals("A", combo.getSelectedKey());
    Gui.run(() -> combo.setSelectedItem(combo.getKey(2)));
    // The cell receives the key C, not the display text Cherry.
    assertEquals("C", table.getValueAt(0, 0));
    assertFalse(told.isEmpty());
  }

  @Test
  void checkBoxEditorTogglesOnAClick() throws Exception {
    JTable table = table(new Object[][] {{Boolean.FALSE}}, (NotifyCellEditor) EditorFactory.createCheckboxCellEditor());
    // A single click toggles and commits, and each toggle is reported: two clicks give two
    // reports.
    clickCell(table, 0, 0, 1);
    assertEquals(Boolean.TRUE, table.getValueAt(0, 0));
    clickCell(table, 0, 0, 1);
    assertEquals(Boolean.FALSE, table.getValueAt(0, 0));
    assertEquals(2, told.size());
  }

  @Test
  void multiTextEditorKeepsOnOkAndDropsOnClose() throws Exception {
    Target target = new Target("note", "old");
    JTable table = table(new Object[][] {{target}, {"note B"}}, EditorFactory.createMultiTextCellEditor());
    // For a CellEditorTarget, the dialog is seeded from its source data.
    clickDots(table, 0, 0);
    MultiTextEditor dialog = Gui.window(MultiTextEditor.class);
    JTextArea area = Gui.find(dialog, JTextArea.class, a -> true);
    assertEquals("old", area.getText());
    Gui.run(() -> area.setText("new"));
    // ok writes the text into the target's source data, and the cell keeps the same Target object.
    Gui.click(button(dialog, "ok"));
    assertEquals("new", target.getSourceData());
    assertSame(target, table.getValueAt(0, 0));

    // The dialog and area found on the first opening are used again, which relies on the editor
    // showing the same dialog each time.
    clickDots(table, 0, 0);
    Gui.window(MultiTextEditor.class);
    assertEquals("new", area.getText());
    Gui.run(() -> area.setText("dropped"));
    // close leaves the source data at new; both the ok and the close were reported.
    Gui.click(button(dialog, "close"));
    assertEquals("new", target.getSourceData());
    assertEquals(2, told.size());

    // A plain string cell is shown as it is; close keeps it, and ok replaces the cell with the new
    // string.
    clickDots(table, 1, 0);
    Gui.window(MultiTextEditor.class);
    assertEquals("note B", area.getText());
    Gui.click(button(dialog, "close"));
    assertEquals("note B", table.getValueAt(1, 0));
    clickDots(table, 1, 0);
    Gui.window(MultiTextEditor.class);
    Gui.run(() -> area.setText("note C"));
    Gui.click(button(dialog, "ok"));
    assertEquals("note C", table.getValueAt(1, 0));
  }

  @Test
  void subQueryEditorCopiesBackOnOkOnly() throws Exception {
    // The frame this editor opens starts from the cell's text.
    JTable table = table(new Object[][] {{"select 1"}}, (NotifyCellEditor) Gui.edt(EditorFactory::createSubQueryCellEditor));
    clickDots(table, 0, 0);
    SubQueryEditor frame = Gui.window(SubQueryEditor.class);
    JTextArea area = Gui.find(frame, JTextArea.class, a -> true);
    assertEquals("select 1", area.getText());
    Gui.run(() -> area.setText("select 2"));
    // ok copies select 2 back into the cell's text field; the frame is then reopened, and its
    // close discards the text dropped.
    Gui.click(button(frame, "ok"));
    Gui.run(() -> frame.setVisible(true));
    Gui.run(() -> area.setText("dropped"));
    Gui.click(button(frame, "close"));
    // Editing is still active, so the visible text field holds select 2; 9 is typed at its end,
    // and stopping the edit commits select 29.
    JTextField field = Gui.find(table, JTextField.class, JTextField::isShowing);
    Gui.click(field, field.getWidth() - 20, 5, 1);
    Gui.key(KeyEvent.VK_END);
    Gui.type("9");
    Gui.run(() -> table.getCellEditor().stopCellEditing());
    assertEquals("select 29", table.getValueAt(0, 0));
  }

  @Test
  void subQueryEditorOpensCentred() throws Exception {
    Point[] placed = new Point[1];
    // The subclass records only the first setLocation call, the placement made while the frame is
    // being created.
    SubQueryEditor frame = Gui.edt(() -> new SubQueryEditor() {
      public void setLocation(int x, int y) {
        if (placed[0] == null) placed[0] = new Point(x, y);
        super.setLocation(x, y);
      }
    });
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Centred means half the spare width and height: a 600 by 400 frame on a 1920 by 1080 screen
    // goes to (660, 340).
    assertEquals(new Point((screen.width - frame.getWidth()) / 2, (screen.height - frame.getHeight()) / 2),
        placed[0]);
  }

  @Test
  void openDialogEditorTakesTheChosenFile() throws Exception {
    File file = Files.writeString(dir.resolve("a.txt"), "a").toFile();
    JTable table = table(new Object[][] {{null}, {null}}, EditorFactory.createOpenDialogCellEditor());
    clickDots(table, 0, 0);
    // Approving the file found in the dialog opened by the .. button must put the file's path in
    // the cell and report once.
    JFileChooser chooser = Gui.find(Gui.window(JDialog.class), JFileChooser.class, c -> true);
    Gui.run(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
    Gui.idle();
    assertEquals(file.getPath(), table.getValueAt(0, 0));
    assertEquals(1, told.size());
    // Starting and stopping an edit on row 1 without choosing a file leaves null in the cell.
    clickCell(table, 1, 0, 1);
    Gui.run(() -> table.getCellEditor().stopCellEditing());
    assertNull(table.getValueAt(1, 0));
  }

  /** Offers the columns id and code, with a title of its own. */
  private static final IPrepareCellEditor PREPARER = new IPrepareCellEditor() {
    // prepare is a no-op; getTitle puts Map before its argument, and id and code are the columns
    // offered to the mapping combos and output rows.
    public void prepare(String source, NotifyCellEditor target) {
    }

    public String getTitle(String source) {
      return "Map " + source;
    }

    public String[] getColumnTitle(String source) {
      return new String[] {"id", "code"};
    }
  };

  @Test
  void tableEditorMapsEachTargetToASource() throws Exception {
    PairEntry id = new PairEntry();
    id.setTarget("id");
    PairEntry name = new PairEntry();
    name.setTarget("name");
    // The cell holds a Target whose source data is a Vector of two PairEntry objects, one per
    // target column.
    Target target = new Target("2 targets", new Vector(List.of(id, name)));
    TableCellEditor editor = (TableCellEditor) Gui.edt(EditorFactory::createTableCellEditor);
    editor.setAttributeID("emp");
    editor.setPrepare(PREPARER);
    JTable table = table(new Object[][] {{target}, {"plain"}}, editor);
    clickDots(table, 0, 0);
    TableEditor frame = Gui.window(TableEditor.class);
    // The window opened is the editor's own TableEditor, titled from the attribute ID emp.
    assertSame(editor.getEditor(), frame);
    assertEquals("Map emp", frame.getTitle());
    // Opening the frame sets id's source to id, the column title of the same name.
    assertEquals("id", id.getSource());
    JTable mapping = frame.getTable();
    clickCell(mapping, 1, 1, 1);
    // Choosing code in row 1 writes straight into the name entry.
    Gui.run(() -> ((JComboBox) mapping.getEditorComponent()).setSelectedItem("code"));
    assertEquals("code", name.getSource());
    // Close hides the frame, keeps the same Target in the cell and reports the editor.
    Gui.click(button(frame, "Close"));
    assertFalse(frame.isShowing());
    assertSame(target, table.getValueAt(0, 0));
    assertSame(editor, told.get(0));
    clickCell(table, 1, 0, 1);
    Gui.run(() -> table.getCellEditor().stopCellEditing());
    // A plain string cell comes back as the text 0 items once the edit stops.
    assertEquals("0 items", table.getValueAt(1, 0));
  }

  @Test
  void dynamicEditorBindsVariablesAndChecksOutputs() throws Exception {
    Target target = new Target("query", "select x from t where a = :a");
    DynamicCellEditor editor = (DynamicCellEditor) Gui.edt(EditorFactory::createSQLCellEditor);
    editor.setPrepare(PREPARER);
    JTable table = table(new Object[][] {{target}}, editor);
    clickDots(table, 0, 0);
    DynamicEditor frame = Gui.window(DynamicEditor.class);
    // No attribute ID was set, so getTitle receives null and the title reads Map null.
    assertEquals("Map null", frame.getTitle());
    PairTableModel in = frame.getInputModel();
    CheckTableModel out = frame.getOutputModel();
    // Each :name in the SQL becomes an input row; the output rows are the column titles id and
    // code, unticked.
    assertEquals(List.of("a"), List.of(in.getValueAt(0, 0)));
    assertEquals(List.of("id", "code"), List.of(out.getValueAt(0, 1), out.getValueAt(1, 1)));
    assertEquals(Boolean.FALSE, out.getValueAt(0, 0));

    JTable inTable = Gui.find(frame, JTable.class, t -> t.getModel() == in);
    clickCell(inTable, 0, 1, 1);
    Gui.run(() -> ((JComboBox) inTable.getEditorComponent()).setSelectedItem("code"));
    JTextArea sql = Gui.find(frame, JTextArea.class, a -> true);
    // After the append the input rows are a, b_2 and a again: each occurrence gets its own row,
    // the second a takes the source code already chosen for a, and b_2 has none yet.
    Gui.run(() -> sql.append(" and b = :b_2 or a = :a"));
    assertEquals(List.of("a", "code", "b_2", "", "a", "code"), List.of(in.getValueAt(0, 0),
        in.getValueAt(0, 1), in.getValueAt(1, 0), in.getValueAt(1, 1), in.getValueAt(2, 0), in.getValueAt(2, 1)));

    Gui.run(() -> Gui.find(frame, JTabbedPane.class, p -> true).setSelectedIndex(1));
    JTable outTable = Gui.find(frame, JTable.class, t -> t.getModel() == out);
    // Clicking the tick cell of row 1 ticks code.
    clickCell(outTable, 1, 0, 1);
    assertEquals(Boolean.TRUE, out.getValueAt(1, 0));
    // Ok hides the frame, writes the edited SQL into the Target's source data and reports the
    // editor.
    Gui.click(button(frame, "Ok"));
    assertFalse(frame.isShowing());
    assertEquals("select x from t where a = :a and b = :b_2 or a = :a", target.getSourceData());
    assertSame(target, table.getValueAt(0, 0));
    assertTrue(told.contains(editor));
  }

  @Test
  void upAndDownMoveTheSelectedOutputRow() throws Exception {
    // The DynamicEditor is taken from a fresh editor and filled directly through setEditorData,
    // with x, y and z as its output fields.
    DynamicEditor frame = ((DynamicCellEditor) Gui.edt(EditorFactory::createSQLCellEditor)).getEditor();
    Vector fields = new Vector();
    for (String name : new String[] {"x", "y", "z"}) {
      CheckEntry field = new CheckEntry();
      field.setFieldName(name);
      fields.add(field);
    }
    Gui.run(() -> {
      frame.setEditorData("", new Vector(), new Vector(), fields);
      Gui.find(frame, JTabbedPane.class, p -> true).setSelectedIndex(1);
      frame.setVisible(true);
    });
    Gui.window(DynamicEditor.class);
    CheckTableModel out = frame.getOutputModel();
    JTable outTable = Gui.find(frame, JTable.class, t -> t.getModel() == out);
    AbstractButton up = button(frame, "Up");
    AbstractButton down = button(frame, "Down");
    // Down with nothing selected must leave the order as is; with row 0 selected, three Downs move
    // x to row 1 and then row 2, and the last finds no row below, giving y, z, x with row 2
    // selected.
    Gui.click(down);
    Gui.run(() -> outTable.setRowSelectionInterval(0, 0));
    Gui.click(down);
    Gui.click(down);
    Gui.click(down);
    assertEquals(List.of("y", "z", "x"), List.of(out.getValueAt(0, 1), out.getValueAt(1, 1), out.getValueAt(2, 1)));
    assertEquals(2, outTable.getSelectedRow());
    // Up moves x back to row 1, and the selection follows it.
    Gui.click(up);
    assertEquals(List.of("y", "x", "z"), List.of(out.getValueAt(0, 1), out.getValueAt(1, 1), out.getValueAt(2, 1)));
    assertEquals(1, outTable.getSelectedRow());
    PairEntry a = new PairEntry();
    a.setTarget("a");
    a.setSource("code");
    // Loading the same data twice must keep the saved source code for :a each time.
    for (int i = 0; i < 2; i++) {
      Gui.run(() -> frame.setEditorData("where a = :a", new Vector(), new Vector(List.of(a)), fields));
      assertEquals("code", frame.getInputModel().getValueAt(0, 1));
    }
  }
}
