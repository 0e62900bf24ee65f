/*
 * Three constants each carry a fixed int, 5, 7 or 10, returned by getNum().
 */
package com.bralazo.Until.Enum;

public enum PayEnum {

    FIVE(5),
    SEVEN(7),
    TEN(10);

    private int num;

    PayEnum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
