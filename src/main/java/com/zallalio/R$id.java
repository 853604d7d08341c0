package com.zallalio;

/**
 * Holds no members; view ids are referenced through com.zallalio.wallet.R instead.
 */
public final class R$id {
}
