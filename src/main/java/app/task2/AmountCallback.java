/*
 * Single-method callback that takes a BigDecimal amount; SwapLockCallback implements it.
 */
package app.task2;

import java.math.BigDecimal;

public interface AmountCallback {
    void onAmount(BigDecimal bigDecimal);
}
