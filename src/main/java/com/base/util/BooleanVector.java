/*
 * Stores booleans in a growable array that supports appending, reads by index and a separate
 * forward cursor. count marks how many leading slots of buf are valid, and elementAt and nextValue
 * both refuse positions at or past it. navIndex moves only through nextValue and is rewound by
 * startNavigation or clear, so call startNavigation before another pass over the same data.
 */
package com.base.util;

import java.util.NoSuchElementException;

/**
 * <p>이 클래스는 boolean 형 데이터의 vector를 위해 만들었다.
 * 자바에서 제공하는 Vector의 일부 기능만 구현되어 있다.</p>
 */
public class BooleanVector {
    private boolean[] buf = null;
    private int count = 0;
    private int navIndex = 0;

    public BooleanVector() {
        this(10);
    }

    public BooleanVector(int size) {
        if(size < 0) {
            throw new IllegalArgumentException("Negative initial size: " +
                                                     size);
        }

        buf = new boolean[size];
    }

    public void clear() {
        count = 0;
        navIndex = 0;
    }

    public void startNavigation() {
        navIndex = 0;
    }

    public void addElement(boolean value) {
        int newcount = count + 1;

        if(newcount > buf.length) {
            // Capacity doubles but grows by at least one slot: from size 0 the lengths go 1, 2, 4,
            // and with the default 10 the eleventh add grows the array to 20.
            boolean[] newbuf = new boolean[Math.max(buf.length << 1,
                    newcount)];

            System.arraycopy(buf, 0, newbuf, 0, count);
            buf = null;
            buf = newbuf;
        }

        buf[count] = value;
        count = newcount;
    }

    public boolean elementAt(int index)
            throws ArrayIndexOutOfBoundsException {
        if(index >= 0 && index < count) {
            return buf[index];
        } else {
            throw new ArrayIndexOutOfBoundsException("count = " +
                    count + ", i = " + index);
        }
    }

    public boolean nextValue()
            throws NoSuchElementException {
        if(navIndex >= count) {
            throw new NoSuchElementException(
                    "count = " + count +
                    ", navIndex = " +
                    navIndex);
        }

        return buf[navIndex++];
    }

    public int size() {
        return count;
    }
}
