/*
 * Declares a single no-argument, no-result task operation named execute.
 */
package com.zallalio.widgets;

public interface ActionTask {
    void execute();
}
