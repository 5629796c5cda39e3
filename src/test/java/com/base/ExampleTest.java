/*
 * Compiles example/Example.java into a temporary directory against the test's own class path,
 * loads it through a child class loader and runs its main. It then clicks the first Name cell,
 * types through real keyboard input, and checks the stored value and the status-bar text.
 */
package com.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.base.table.MyDefaultTable;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The README's example, compiled against the library and started as its commands do.
 */
class ExampleTest {
  @TempDir
  Path dir;

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void exampleShowsTheLastEditInItsStatusBar() throws Exception {
    // A return of 0 means javac succeeded; the source path is relative, so the test must run from
    // the project root.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(),
        "-cp", System.getProperty("java.class.path"), "example/Example.java"));
    try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()},
        getClass().getClassLoader())) {
      // The array is cast to Object so it is passed as main's single argument instead of being
      // spread as varargs.
      loader.loadClass("Example").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
      JFrame frame = Gui.window(JFrame.class);
      assertEquals("Example", frame.getTitle());
      MyDefaultTable table = Gui.find(frame, MyDefaultTable.class, t -> true);
      Rectangle cell = table.getCellRect(0, 0, true);
      // One click in the middle of the first cell starts the edit, and the typed text is appended
      // to "Kim".
      Gui.click(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 1);
      Gui.type("park");
      Gui.key(KeyEvent.VK_ENTER);
      assertEquals("Kimpark", table.getValueAt(0, 0));
      // The status text is set in an event queued after the edit; the idle wait in Gui.key lets it
      // run before this lookup.
      assertNotNull(Gui.find(frame, JLabel.class, l -> "Row 1, Name = Kimpark".equals(l.getText())));
    }
  }
}
