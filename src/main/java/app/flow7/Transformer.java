/*
 * Single-method interface turning an HtmlCallback error into some result object.
 */
package app.flow7;

public interface Transformer {
    Object transform(HtmlCallback error);
}
