/*
 * Declares an empty final class with no members, so no attribute resources live here.
 */
package com.zallalio;

public final class R$attr {
}
