/*
 * Declares an empty final class with no members, so no color resources live here.
 */
package com.zallalio;

public final class R$color {
}
