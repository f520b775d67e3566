/*
 * Single-method interface, so a lambda can implement it; it receives one HttpResponse<T>.
 */
package app.net.callback;

public interface ResultCallback<T> {

    void onResult(HttpResponse<T> response);
}
