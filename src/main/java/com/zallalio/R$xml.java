/*
 * Declares an empty final class with no members, so no XML resources live here.
 */
package com.zallalio;

public final class R$xml {
}
