/*
 * Tests FormatTextField, which filters typed characters by a class chosen with setIIsNumber and
 * setBIsEng, caps its content by length and handles backspace itself. Most keys go through real
 * focus and typing, while typeChar dispatches a KEY_TYPED event directly for a character the
 * keyboard cannot produce.
 */
package com.base.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.base.Gui;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FormatTextFieldTest {

  @AfterEach
  void close() throws Exception {
    Gui.disposeAll();
  }

  private FormatTextField typed(FormatTextField field, String keys) throws Exception {
    Gui.show(field, 200, 40);
    Gui.click(field);
    Gui.type(keys);
    return field;
  }

  /** Sends a character that no key of the test keyboard gives. */
  private void typeChar(FormatTextField field, char ch) throws Exception {
    Gui.run(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED,
        System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch)));
  }

  @Test
  void classesFilterTypedCharacters() throws Exception {
    // The default class drops letters and spaces but keeps digits, the dash and the escaped
    // character, so a1-b 2 becomes 1-2.
    FormatTextField field = typed(new FormatTextField(), "a1-b 2");
    assertEquals("1-2", field.getText());
    typeChar(field, '\uD55C');
    assertEquals("1-2\uD55C", field.getText());

    FormatTextField digits = new FormatTextField();
    digits.setIIsNumber(FormatTextField.NUM_ONLY);
    // NUM_ONLY drops the dash as well, leaving 12.
    assertEquals("12", typed(digits, "1a-2").getText());

    FormatTextField letters = new FormatTextField();
    letters.setIIsNumber(FormatTextField.NUM_ENG);
    letters.setBIsEng(true);
    // With NUM_ENG and English on, the escaped character is rejected and digits and the dash are
    // dropped, leaving ab.
    typeChar(letters, '\uD55C');
    assertEquals("ab", typed(letters, "a1-b").getText());
    assertFalse(letters.isHan(""));
    // isHan is expected to be true only when the default charset encodes the character in two
    // bytes.
    assertEquals("\uD55C".getBytes().length == 2, letters.isHan("\uD55C"));
  }

  @Test
  void byteLengthIsCapped() throws Exception {
    FormatTextField field = new FormatTextField();
    field.setCharSize(3);
    // With a size of 3, every key after the third is ignored.
    assertEquals("123", typed(field, "12345").getText());
  }

  @Test
  void backspaceRemovesOneCharacter() throws Exception {
    FormatTextField field = typed(new FormatTextField(), "12-34");
    Gui.key(KeyEvent.VK_BACK_SPACE);
    assertEquals("12-3", field.getText());
    Gui.key(KeyEvent.VK_HOME);
    // Home then Right puts the caret after the 1, so the backspace removes it and 2-3 remains.
    Gui.key(KeyEvent.VK_RIGHT);
    Gui.key(KeyEvent.VK_BACK_SPACE);
    assertEquals("2-3", field.getText());
    // Feeding a backspace event to passWd with empty text leaves scTx empty.
    Gui.run(() -> field.passWd("", new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0,
        KeyEvent.VK_UNDEFINED, '\b')));
    assertEquals("", field.scTx);
  }
}
