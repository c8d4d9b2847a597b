/*
 * Callback interface whose single onUpdate method receives an HtmlCallback value.
 */
package app.listener;

public interface UpdateListener {
    void onUpdate(HtmlCallback update);
}
