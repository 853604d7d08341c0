package com.zallalio;

/**
 * Holds no members; strings are referenced through com.zallalio.wallet.R instead.
 */
public final class R$string {
}
