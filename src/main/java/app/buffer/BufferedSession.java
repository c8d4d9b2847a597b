/*
 * Holds buffers for one session tied to a click-handler source: a list presized for five items and
 * two rectangles, each built with FloatRect(0).
 */
package app.buffer;

import app.favorites.FavoriteItemClickHandler;

import java.util.ArrayList;

import geometry.FloatRect;

public final class BufferedSession {
    public final FavoriteItemClickHandler source;

    public final ArrayList items;

    public final FloatRect firstRect;

    public final FloatRect secondRect;

    public BufferedSession(FavoriteItemClickHandler favoriteItemClickHandler) {
        this.source = favoriteItemClickHandler;
        this.items = new ArrayList(5);
        this.firstRect = new FloatRect(0);
        this.secondRect = new FloatRect(0);
    }
}
