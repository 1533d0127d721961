/*
 * Stand-in for the optional value that Play services measurement keeps under this Guava name (not
 * in the build): a value that may be absent.
 */
package com.google.common.base;

public abstract class d {
}
