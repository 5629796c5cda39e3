/*
 * Tests UiUtils helpers for finding a component's root window, switching its cursor to wait and
 * back, centring a window, and the save and detail dialogs. The dialogs are opened through
 * Gui.later and then driven from the test thread.
 */
package com.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.base.Gui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UiUtilsTest {
  @TempDir
  Path dir;

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void rootCentreAndWaitCursor() throws Exception {
    JLabel label = new JLabel("x");
    JFrame frame = Gui.show(label, 200, 100);
    assertSame(frame, UiUtils.getRoot(label));
    // A label in no window must not resolve to the shown frame.
    assertNotSame(frame, UiUtils.getRoot(new JLabel()));
    // working and completed set the cursor on the label's root frame, which is where the check
    // looks.
    Gui.run(() -> UiUtils.working(label));
    assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType());
    Gui.run(() -> UiUtils.completed(label));
    assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
    Gui.run(() -> UiUtils.locationCenter(frame));
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // A 200 by 100 frame on a 1920 by 1080 screen is centred at (860, 490).
    assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), frame.getLocation());
  }

  @Test
  void dialogsReturnTheFileAndShowTheDetail() throws Exception {
    String[] chosen = new String[1];
    File file = dir.resolve("out.txt").toFile();
    // The chooser starts at the given path, so approving it without choosing another file returns
    // that same path.
    Gui.later(() -> chosen[0] = UiUtils.showSaveDialog(null, file.getPath()));
    JFileChooser chooser = Gui.find(Gui.window(JDialog.class), JFileChooser.class, c -> true);
    Gui.run(chooser::approveSelection);
    Gui.idle();
    assertEquals(file.getPath(), chosen[0]);

    Gui.later(() -> UiUtils.showDetailDialog("msg", "detail", "title", JOptionPane.ERROR_MESSAGE));
    JDialog dialog = Gui.window(JDialog.class);
    assertEquals("title", dialog.getTitle());
    // The detail text sits in its own text area, and the title argument becomes the dialog's
    // title.
    assertNotNull(Gui.find(dialog, JTextArea.class, t -> t.getText().equals("detail")));
    // Pressing the showing button found in the dialog must close it.
    Gui.click(Gui.find(dialog, JButton.class, b -> b.isShowing()));
    assertFalse(dialog.isShowing());
  }
}
