package com.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread and drives real windows (under Xvfb) with a Robot.
 */
public final class Gui {
  public interface Task<T> {
    T call() throws Exception;
  }

  public interface Job {
    void run() throws Exception;
  }

  private static Robot robot;

  /** Runs task on the event thread and returns its result; what it throws is thrown here. */
  @SuppressWarnings("unchecked")
  public static <T> T edt(Task<T> task) throws Exception {
    Object[] result = new Object[2];
    SwingUtilities.invokeAndWait(() -> {
      try {
        result[0] = task.call();
      } catch (Throwable t) {
        result[1] = t;
      }
    });
    if (result[1] instanceof Exception) throw (Exception) result[1];
    if (result[1] instanceof Error) throw (Error) result[1];
    return (T) result[0];
  }

  public static void run(Job job) throws Exception {
    edt(() -> {
      job.run();
      return null;
    });
  }

  /** Starts job on the event thread without waiting, for calls that block in a modal dialog. */
  public static void later(Job job) {
    SwingUtilities.invokeLater(() -> {
      try {
        job.run();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  public static JFrame show(Component c, int w, int h) throws Exception {
    JFrame frame = edt(() -> {
      JFrame f = new JFrame();
      f.getContentPane().add(c);
      f.setBounds(40, 40, w, h);
      f.setVisible(true);
      return f;
    });
    idle();
    return frame;
  }

  public static Robot robot() throws Exception {
    if (robot == null) {
      robot = new Robot();
      robot.setAutoDelay(20);
    }
    return robot;
  }

  /** Lets the window system deliver pending input, then empties the event queue. */
  public static void idle() throws Exception {
    for (int i = 0; i < 3; i++) {
      robot().delay(40);
      SwingUtilities.invokeAndWait(() -> {});
    }
  }

  public static void click(Component c, int x, int y, int count) throws Exception {
    Point p = edt(() -> c.getLocationOnScreen());
    robot().mouseMove(p.x + x, p.y + y);
    for (int i = 0; i < count; i++) {
      robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }
    idle();
  }

  /** Clicks the middle of c once. */
  public static void click(Component c) throws Exception {
    click(c, c.getWidth() / 2, c.getHeight() / 2, 1);
  }

  /** Types digits, lower-case letters, spaces and '-' through the keyboard. */
  public static void type(String text) throws Exception {
    for (char ch : text.toCharArray()) {
      key(KeyEvent.getExtendedKeyCodeForChar(ch));
    }
  }

  public static void key(int code) throws Exception {
    robot().keyPress(code);
    robot().keyRelease(code);
    idle();
  }

  /** The colour on screen at (x, y) of c. */
  public static Color pixel(Component c, int x, int y) throws Exception {
    Point p = edt(() -> c.getLocationOnScreen());
    return robot().getPixelColor(p.x + x, p.y + y);
  }

  /** The first component of the type under root, depth first, that passes test. */
  public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
    if (type.isInstance(root) && test.test(type.cast(root))) {
      return type.cast(root);
    }
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        T found = find(c, type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Waits up to five seconds for a showing window of the type, then moves it to a place of the
   * test's own. With no window manager, a window packed and then placed may be shown elsewhere
   * than where it believes it is; a move after showing puts both in one place.
   */
  public static <T extends Window> T window(Class<T> type) throws Exception {
    for (int i = 0; i < 50; i++) {
      for (Window w : Window.getWindows()) {
        if (type.isInstance(w) && w.isShowing()) {
          idle();
          run(() -> w.setLocation(w.getX() == 120 ? 121 : 120, 100));
          idle();
          return type.cast(w);
        }
      }
      robot().delay(100);
    }
    throw new AssertionError("no window " + type.getName());
  }

  /** What job prints to standard output, events included. */
  public static String out(Job job) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      job.run();
      idle();
    } finally {
      System.setOut(old);
    }
    return buf.toString();
  }

  public static void disposeAll() throws Exception {
    run(() -> {
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
  }
}
