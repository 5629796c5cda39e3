/*
 * Extends Vector with its four constructors only and adds no behavior, so duplicate elements are
 * accepted just as in Vector.
 */
package com.base.util;

import java.util.Collection;
import java.util.Vector;

/**
 * <p>java.util.Vector를 그대로 상속한 클래스이다.
 * </p>
 */
public class UniqueVector extends Vector {
    public UniqueVector() {
        super();
    }

    public UniqueVector(int initialCapacity)
    {
        super(initialCapacity);
    }
    public UniqueVector(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity, capacityIncrement);
    }
    public UniqueVector(Collection c) {
        super(c);
    }
}
