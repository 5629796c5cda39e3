/*
 * Runs the main methods of three demo components, finds the frame each one opens and checks what
 * it shows, prints or does on a click. Gui.out captures standard output while the clicks run.
 */
package com.base.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProgramsTest {

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void captionPanelPrintsAClick() throws Exception {
    Gui.run(() -> CaptionPanel.main(new String[0]));
    JFrame frame = Gui.window(JFrame.class);
    assertEquals("Caption Panel", ((CaptionPanel) frame.getContentPane()).getCaptionString());
    // The click's event description is printed and must name MOUSE_CLICKED.
    String out = Gui.out(() -> Gui.click(frame.getContentPane()));
    assertTrue(out.contains("MOUSE_CLICKED"), out);
  }

  @Test
  void buttonCaptionPanelFiresItsButtons() throws Exception {
    Gui.run(() -> ButtonCaptionPanel.main(new String[0]));
    ButtonCaptionPanel panel = (ButtonCaptionPanel) Gui.window(JFrame.class).getContentPane();
    // Two 18-pixel buttons end 5 pixels from the right edge of the 150-pixel caption.
    String out = Gui.out(() -> {
      Gui.click(panel, 115, 10, 1);
      // The right button spans x 127 to 145 (150 - 5 - 18), so x 135 fires del; x 60 hits no
      // button and prints nothing.
      Gui.click(panel, 135, 10, 1);
      Gui.click(panel, 60, 10, 1);
    });
    // Carriage returns are stripped so the check holds with either line separator.
    assertEquals(">>> add\n>>> del\n", out.replace("\r", ""));
  }

  @Test
  void findComboShowsItsSampleEntries() throws Exception {
    Gui.run(() -> FindJComboBox.main(new String[0]));
    FindJComboBox combo = Gui.find(Gui.window(JFrame.class), FindJComboBox.class, c -> true);
    assertTrue(combo.isEditable());
    assertEquals(5, combo.getItemCount());
    assertEquals("1234abc", combo.getItemAt(4));
    // A click 8 pixels inside the right edge must open the popup list.
    Gui.click(combo, combo.getWidth() - 8, combo.getHeight() / 2, 1);
    assertTrue(combo.isPopupVisible());
  }
}
