/*
 * Tests three combo boxes. DualValueCombo pairs a key with a display text and refuses disabled
 * entries. Other combos are filled by ID from XML definitions that XMLComboHandler parses into the
 * XMLComboManager singleton, including database-backed ones read over a static connection.
 * JSavedComboBox writes its entries to a list file under user.home and reads them back by list ID.
 * In the XML test every definition is parsed before any fillCombobox call, and every fill runs
 * while the in-memory database connection is still open.
 */
package com.base.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComboTest {
  @TempDir
  Path dir;

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  /**
   * Renders each entry as key=display, taking the display from the item's toString, so the item
   * with key R and text Red becomes R=Red.
   */
  private static List<String> keys(DualValueCombo combo) {
    List<String> keys = new ArrayList<>();
    for (int i = 0; i < combo.getItemCount(); i++) {
      keys.add(combo.getKey(i).getKey() + "=" + combo.getKey(i));
    }
    return keys;
  }

  @Test
  void dualComboSelectsByKeyAndSkipsDisabledItems() throws Exception {
    DualValueCombo combo = new DualValueCombo();
    Gui.run(() -> {
      combo.addItem("A", "Apple");
      combo.addItem("B", "Banana", false);
      combo.addItem("C", "Cherry");
      // An entry with a null key is not added, which the count of 3 below checks.
      combo.addItem(null, "ignored");
    });
    Gui.show(combo, 200, 40);
    assertEquals(3, combo.getItemCount());
    Gui.run(() -> combo.setSelectedKey("C"));
    assertEquals("C", combo.getSelectedKey());
    assertEquals("Cherry", combo.getKeyValue("C").toString());
    // An unknown key yields an empty string, not null.
    assertEquals("", combo.getKeyValue("Z"));
    // Index 1 is the disabled Banana entry, so the selection stays on C.
    Gui.run(() -> combo.setSelectedItem(combo.getKey(1)));
    assertEquals("C", combo.getSelectedKey());
    // Asking for the disabled key B does not keep C either; the expected selection is A.
    Gui.run(() -> combo.setSelectedKey("B"));
    assertEquals("A", combo.getSelectedKey());
    // An unknown key leaves the current selection as it is.
    Gui.run(() -> combo.setSelectedKey("Z"));
    assertEquals("A", combo.getSelectedKey());
  }

  @Test
  void xmlCombosFillFromFileResourceAndDatabase() throws Exception {
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:combo")) {
      try (Statement st = con.createStatement()) {
        st.execute("CREATE TABLE DEPT (CODE VARCHAR(4), NAME VARCHAR(20))");
        // D2 is inserted twice so the fills that merge duplicate rows can be told from the one
        // that keeps them.
        st.execute("INSERT INTO DEPT VALUES ('D1', 'Sales'), ('D2', 'Stock'), ('D2', 'Stock')");
      }
      // The connection is set statically before parsing because the database combos read through
      // it, and it stays open for every fill below.
      XMLDbComboObject.setConnection(con);
      assertTrue(new XMLComboHandler("combos.xml").parsing());
      Path file = Files.writeString(dir.resolve("size.xml"),
          "<C><NORMAL_COMBO id=\"SIZE\"><ITEM code=\"S\">Small</ITEM><ITEM>none</ITEM></NORMAL_COMBO></C>");
      // The second ITEM has no code attribute and is left out, so SIZE ends up with only S=Small.
      new XMLComboHandler(file.toString()).parsing();

      DualValueCombo color = new DualValueCombo();
      color.fillCombobox("COLOR");
      assertEquals(List.of("R=Red", "G=Green", "B=Blue"), keys(color));
      // G, at index 1, is expected to be disabled while B is enabled.
      assertTrue(!color.getKey(1).isEnabled() && color.getKey(2).isEnabled());
      DualValueCombo dept = new DualValueCombo();
      dept.fillCombobox("DEPT");
      List<String> depts = keys(dept);
      assertEquals(3, depts.size());
      // DEPT starts with a blank entry and then holds D1 and D2 once each; their order is not
      // fixed, hence the set comparison.
      assertEquals("=", depts.get(0));
      assertEquals(Set.of("D1=Sales", "D2=Stock"), Set.copyOf(depts.subList(1, 3)));
      DualValueCombo sql = new DualValueCombo();
      sql.fillCombobox("DEPT_SQL");
      // DEPT_SQL keeps both D2 rows and has no blank first entry.
      assertEquals(List.of("D2=Stock", "D2=Stock"), keys(sql));
      DualValueCombo size = new DualValueCombo();
      size.fillCombobox("SIZE");
      assertEquals(List.of("S=Small"), keys(size));

      // Combos registered by both parsing calls are found through this singleton; an unknown key
      // gives an empty string and an unknown ID gives null.
      XMLComboManager manager = XMLComboManager.getInstance();
      assertEquals("Blue", manager.findCombo("COLOR").findDisplayValue("B"));
      assertEquals("", manager.findCombo("COLOR").findDisplayValue("X"));
      assertEquals("Stock", manager.findCombo("DEPT").findDisplayValue("D2"));
      assertEquals("", manager.findCombo("DEPT").findDisplayValue("D9"));
      assertNull(manager.findCombo(" "));
      // Filling by an unregistered ID and parsing a missing file both throw.
      assertThrows(Exception.class, () -> new DualValueCombo().fillCombobox("NONE"));
      assertThrows(Exception.class, () -> new XMLComboHandler(file + ".missing").parsing());
    }
  }

  @Test
  void savedComboRestoresItsEntries() throws Exception {
    String home = System.getProperty("user.home");
    // user.home points at the temporary directory so the list file lands in ngm/combo.lst there;
    // the finally block restores it for the other tests.
    System.setProperty("user.home", dir.toString());
    try {
      JSavedComboBox first = new JSavedComboBox(new Object[] {"a", "b"});
      first.setListID("hosts");
      Gui.show(first, 200, 40);
      Gui.run(() -> {
        // The typed value is trimmed and appended after the initial items, so the saved line reads
        // hosts=a,b,c.
        first.setSelectedItem(" c ");
        first.saveList();
      });
      assertTrue(Files.readString(dir.resolve("ngm/combo.lst")).contains("hosts=a,b,c"));
      JSavedComboBox later = new JSavedComboBox(new Object[] {"b"});
      later.setListID("hosts");
      // The constructor's items come first and the restored entries follow in saved order with the
      // duplicate b skipped; nothing is selected.
      assertEquals(List.of("b", "a", "c"), List.of(later.getItemAt(0), later.getItemAt(1), later.getItemAt(2)));
      assertEquals(-1, later.getSelectedIndex());
      JSavedComboBox empty = new JSavedComboBox();
      empty.setListID("solo");
      Gui.run(() -> {
        empty.setSelectedItem("solo");
        empty.saveList();
      });
      // A box built with no items restores the single saved entry.
      JSavedComboBox restored = new JSavedComboBox();
      restored.setListID("solo");
      assertEquals(1, restored.getItemCount());
      assertEquals("solo", restored.getItemAt(0));
    } finally {
      System.setProperty("user.home", home);
    }
  }
}
