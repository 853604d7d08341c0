/*
 * Declares an empty final class with no members, so no mipmap resources live here.
 */
package com.zallalio;

public final class R$mipmap {
}
