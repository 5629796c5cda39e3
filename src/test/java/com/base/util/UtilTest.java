/*
 * Exercises the utility classes of this package through their public static and instance calls:
 * UTF-8 reading with and without a byte order mark, trace-file output, classpath image loading
 * with a fallback, string, number and date conversions, and elapsed-time printing. Each test
 * builds its own inputs, many of them as files under the per-test temporary directory, and checks
 * exact results.
 */
package com.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.Gui;
import com.sun.management.UnixOperatingSystemMXBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {
  @TempDir
  Path dir;

  @Test
  void utf8ReaderHonoursTheBom() throws Exception {
    byte[] han = "\uD55C".getBytes(StandardCharsets.UTF_8);
    // The first three bytes are the UTF-8 byte order mark; the rest is one three-byte UTF-8
    // character, so the reader must skip the mark and decode the character.
    byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, han[0], han[1], han[2]};
    assertEquals("\uD55C", new MyUTF8Reader(new ByteArrayInputStream(bom)).toString());
    assertEquals("abcd", new MyUTF8Reader(new ByteArrayInputStream("abcd".getBytes())).toString());
    assertEquals("ab", new MyUTF8Reader(new ByteArrayInputStream("ab".getBytes())).toString());
    String file = Files.writeString(dir.resolve("u.txt"), "abc").toString();
    // Descriptor counting needs the Unix-specific bean, so this cast throws on platforms whose
    // bean is not a Unix one.
    UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    long open = os.getOpenFileDescriptorCount();
    for (int i = 0; i < 100; i++) {
      assertEquals("abc", new MyUTF8Reader(file).toString());
    }
    // If each of the 100 file reads left its descriptor open, the count would rise by about 100;
    // the margin of 50 tolerates unrelated descriptors opened meanwhile.
    assertTrue(os.getOpenFileDescriptorCount() - open < 50);
  }

  @Test
  void fileTraceWritesItsFile() throws Exception {
    String home = System.getProperty("java.home");
    FileTrace trace;
    // FileTrace resolves its relative name against java.home, so pointing that property at the
    // temp dir puts t.txt there; the finally restores it even if the constructor throws.
    System.setProperty("java.home", dir.toString());
    try {
      trace = new FileTrace("t.txt");
    } finally {
      System.setProperty("java.home", home);
    }
    // Only construction needs the swapped property; writing afterwards still goes to the file
    // chosen at construction.
    trace.write("line".getBytes());
    assertEquals("line", Files.readString(dir.resolve("t.txt")));
  }

  @Test
  void imagesComeFromTheClasspathWithAFallback() throws Exception {
    assertEquals(16, UiUtils.getIcon("add.gif").getIconWidth());
    assertEquals(171, UiUtils.getImage("working.gif").getWidth(null));
    assertEquals(171, ImageReader.getInstance().getImage("working.gif").getWidth(null));
    assertEquals(16, ImageReader.getInstance().getImageIcon("edit.gif").getIconHeight());
    // An unknown name yields a 16-pixel placeholder rather than null, whose top-left pixel is
    // opaque red in ARGB.
    javax.swing.ImageIcon missing = UiUtils.getIcon("missing.gif");
    assertEquals(16, missing.getIconWidth());
    assertEquals(0xFFFF0000,
        ((java.awt.image.BufferedImage) missing.getImage()).getRGB(0, 0));
    assertNull(UiUtils.getImage(null));
  }

  @Test
  void utilsConvertAndFormat() throws Exception {
    assertEquals(12, Utils.toInt("12"));
    assertEquals(0, Utils.toInt("x"));
    assertEquals(5, Utils.convertInt(null, 5));
    assertEquals(Long.valueOf(0), Utils.toLongObject("x"));
    assertTrue(Utils.toBoolean("true"));
    assertEquals("kAHHuPzBC9QOgt10VAS/im==", Utils.cryptoPassword("abc"));
    // Repeating the call checks the result is deterministic for the same input.
    assertEquals("kAHHuPzBC9QOgt10VAS/im==", Utils.cryptoPassword("abc"));
    // 3661 seconds is 1 hour (3600) plus 1 minute (60) plus 1 second.
    assertEquals("01:01:01", Utils.timeFormat(3661));
    // A 14-digit yyyyMMddHHmmss string is split into slash- and colon-separated fields.
    assertEquals("2026/01/02 03:04:05", Utils.normalTimeFormat("20260102030405"));
    assertEquals("20020623101112", Utils.dbTimeFormat("2002-06-23 10:11:12"));
    // GregorianCalendar months count from zero, so 0 is January.
    Calendar c = new GregorianCalendar(2026, 0, 2, 3, 4, 5);
    assertEquals("2026/01/02 03:04:05", Utils.timeFormat(c));
    assertEquals("20260102030405", Utils.toYYYMMDDHH24MISS(c));
    byte[] buf = new byte[5];
    // The two bytes of "ab" are followed by three spaces to fill the length of 5, which is
    // returned.
    assertEquals(5, Utils.fillSpace(buf, "ab", 5));
    assertEquals("ab   ", new String(buf));
    int n = Utils.nextSequence();
    // Consecutive calls differ by exactly one, provided nothing else draws a number in between.
    assertEquals(n + 1, Utils.nextSequence());
    assertEquals("gif", Utils.getExtension(new File("a.GIF")));
    // A name ending in a dot has no extension and gives null; otherwise the extension is
    // lowercased.
    assertNull(Utils.getExtension(new File("a.")));
    // loadClass returns an instance, not a Class, so its runtime class is checked.
    assertEquals(StringBuilder.class, Utils.loadClass("java.lang.StringBuilder").getClass());
    assertThrows(Exception.class, () -> Utils.loadClass("no.Such"));
    assertTrue(Utils.openInputStream("images/add.gif").readAllBytes().length > 0);
    assertThrows(Exception.class, () -> Utils.openInputStream("no/such.file"));
    Path f = Files.writeString(dir.resolve("r.txt"), "remote");
    // A file: URI lets the remote reader be tested without a network.
    assertEquals("remote", Utils.readRemoteFile(f.toUri().toString()));
  }

  @Test
  void timeDebugerPrintsSeconds() throws Exception {
    // The block's console output is captured as a string by Gui.out.
    String out = Gui.out(() -> {
      TimeDebuger.tick();
      Thread.sleep(150);
      TimeDebuger.printTick("step");
    });
    // A 150 ms sleep must print as "0." then a nonzero first decimal digit, so the elapsed value
    // lies between 0.1 and 1 second.
    assertTrue(out.matches("step : 0\\.[1-9]\\d* sec\\R"), out);
  }
}
