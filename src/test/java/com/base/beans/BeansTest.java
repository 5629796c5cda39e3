/*
 * Puts beans from com.base.beans into real windows and checks them through their fields, through
 * pixels read off the screen, or after Robot clicks and moves. Gui.show places every frame at (40,
 * 40), which the expected window positions below build on. Each test ends by disposing all
 * windows.
 */
package com.base.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BeansTest {
  /**
   * The colour the background-panel test expects at points away from the child label.
   */
  private static final Color GREY = new Color(192, 192, 192);

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void statusBarShowsMessageAndProgress() throws Exception {
    AbstractStatusBar bar = new AbstractStatusBar() {
      protected JPanel createUserStatus() {
        return null;
      }
    };
    Gui.show(bar, 300, 40);
    // The message label carries a MyBevelBorder of the lowered type.
    assertEquals(BevelBorder.LOWERED, ((MyBevelBorder) bar.message.getBorder()).getBevelType());
    // The progress label sits in a cell 100 pixels wide.
    assertEquals(100, bar.progressLabel.getParent().getWidth());
    Gui.run(() -> {
      bar.setMessage("saved");
      bar.startWork();
    });
    assertEquals("saved", bar.message.getText());
    // startWork shows the shared static progress icon, which is 16 pixels wide; stopWork removes
    // it again.
    assertSame(AbstractStatusBar.progressIcon, bar.progressLabel.getIcon());
    assertEquals(16, bar.progressLabel.getIcon().getIconWidth());
    Gui.run(bar::stopWork);
    assertNull(bar.progressLabel.getIcon());

    JPanel own = new JPanel();
    AbstractStatusBar custom = new AbstractStatusBar() {
      protected JPanel createUserStatus() {
        return own;
      }
    };
    // With a user panel the bar makes no message label and frames that panel with MyBevelBorder
    // instead.
    assertNull(custom.message);
    assertTrue(own.getBorder() instanceof MyBevelBorder);
    // setMessage must still not throw when there is no message label.
    custom.setMessage("ignored");
  }

  @Test
  void backgroundPanelStretchesItsImage() throws Exception {
    BackgroundPanel panel = new BackgroundPanel(new BorderLayout());
    panel.setBackImage("add.gif");
    panel.add(new JLabel("child"), BorderLayout.NORTH);
    Gui.show(panel, 200, 120);
    // Both points lie below the NORTH label, one near the bottom-right corner and one at the left
    // edge, and both must read GREY.
    assertEquals(GREY, Gui.pixel(panel, 190, 110));
    assertEquals(GREY, Gui.pixel(panel, 2, 60));
  }

  @Test
  void checkboxListToggles() throws Exception {
    CheckboxJListModel model = new CheckboxJListModel();
    model.addElement("one");
    model.addElement("two");
    CheckboxJList list = new CheckboxJList(model);
    Gui.show(list, 200, 100);
    CheckableItem two = (CheckableItem) model.getElementAt(1);
    assertEquals("two", two.toString());
    // Three pixels into the second row, and x 8 is near the row's left end.
    int y = list.getCellBounds(1, 1).y + 3;
    Gui.click(list, 8, y, 1);
    // The click toggles only the item under it; the first item stays unchecked.
    assertTrue(two.isSelected());
    assertFalse(((CheckableItem) model.getElementAt(0)).isSelected());
    Gui.click(list, 8, y, 1);
    assertFalse(two.isSelected());
    CheckboxJList empty = new CheckboxJList(new CheckboxJListModel());
    // A click at (8, 3) on an empty list finds no row and must not throw.
    Gui.run(() -> empty.dispatchEvent(new MouseEvent(empty, MouseEvent.MOUSE_CLICKED, 0, 0, 8, 3, 1, false)));
  }

  @Test
  void lineSeparatorIsEtched() throws Exception {
    LineSeparator line = new LineSeparator();
    JPanel holder = new JPanel(null);
    holder.add(line);
    line.setBounds(0, 0, 100, 10);
    Gui.show(holder, 200, 50);
    // In the 100 by 10 line, rows 4 and 5 at x 50 are grey and then white.
    assertEquals(new Color(128, 128, 128), Gui.pixel(line, 50, 4));
    assertEquals(Color.white, Gui.pixel(line, 50, 5));
  }

  @Test
  void multiLabelColoursEachRow() throws Exception {
    MultiLabel label = new MultiLabel();
    label.setText("a\nb");
    label.setLineColor(new Color[] {Color.red, Color.blue});
    Gui.show(label, 100, 40);
    assertEquals(List.of("a", "b"), List.of(label.getMultiText()));
    assertEquals(Color.red, Gui.pixel(label, 95, 2));
    // x 95 is well past the one-letter text, so each line's colour must cover its whole row, red
    // in the top row and blue in the bottom one.
    assertEquals(Color.blue, Gui.pixel(label, 95, 37));
  }

  @Test
  void toolTipShowsEachLineOnItsRow() throws Exception {
    JLabel label = new JLabel("hover") {
      public JToolTip createToolTip() {
        return new MultiLineToolTip();
      }
    };
    label.setToolTipText("first line\nsecond\nthird");
    ToolTipManager.sharedInstance().setInitialDelay(0);
    JFrame frame = Gui.show(label, 300, 200);
    // A count of 0 only moves the mouse; two moves with no initial delay are enough to bring up
    // the tooltip.
    Gui.click(label, 20, 20, 0);
    Gui.click(label, 25, 25, 0);
    JToolTip tip = Gui.find(frame.getLayeredPane(), JToolTip.class, JComponent::isShowing);
    assertNotNull(tip);
    assertTrue(tip.getUI() instanceof MultiLineToolTipUI);
    int line = tip.getFontMetrics(tip.getFont()).getHeight();
    // Three lines need at least three line heights, and the tip must be narrower than the first
    // two lines joined, so the lines are not laid out side by side.
    assertTrue(tip.getHeight() >= 3 * line, tip.getHeight() + " < 3 x " + line);
    assertTrue(tip.getWidth() < tip.getFontMetrics(tip.getFont()).stringWidth("first line second"));
  }

  @Test
  void useCanvasFillsEachBarToItsShare() throws Exception {
    UseEntry half = new UseEntry();
    half.setMaxValue(3);
    half.setCurrentValue(2);
    // 2 of 3 is 66.67 percent, shown truncated as "66 %".
    assertEquals("66 %", half.getUsePercent());
    half.setMaxValue(100);
    half.setCurrentValue(50);
    UseCanvas canvas = new UseCanvas();
    JPanel holder = new JPanel(null);
    holder.add(canvas);
    canvas.setSize(200, 60);
    canvas.setMonitorEntry(List.of(half));
    Gui.show(holder, 260, 100);
    Color fill = canvas.getFillColor();
    // One untitled entry: the bar starts at x 7 and its fill at y 23.
    assertEquals(fill, Gui.pixel(canvas, 20, 23));
    // At x 120, past the half-filled part of the bar, the pixel must differ from the fill colour.
    assertFalse(fill.equals(Gui.pixel(canvas, 120, 23)));
    // An entry with nothing set reports "0 %".
    assertEquals("0 %", new UseEntry().getUsePercent());
  }

  @Test
  void waitWindowCentresOverItsOwner() throws Exception {
    JFrame owner = Gui.show(new JLabel(), 400, 300);
    WaitWindow wait = Gui.edt(() -> new WaitWindow(owner));
    // Lets the window system answer the pack first, as it has long done when a program works.
    Gui.idle();
    Gui.run(wait::working);
    assertTrue(wait.isShowing());
    // The owner spans (40, 40) to (440, 340), so its centre is (240, 190); a 171 by 46 window
    // centred there starts at (240 - 85, 190 - 23) = (155, 167).
    assertEquals(new Point(40 + 200 - 171 / 2, 40 + 150 - 46 / 2), wait.getLocation());
    // The owner shows the wait cursor while the window is up and the default cursor again after
    // completed.
    assertEquals(Cursor.WAIT_CURSOR, owner.getCursor().getType());
    Gui.run(wait::completed);
    assertFalse(wait.isShowing());
    assertEquals(Cursor.DEFAULT_CURSOR, owner.getCursor().getType());
  }

  @Test
  void workingWindowShowsItsMessage() throws Exception {
    JFrame owner = Gui.show(new JLabel(), 400, 300);
    WorkingWindow work = Gui.edt(() -> new WorkingWindow(owner));
    Gui.idle();
    Gui.run(() -> {
      work.setMessage("loading");
      // A null message leaves the earlier "loading" text in place, which the label lookup below
      // relies on.
      work.setMessage(null);
      work.working();
    });
    assertTrue(work.isShowing());
    // The expected spot is (40 + 200 - 135, 40 + 150 - 40) = (105, 150).
    assertEquals(new Point(40 + 200 - 135, 40 + 150 - 40), work.getLocation());
    assertNotNull(Gui.find(work, JLabel.class, l -> "loading".equals(l.getText())));
    Gui.run(work::completed);
    assertFalse(work.isShowing());
  }
}
