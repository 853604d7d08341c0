/*
 * Declares an empty final class with no members, so no style resources live here.
 */
package com.zallalio;

public final class R$style {
}
