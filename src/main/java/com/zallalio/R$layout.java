package com.zallalio;

/**
 * Holds no members; layouts are referenced through com.zallalio.wallet.R instead.
 */
public final class R$layout {
}
