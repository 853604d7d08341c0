package com.zallalio;

/**
 * Holds no members; resources used in this package come from com.zallalio.wallet.R.
 */
public final class R$anim {
}
