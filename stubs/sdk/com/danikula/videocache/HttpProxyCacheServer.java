// Stand-in for AndroidVideoCache (com.danikula:videocache; no registry here serves it). Plain: no local proxy runs and
// nothing is cached or downloaded; a video plays from its own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
