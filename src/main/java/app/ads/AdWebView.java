/*
 * Declares the contract for an ad view backed by a web view. Callers configure it through setters
 * for listeners, web settings, size, cookies, script bridges and overlay state, then load content
 * by ad request, by URL or by raw HTML. They read back state such as the loaded URL, pixel sizes
 * and registered bridges. It joins the click, page-event, message, script-host, ad-listener and
 * touch-host contracts it extends with lifecycle calls and with accessors for the underlying
 * WebView, its View, Context and Activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * Web view that hosts ad content.
 */
public interface AdWebView extends client.ClickHandler, PageEventListener, MessageReceiver, ScriptHost, AdListener, ui.TouchHost {
    void setInterstitialListener(InterstitialHandler listener);

    void setClientListener(WebClientListener listener);

    void setBannerListener(BannerHandler listener);

    void setCloseListener(CloseHandler listener);

    void setWebViewSettings(WebSettingsHolder settings);

    void setOpenUrlParams(int type, String url, String target, boolean first, boolean second);

    void setRequest(overlay.OverlayHandle request);

    void setCookie(String name, String value);

    void setAdListener(events.AdEventListener listener);

    void setAutoPlay(boolean enabled);

    void setInteractionEnabled(boolean enabled);

    void setBackgroundAlpha(int alpha);

    /**
     * Pairs with getAdRequestParams and getLoadParams, which return the same two parameter types
     * this method takes.
     */
    void loadAd(AdRequestParams params, LoadParams loadParams);

    void setClosable(boolean closable);

    void loadAdOverlay(overlay.OverlayInfo info, boolean first, boolean second, String url);

    void applyLayout(int value, boolean first, boolean second);

    void setHeight(int height);

    void setDisplayOverlay(boolean display);

    void setLayerType(int layerType);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void notifyVisibilityChanged();

    void resetAdState();

    void flushQueue();

    void attachContext(Context context);

    /**
     * Returns a CloseHandler, the type setCloseListener takes, while setOnClickListener takes a
     * View.OnClickListener instead.
     */
    CloseHandler getClickListener();

    InterstitialHandler getInterstitialListener();

    BannerHandler getBannerListener();

    AdSettings getAdSettings();

    AdRequestParams getAdRequestParams();

    LoadParams getLoadParams();

    /**
     * Bridges are passed with a name, and findJavascriptBridge looks one up by a name;
     * addJavascriptInterface takes a DispatchHolder rather than a ScriptBridge.
     */
    void setJavascriptBridge(String name, ScriptBridge bridge);

    String getLoadedUrl();

    ScriptBridge findJavascriptBridge(String name);

    events.AdEventListener getAdListener();

    overlay.OverlayHandle getCurrentRequest();

    /**
     * getCurrentRequest and getLoadedRequest return the same OverlayHandle type that setRequest
     * and setLoadedRequest take.
     */
    overlay.OverlayHandle getLoadedRequest();

    void setLoadedRequest(overlay.OverlayHandle request);

    AdMetadata getAdMetadata();

    String getAdUnitId();

    boolean isAttachedToWindow();

    boolean isMuted();

    void showOverlay(int type, String url, boolean first, boolean second, boolean third);

    void hideOverlay();

    void clearOverlay();

    void setOverlayVisible(boolean visible);

    boolean isOverlayShown();

    VideoController getVideoController();

    /**
     * getView returns a plain View, while getWebView returns the WebView type, so callers that
     * need WebView methods use the latter.
     */
    View getView();

    boolean isTransparent();

    support.VersionInfo getVersionInfo();

    ClientState getClientState();

    void setFullscreen(boolean fullscreen);

    boolean isCollapsed();

    void setTimedClose(boolean enabled, long delay);

    Context getActivityContext();

    TouchTracker getTouchHandler();

    GestureTracker getGestureDetector();

    String getUserAgent();

    /**
     * Height and width are reported as int pixel values, alongside getAdSize, which returns the
     * AdSizeSpec type that setAdSize accepts.
     */
    int getAdHeightPx();

    render.RenderHandle getRenderer();

    futures.PendingResult getVersionFuture();

    int getScreenOrientation();

    void evaluateScript(String str, String str2);

    void addJavascriptInterface(String name, DispatchHolder bridge);

    WebSettingsHolder getWebViewSettings();

    AdSizeSpec getAdSize();

    int getAdWidthPx();

    void setAdSize(AdSizeSpec adSize);

    boolean isInitialized();

    /**
     * Handlers are registered per event name; unregistering takes both the name and the handler
     * instance.
     */
    void registerEventHandler(String event, EventHandler handler);

    void unregisterEventHandler(String event, EventHandler handler);

    void goBack();

    boolean canGoBack();

    void refresh();

    void loadUrl(String url);

    /**
     * Raw content can be loaded with or without a base URL; the longer form follows the parameter
     * order of the WebView method of the same name.
     */
    void loadData(String rawHtml, String mimeType, String charset);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String charset, String failUrl);

    void onPause();

    void onResume();

    void destroy();

    void cancelLoad();

    WebView getWebView();

    Context getContext();

    Activity getActivity();

    boolean isDisplaying();

    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);

    ArrayList getAdUnits();

    ViewParent getParent();

    int getWidth();

    ViewGroup.LayoutParams getLayoutParams();

    void recordImpression();

    void setBackgroundColor(int i);

    void setWebViewAlpha(int i);
}
