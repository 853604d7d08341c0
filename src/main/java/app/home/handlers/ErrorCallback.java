/*
 * Receives only an error message, with no result payload.
 */
package app.home.handlers;

public interface ErrorCallback
{
    void onError(String msg);
}
