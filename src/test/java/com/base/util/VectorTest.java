/*
 * Tests the primitive int, long and boolean vector classes: growth from small initial capacities,
 * index-shifting removal, bounds checks and a cursor that steps through elements until reset. The
 * cursor is state kept inside each vector, so calls to nextValue depend on earlier calls on the
 * same object.
 */
package com.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class VectorTest {

  @Test
  void vectorsGrowNavigateAndRemove() {
    // Initial capacities of 0 and 1 must still grow to hold five elements.
    IntVector iv = new IntVector(0);
    LongVector lv = new LongVector(1);
    BooleanVector bv = new BooleanVector(1);
    for (int i = 0; i < 5; i++) {
      iv.addElement(i);
      lv.addElement(i * 10L);
      bv.addElement(i % 2 == 0);
    }
    assertEquals(5, iv.size());
    // Removing index 1 shifts later elements left, leaving 0, 2, 3, 4.
    iv.remove(1);
    // Removing index 4 drops 40, leaving 0, 10, 20, 30.
    lv.remove(4);
    assertEquals(4, iv.size());
    assertEquals(2, iv.elementAt(1));
    assertEquals(4, lv.size());
    assertEquals(30L, lv.elementAt(3));
    assertTrue(bv.elementAt(4));
    // The cursor starts at the first element without a prior startNavigation.
    assertEquals(0, iv.nextValue());
    assertEquals(2, iv.nextValue());
    assertTrue(bv.nextValue());
    assertFalse(bv.nextValue());
    // startNavigation rewinds the cursor to the first element.
    iv.startNavigation();
    assertEquals(0, iv.nextValue());
    iv.clear();
    assertEquals(0, iv.size());
  }

  @Test
  void boundsAreChecked() {
    IntVector iv = new IntVector();
    LongVector lv = new LongVector();
    BooleanVector bv = new BooleanVector();
    iv.addElement(7);
    lv.addElement(7L);
    // Bounds follow the size, not the capacity, so index 1 fails with one element stored.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> iv.elementAt(1));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> lv.elementAt(-1));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> bv.elementAt(0));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> iv.remove(1));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> lv.remove(1));
    iv.nextValue();
    // After the single element is consumed, the cursor has nothing left and throws.
    assertThrows(NoSuchElementException.class, iv::nextValue);
    assertThrows(NoSuchElementException.class, bv::nextValue);
    assertThrows(IllegalArgumentException.class, () -> new LongVector(-1));
  }
}
