/*
 * Holds two public constant int arrays, one of five values and one of a single value, and has no
 * behavior.
 */
package com.garvozo.bussidadiputro;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969206, 2130969214, 2130969215, 2130969236, 2130969556};
    public static final int[] extraAttrIds = {2130969149};
}
