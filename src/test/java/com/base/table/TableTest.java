/*
 * Tests MyDefaultTable's header styling, ArrayDataModel's editing switch and cloning, the display
 * and check box cell renderers, and the PairTableModel and CheckTableModel used by the editor
 * frames. The helpers build a one-row model and a table with one 80-pixel column for each model
 * column. The header checks show the table first so that the header has a size and pixels.
 */
package com.base.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;
import com.base.beans.MyBevelBorderWithColor;
import com.base.table.edit.CheckEntry;
import com.base.table.edit.CheckTableModel;
import com.base.table.edit.PairEntry;
import com.base.table.edit.PairTableModel;
import com.base.table.edit.Target;

import java.awt.Color;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TableTest {

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  /**
   * Each model gets the single row {1, 2}, so any column past the second has no stored cell.
   */
  private static ArrayDataModel model(String... columns) {
    ArrayDataModel model = new ArrayDataModel();
    model.setColumnIdentifiers(columns);
    model.addRow(new String[] {"1", "2"});
    return model;
  }

  private static MyDefaultTable table(boolean multi, ArrayDataModel model) {
    MyDefaultTable table = new MyDefaultTable(multi);
    table.setModel(model);
    for (int i = 0; i < model.getColumnCount(); i++) {
      table.addColumn(new TableColumn(i, 80));
    }
    return table;
  }

  @Test
  void everyColumnGetsTheStyledHeader() throws Exception {
    // Both columns share one LabelHeaderRenderer with a raised white and gray bevel; the header is
    // 20 pixels high and has the expected colour at (8, 10).
    MyDefaultTable table = table(false, model("Name", "Age"));
    Gui.show(new JScrollPane(table), 300, 150);
    LabelHeaderRenderer header = (LabelHeaderRenderer) table.getColumnModel().getColumn(1).getHeaderRenderer();
    assertSame(header, table.getColumnModel().getColumn(0).getHeaderRenderer());
    MyBevelBorderWithColor border = (MyBevelBorderWithColor) header.getBorder();
    assertEquals(BevelBorder.RAISED, border.getBevelType());
    assertEquals(Color.white, border.getHighlightOuterColor(header));
    assertEquals(Color.gray, border.getShadowOuterColor(header));
    assertEquals(20, table.getTableHeader().getHeight());
    assertEquals(new Color(20, 59, 116), Gui.pixel(table.getTableHeader(), 8, 10));

    // A table built with multi set uses MultiLabelHeaderRenderer, and the two-line title makes the
    // header 36 pixels high.
    MyDefaultTable multi = table(true, model("Two\nlines", "One"));
    Gui.show(new JScrollPane(multi), 300, 150);
    assertTrue(multi.getColumnModel().getColumn(0).getHeaderRenderer() instanceof MultiLabelHeaderRenderer);
    assertEquals(36, multi.getTableHeader().getHeight());
  }

  @Test
  void arrayModelSwitchesEditingAndClonesRows() {
    ArrayDataModel model = model("a", "b", "c");
    // Column c has no stored value in row 0 and reads as an empty string.
    assertEquals("", model.getValueAt(0, 2));
    // The model starts read-only, so this write is ignored and the cell keeps 1.
    model.setValueAt("x", 0, 0);
    assertFalse(model.isCellEditable(0, 0));
    assertEquals("1", model.getValueAt(0, 0));
    model.setEditable(true);
    // Once editable, written values are stored as strings, so the Integer 5 reads back as the
    // string 5.
    model.setValueAt(5, 0, 0);
    model.setValueAt("x", 0, 2);
    assertEquals("5", model.getValueAt(0, 0));
    // The clone copies the rows, so writing y into it leaves the original's 2 alone; it keeps the
    // editable flag and column names, and a row index past the end gives null.
    ArrayDataModel copy = (ArrayDataModel) model.clone();
    copy.setValueAt("y", 0, 1);
    assertEquals("2", model.getValueAt(0, 1));
    assertEquals("y", copy.getValueAt(0, 1));
    assertTrue(copy.isCellEditable(0, 1));
    assertEquals("c", copy.getColumnName(2));
    assertNull(copy.getRow(1));
    // addRow stores values as given, so the Integer 4 survives into the next clone, unlike values
    // written through setValueAt.
    model.addRow(new Object[] {"3", 4});
    ArrayDataModel shown = (ArrayDataModel) model.clone();
    assertEquals(4, shown.getValueAt(1, 1));
    // Attaching a table to the clone adds no listener to the original, so the two do not share
    // listeners.
    new JTable(shown);
    assertEquals(0, model.getTableModelListeners().length);
  }

  @Test
  void renderersShowDisplayTextAndCheckBoxes() throws Exception {
    MyDefaultTable table = table(false, model("a", "b"));
    Gui.show(new JScrollPane(table), 300, 150);
    // A CellEditorTarget is shown by its display value rather than its source; any other value by
    // its string form.
    JLabel text = (JLabel) new DisplayCellRenderer().getTableCellRendererComponent(table,
        new Target("shown", "hidden"), false, false, 0, 0);
    assertEquals("shown", text.getText());
    assertEquals("7", ((JLabel) new DisplayCellRenderer().getTableCellRendererComponent(table, 7,
        false, false, 0, 0)).getText());
    CheckboxRenderer check = new CheckboxRenderer();
    // A Boolean true shows as a ticked, centred box with the selection background when the row is
    // selected.
    check.getTableCellRendererComponent(table, Boolean.TRUE, true, false, 0, 0);
    assertTrue(check.isSelected());
    assertEquals(JCheckBox.CENTER, check.getHorizontalAlignment());
    assertEquals(table.getSelectionBackground(), check.getBackground());
    // A non-Boolean value unticks it, and an unselected row takes the table background.
    check.getTableCellRendererComponent(table, "no", false, false, 0, 0);
    assertFalse(check.isSelected());
    assertEquals(table.getBackground(), check.getBackground());
  }

  @Test
  void editorFrameModelsReadAndWriteTheirEntries() {
    PairTableModel pairs = new PairTableModel();
    pairs.setColumnIdentifiers(new String[] {"Target", "Source"});
    PairEntry id = new PairEntry();
    id.setTarget("id");
    pairs.addRow(id);
    // Column 0 is made read-only and column 1 editable; the write of other into column 0 below
    // leaves the target id.
    pairs.setEdit(new boolean[] {false, true});
    // An entry with no source yet reads as an empty string.
    assertEquals("", pairs.getValueAt(0, 1));
    pairs.setValueAt("code", 0, 1);
    pairs.setValueAt("other", 0, 0);
    assertEquals(List.of("id", "code"), List.of(pairs.getValueAt(0, 0), pairs.getValueAt(0, 1)));
    assertTrue(pairs.isCellEditable(0, 1) && !pairs.isCellEditable(0, 0));
    // findEntry matches on the target only, so looking up the source value code finds nothing.
    assertSame(id, pairs.findEntry("id"));
    assertNull(pairs.findEntry("code"));

    CheckTableModel checks = new CheckTableModel();
    CheckEntry field = new CheckEntry();
    checks.addRow(field);
    // A fresh CheckEntry reads as unticked with an empty name, and column 0 reports not editable
    // even though setValueAt below still writes through to the entry.
    assertEquals(Boolean.FALSE, checks.getValueAt(0, 0));
    assertEquals("", checks.getValueAt(0, 1));
    assertFalse(checks.isCellEditable(0, 0));
    // The model reads the entry itself, so a name set after addRow shows at once.
    field.setFieldName("total");
    checks.setValueAt(Boolean.TRUE, 0, 0);
    assertTrue(field.isSelect());
    assertEquals("total", checks.getValueAt(0, 1));
  }
}
