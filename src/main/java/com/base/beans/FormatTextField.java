/*
 * A text field that filters typed characters by a configurable class of allowed input: digits,
 * ASCII letters, characters at or above U+3131 treated as Korean, and an exception string of extra
 * allowed characters. keyTyped applies the Korean-only and English-only flags, then the iIsNumber
 * mode through the chkNumber overloads, and last a byte-length cap. A rejected key is consumed, so
 * its character never reaches the document. processKeyBinding sends key events through the same
 * handlers when the field edits inside a table. By default the field accepts digits, Korean
 * characters and '-', with no length cap.
 */
package com.base.beans;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class FormatTextField extends JTextField implements KeyListener {
    /**
     * Input modes held in iIsNumber. keyTyped checks a mode only when it is 1 or greater, so
     * ENG_ONLY (0) adds no restriction of its own.
     */
    public static final int ENG_ONLY        = 0;
    public static final int NUM_ENG         = 1;
    public static final int NUM_SP_CHAR     = 2;
    public static final int ENG_SP_CHAR     = 3;
    public static final int NUM_ONLY        = 4;     // 숫자만 입력   
    public static final int HAN_ENG         = 5;
    public static final int NUM_HAN         = 6;
    public static final int NUM_ENG_SP_CHAR = 7;     // 숫자, 외국어, 특수문자 혼합
    public static final int NUM_HAN_SP_CHAR = 8;     // 숫자, 한글, 특수문자 혼합

    private boolean bIsHan = false;
    private boolean bIsEng;
    /**
     * Extra characters allowed by the *_SP_CHAR modes, each matched on its own with indexOf.
     */
    private String  scException;
    /**
     * Active input mode, one of the constants above.
     */
    private int     iIsNumber             = 0;
    private int     iIsSpecial            = 0;
    private boolean bIsDate;
    private boolean bIsPasswd;
    private boolean bIsYN;
    private int     iLength;
    /**
     * Plain characters collected by passWd while the visible characters are turned into '*'.
     */
    public String  scTx                   = "";
    /**
     * Maximum text length in bytes of the platform default encoding; 0 turns the cap off.
     */
    private int    charSize;

    public FormatTextField() {
        super();
        initialize();
    }

    /**
     * Consumes the key and trims the text once the byte cap is reached. If the byte length equals
     * the cap the text is kept; otherwise the last character is dropped. With a cap of 4, "abcd"
     * stays as it is and "abcde" becomes "abcd".
     */
    public void byteTest(KeyEvent keyEvent) {
        int length = this.getText().length();
        keyEvent.consume();
        if (this.getText().getBytes().length == this.getCharSize()) {
            this.setText(this.getText().substring(0, length));
        } else {
            this.setText(this.getText().substring(0, length - 1));
        }        
    }

    public void chkNumber() {}

    public boolean chkNumber(char ch) {
        if (!isNumber(ch)) {
            return false;
        }
        return true;
    }

    /**
     * Modes that need an exception string, and unknown modes, return false here.
     */
    public boolean chkNumber(char ch, int type) { //한글, 영문, 자릿수 포함하여 입력되었는지를 검사한다
        if (type == NUM_ENG) {
            if (isEng(ch) || isNumber(ch)) {
                return true;
            }
        } else if (type == NUM_ONLY) {
            if (isNumber(ch)) {
                return true;
            }
        } else if (type == HAN_ENG) {
            if (isEng(ch) || isHan(ch)) {
                return true;
            }
        } else if ((type == NUM_HAN) && ((isHan(ch)) || (isNumber(ch)))) {
            return true;
        }

        return false;
    }

    /**
     * Handles only the four *_SP_CHAR modes, and for them exception must be non-null because
     * indexOf is called on it; any other mode returns false.
     */
    public boolean chkNumber(char ch, int type, String exception) {
        if (type == NUM_SP_CHAR) {
            if (isNumber(ch) || (exception.indexOf(ch) != -1)) {
                return true;
            }
        } else if (type == ENG_SP_CHAR) {
            if (isEng(ch) || (exception.indexOf(ch) != -1)) {
                return true;
            }
        } else if (type == NUM_ENG_SP_CHAR) {
            if (isNumber(ch) || isEng(ch) || (exception.indexOf(ch) != -1)) {
                return true;
            }
        } else if ((type == NUM_HAN_SP_CHAR) && (isNumber(ch) || isHan(ch) || (exception.indexOf(ch) != -1))) {
            return true;
        }

        return false;
    }

    /**
     * An empty string has no non-digit and returns true.
     */
    public boolean chkNumber(String data) {    //data가 숫자로만 입력되었는지를 조사하는 메소드
        for (int i = 0; i < data.length(); i++) {
            char ch = data.charAt(i);

            if (!isNumber(ch)) {
                return false;
            }
        }

        return true;
    }

    public boolean chkSize(int size, int maxlength) {    //사용자가 입력한 자릿수가 지정한 길이와 맞는지를 조사
        if (size != maxlength) {
            return false;
        }

        return true;
    }

    public boolean chkSpecial(char data, char exception) {    //문자 안에 특수문자가 포함되어 있고 입력을 하지 않았는지를 조사
        if (data == exception) {
            return false;
        }

        return true;
    }

    public boolean chNumber(char ch) {
        if (!isNumber(ch)) {
            return false;
        }

        return true;
    }

    /**
     * The year is parsed from the first four characters, so shorter text or non-digits there throw
     * NumberFormatException. At length 4 a '-' is appended when the first digit is 0, 1 or 2. At
     * length 7 a '-' is appended when characters 5 and 6 form a month from 1 to 12, so text ending
     * in "-05" gains a trailing '-'. At length 10 the text is never changed.
     */
    public void dateCheck(String text) {
        int year   = Integer.parseInt(text.substring(0, 4));
        int month  = 0;
        int sysDay = 0;

        if (text.length() == 4) {
            if ((Integer.parseInt(text.substring(0, 1)) < 3) && chkNumber(text)) {
                this.setText(text + "-");
            }
        } else if (text.length() == 7) {
            month = Integer.parseInt(text.substring(5, 7));

            if ((month >= 1) && (month <= 12)) {
                this.setText(text + "-");
            }
        } else if (text.length() == 10) {
            int day = Integer.parseInt(text.substring(8, 10));

            if ((day < 1) || (day > 31)) {
                return;
            }

            switch (month) {
                case 2 :
                    // Leap year rule: divisible by 4 but not by 100, or divisible by 400; 2000
                    // qualifies, 1900 does not.
                    if (((year % 4) == 0 && (year % 100) != 0) ||
                            ((year % 400) == 0)) {
                        sysDay = 29;
                    }

                    if (day > sysDay) {
                        return;
                    }

                    break;

                case 4 :
                case 6 :
                case 9 :
                case 11 :
                    if (day > 30) {
                        return;
                    }

                    break;

                default :
                    break;
            }
        }
    }

    public int getCharSize() {
        return charSize;
    }

    public int getIIsNumber() {
        return iIsNumber;
    }

    public int getIIsSpecial() {
        return iIsSpecial;
    }

    public int getILength() {
        return iLength;
    }

    public String getScException() {
        return scException;
    }

    private void initConnections() { //이 메소드에 이벤트 리스너(EventListener) 지정을 한다.
        this.addKeyListener(this);
    }

    /**
     * Default setup: no Korean-only or English-only flag, mode NUM_HAN_SP_CHAR with '-' as the
     * only extra character, and a byte cap of 0, meaning none.
     */
    private void initialize() {
        setName("EntracTextField");
        setBIsHan(false);
        setIIsNumber(NUM_HAN_SP_CHAR);
        setScException("-");
        setSize(100, 20);
        setCharSize(0);
        setBIsEng(false);
        initConnections();
    }

    public boolean isBIsDate() {
        return bIsDate;
    }

    public boolean isBIsEng() {
        return bIsEng;
    }

    public boolean isBIsHan() {
        return bIsHan;
    }

    public boolean isBIsPasswd() {
        return bIsPasswd;
    }

    public boolean isBIsYN() {
        return bIsYN;
    }

    /**
     * ASCII letters only: 97 to 122 are 'a' to 'z' and 65 to 90 are 'A' to 'Z', so accented
     * letters return false.
     */
    public boolean isEng(char ch) {
        if (((ch >= 97) && (ch <= 122)) || ((ch >= 65) && (ch <= 90))) {
            return true;
        }

        return false;
    }

    public boolean isEng(String data) {        //data가 영문자로만 입력되었는지를 조사하는 메소드
        for (int i = 0; i < data.length(); i++) {
            char ch = data.charAt(i);

            if (!isEng(ch)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only a lower bound is checked, so every character from U+3131 upward returns true.
     */
    public boolean isHan(char data) {
        if (data < '\u3131') { // 한글 영역이 아닌것은 조사해 볼 필요없이 아웃이다.
            return false;
        }

        return true;
    }

    /**
     * True when the default-encoding byte length is exactly twice the character count, for example
     * 3 characters giving 6 bytes; an empty string returns false.
     */
    public boolean isHan(String data) {
        if (data.length() > 0) { // 한글은 반드시 2byte라는 특성을 이용한다.
            if ((data.length() * 2) != data.getBytes().length) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Only the empty string returns true; a null argument throws NullPointerException from
     * length().
     */
    public boolean isNull(String data) { //데이터 공백여부를 체크하는 메소드
        if (data.length() != 0) {
            return false;
        }

        return true;
    }

    public boolean isNumber(char ch) {
        if (!Character.isDigit(ch)) {
            return false;
        }

        return true;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Drops the character before the caret. The key is consumed, so the field's own Backspace
        // action does not remove another one.
        int caret = getCaretPosition();
        // With the caret at 0 nothing is removed and the key is left to the field's own handling.
        if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE) && (caret > 0)) {
            setText(getText().substring(0, caret - 1) + getText().substring(caret));
            setCaretPosition(caret - 1);
            e.consume();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {}

    /**
     * A table that edits with this field hands it the keys here, not to the key listener, so they
     * go through keyTyped and keyPressed first; a key that they consume goes no further.
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        if (e.getID() == KeyEvent.KEY_TYPED) {
            keyTyped(e);
        } else if (e.getID() == KeyEvent.KEY_PRESSED) {
            keyPressed(e);
        }
        // Returning true reports the key as handled, so the default action, such as inserting the
        // typed character, is skipped.
        if (e.isConsumed()) {
            return true;
        }
        return super.processKeyBinding(ks, e, condition, pressed);
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        // Checks run in a fixed order: Korean-only flag, English-only flag, input mode, then byte
        // cap. The first check that fails consumes the event and returns, and a consumed key
        // inserts nothing.
        char   data          = keyEvent.getKeyChar();

        String exception     = null;

        if (isBIsHan() && (!isHan(data))) {
            keyEvent.consume();
            return;
        }

        if (isBIsEng() && (!isEng(data))) {
            keyEvent.consume();
            return;
        }

        // Mode 0 and negative modes skip this block. Each case passes the key to the chkNumber
        // overload that matches whether the mode uses exception characters.
        if (getIIsNumber() >= 1) {
            exception = getScException();

            switch (getIIsNumber()) {
                case NUM_ENG :
                    if (!chkNumber(data, getIIsNumber())) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case NUM_SP_CHAR :
                    if (!chkNumber(data, getIIsNumber(), exception)) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case ENG_SP_CHAR :
                    if (!chkNumber(data, getIIsNumber(), exception)) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case NUM_ONLY :
                    if (!chkNumber(data, getIIsNumber())) {
                        keyEvent.consume();
                        return;
                    }

                    break;
                
                case HAN_ENG :
                    if (!chkNumber(data, getIIsNumber())) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case NUM_HAN :
                    if (!chkNumber(data, getIIsNumber())) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case NUM_ENG_SP_CHAR :
                    if (!chkNumber(data, getIIsNumber(), exception)) {
                        keyEvent.consume();
                        return;
                    }

                    break;

                case NUM_HAN_SP_CHAR :
                    if (!chkNumber(data, getIIsNumber(), exception)) {
                        keyEvent.consume();
                        return;
                    }

                    break;
            }
        }

        // This runs before the typed character is inserted, so reaching the cap here means the new
        // key would exceed it. Bytes come from the platform default encoding, so one non-ASCII
        // character may count as several bytes.
        if ((getCharSize() > 0) && (getText().getBytes().length >= getCharSize())) {
            byteTest(keyEvent);
        }
    }

    /**
     * Keeps the real characters in scTx and turns the typed key into '*' before it is inserted. On
     * Backspace the last stored character is removed from scTx, and with empty text the key is
     * consumed.
     */
    public void passWd(String text, KeyEvent keyEvent) {    //패스워드 입력시 텍스트를 고정화 하는 조건문, 모든 문자열을 *로 반환
        if ('\b' == keyEvent.getKeyChar()) {
            if (text.length() == 0) {    // 처음은 그냥 지우면 됨.
                keyEvent.consume();
            } else {
                setText(text.substring(0, text.length()));
            }

            if (scTx.length() > 0) {
                scTx = scTx.substring(0, scTx.length() - 1);
            }
        } else {
            scTx += keyEvent.getKeyChar();
            keyEvent.setKeyChar('*');    // 들어온 글자를 *로 바꾼다.
        }
    }

    public void setBIsDate(boolean newBIsDate) {
        bIsDate = newBIsDate;
    }

    public void setBIsEng(boolean newBIsEng) {
        bIsEng = newBIsEng;
    }

    public void setBIsHan(boolean newBIsHan) {
        bIsHan = newBIsHan;
    }

    public void setBIsPasswd(boolean newBIsPasswd) {
        bIsPasswd = newBIsPasswd;
    }

    public void setBIsYN(boolean newBIsYN) {
        bIsYN = newBIsYN;
    }

    /**
     * A value of 0 or less turns off the byte check in keyTyped.
     */
    public void setCharSize(int newCharSize) {
        charSize = newCharSize;
    }

    public void setIIsNumber(int newIIsNumber) {
        iIsNumber = newIIsNumber;
    }

    public void setIIsSpecial(int newIIsSpecial) {
        iIsSpecial = newIIsSpecial;
    }

    public void setILength(int newILength) {
        iLength = newILength;
    }

    /**
     * Read by the *_SP_CHAR modes on every typed key; a null value makes their indexOf call throw.
     */
    public void setScException(String newScException) {
        scException = newScException;
    }
}
