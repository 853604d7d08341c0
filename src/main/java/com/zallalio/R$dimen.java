/*
 * Declares an empty final class with no members, so no dimension resources live here.
 */
package com.zallalio;

public final class R$dimen {
}
