package com.zallalio;

/**
 * Holds no members; drawables are referenced through com.zallalio.wallet.R instead.
 */
public final class R$drawable {
}
