/*
 * Declares an empty final class with no members, so no navigation resources live here.
 */
package com.zallalio;

public final class R$navigation {
}
