package cdp.android.events.data.utils

/**
 * Chooses which channel, or both, an event is sent through.
 */
enum class CDPEventMethodType{

    /**
     * Use this enum when you want to send event using only WebSocket.
     */
    WebSocketOnly,

    /**
     * Use this enum when you want to send event using only Network API.
     */
    NetworkAPIOnly,

    /**
     * Use this enum when you want to send events using both WebSocket and Network API.
     */
    BothTheWebSocketAndNetworkAPI
}
