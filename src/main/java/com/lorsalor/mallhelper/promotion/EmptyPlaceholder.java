/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorsalor.mallhelper.promotion;

class EmptyPlaceholder {
}
