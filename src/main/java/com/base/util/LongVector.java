/*
 * Stores longs in a growable array that supports appending, reads by index, removal by index and
 * an independent forward cursor. Only the first count slots of buf hold data, and both elementAt
 * and nextValue check against count. nextValue advances navIndex, and startNavigation or clear
 * sets it back to 0, which is needed before a second pass.
 */
package com.base.util;

import java.util.NoSuchElementException;

/**
 * <p>이 클래스는 Long 형 데이터의 vector를 위해 만들었다.
 * 자바에서 제공하는 Vector의 일부 기능만 구현되어 있다.</p>
 */
public class LongVector {
    private long[] buf = null;
    private int count = 0;
    private int navIndex = 0;

    public LongVector() {
        this(10);
    }

    public LongVector(int size) {
        if(size < 0) {
            throw new IllegalArgumentException("Negative initial size: " +
                                                     size);
        }

        buf = new long[size];
    }

    public void clear() {
        count = 0;
        navIndex = 0;
    }

    public void startNavigation() {
        navIndex = 0;
    }

    public void addElement(long value) {
        int newcount = count + 1;

        if(newcount > buf.length) {
            // Doubles capacity but adds at least one slot: a vector made with size 0 grows to 1,
            // then 2, then 4, and the default 10 grows to 20.
            long[] newbuf = new long[Math.max(buf.length << 1,
                    newcount)];

            System.arraycopy(buf, 0, newbuf, 0, count);
            buf = null;
            buf = newbuf;
        }

        buf[count] = value;
        count = newcount;
    }

    public long elementAt(int index)
            throws ArrayIndexOutOfBoundsException {
        if(index >= 0 && index < count) {
            return buf[index];
        } else {
            throw new ArrayIndexOutOfBoundsException("count = " +
                    count + ", i = " + index);
        }
    }

    public long nextValue()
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

    public void remove(int index) {
        if(index >= count)
            throw new ArrayIndexOutOfBoundsException(index);

        // Moves the later values one slot left and zeroes the last slot. Removing index 1 from [4,
        // 8, 9] moves 1 value and leaves [4, 9] with count 2.
        int numMoved = count - index - 1;

        if(numMoved > 0)
            System.arraycopy(buf, index + 1, buf, index, numMoved);

        buf[--count] = 0;
    }
}
