/*
 * A final class with no members, so it holds no state and defines no behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

public final class EmptyHolder {
}
