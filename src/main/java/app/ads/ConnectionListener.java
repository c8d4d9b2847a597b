/*
 * Receives connection lifecycle callbacks and forwards each one to an injected collaborator.
 * Lifecycle changes become StateMachine events. Errors are wrapped and delivered through the
 * ConnectionHandle. Stop, pause, finish, complete, heartbeat and expiry each drive one or two
 * services. The only shared state it touches is the state machine's initialEventSent flag, which
 * onConnect and onDisconnect read and write while holding the machine's lock. Several callbacks
 * are empty and ignore their arguments.
 */
package app.ads;

import ads.ErrorDetail;

public class ConnectionListener extends BaseListener {
  /**
   * Every collaborator is supplied by the constructor and never reassigned, so the class holds no
   * state of its own beyond these references.
   */
  public final TransportClient transport;
  public final SessionTracker sessionTracker;
  public final PingScheduler pingScheduler;
  public final NetworkMonitor networkMonitor;
  public final HeartbeatTimer heartbeat;
  public final PropertyStore propertyStore;
  public final StatsReporter statsReporter;
  public final StateMachine stateMachine;
  public final EventLog eventLog;
  public final ConnectionHandle connection;

  public ConnectionListener(final TransportClient transport,
      final SessionTracker sessionTracker,
      final PingScheduler pingScheduler,
      final NetworkMonitor networkMonitor,
      final HeartbeatTimer heartbeat,
      final PropertyStore propertyStore,
      final StatsReporter statsReporter,
      final StateMachine stateMachine,
      final EventLog eventLog,
      final ConnectionHandle connection) {
      this.transport = transport;
      this.sessionTracker = sessionTracker;
      this.pingScheduler = pingScheduler;
      this.networkMonitor = networkMonitor;
      this.heartbeat = heartbeat;
      this.propertyStore = propertyStore;
      this.statsReporter = statsReporter;
      this.stateMachine = stateMachine;
      this.eventLog = eventLog;
      this.connection = connection;

  }

  @Override
  public void onStart() {
      this.stateMachine.dispatch(StateEvent.START);
  }

  @Override
  public final void send(final ErrorDetail err) {
      // Every outgoing error passes through ProtoUtil.wrapError with the fixed first argument 8
      // before delivery, and onError and onErrorCode both reach the connection only through this
      // path.
      ErrorDetail errProto = ProtoUtil.wrapError(8, err);
      this.connection.deliverError(errProto);
  }

  @Override
  public void onDataReceived(final DataFrame message) {

  }
  @Override
  public void onReady() {

  }
  @Override
  public final void setProperty(final String key, final String value) {
      this.propertyStore.put(key, value);
  }

  @Override
  public final void onConnect() {
      StateMachine machine = this.stateMachine;
      // Holding the machine's lock makes the check and set of initialEventSent atomic with the
      // dispatches, so two concurrent connects cannot both dispatch FIRST_CONNECT.
      synchronized (machine) {
          // The first-connect event is dispatched only if no initial event was sent yet.
          if (!machine.initialEventSent) {
              machine.dispatch(StateEvent.FIRST_CONNECT);
              machine.initialEventSent = true;
          }
          // CONNECT follows on every call, so the first connect dispatches FIRST_CONNECT and then
          // CONNECT, and each later one dispatches only CONNECT.
          machine.dispatch(StateEvent.CONNECT);
      }
  }

  @Override
  public void onDisconnect() {
      StateMachine machine = this.stateMachine;
      synchronized (machine) {
          machine.dispatch(StateEvent.DISCONNECT);
          // Because the flag is also set here, a disconnect that arrives before any connect
          // suppresses FIRST_CONNECT for every later onConnect.
          machine.initialEventSent = true;
      }
  }

  @Override
  public final void onClose() {
      this.stateMachine.dispatch(StateEvent.CLOSE);
  }

  @Override
  public final void onSessionEvent(final SessionEvent event, final String message) {

  }
  @Override
  public final void onErrorReceived(final ErrorDetail err) {
      // no-op
  }
  @Override
  public final void onStatus(final int code, final String message) {
      //no-op
  }
  @Override
  public final void onError(final String message) {
      // An error known only by its message is sent with code 0 and the category "undefined";
      // onErrorCode is the mirror case, with a code and an empty message.
      send(new ErrorDetail(0, message, "undefined", null, null));

  }
  @Override
  public void onIdle() {
      //no-op
  }

  @Override
  public final void onStop() {
      this.transport.shutdown();
      this.sessionTracker.end();

  }
  @Override
  public final void onPause() {
      this.statsReporter.report(4);

  }
  @Override
  public final void onProgress(final int receiveTimeTotalMillis) {

  }
  @Override
  public final void onFinish() {
      this.networkMonitor.finish();

  }
  @Override
  public final void onComplete() {
      this.statsReporter.complete();
      this.eventLog.record(LogEvent.COMPLETE);
  }
  @Override
  public void onMessage(final Message msg) {

  }
  @Override
  public final void onHeartbeat() {
      this.heartbeat.tick();

  }
  @Override
  public void onExpired() {
      // Pings are cancelled before the expiry is logged.
      this.pingScheduler.cancel();
      this.eventLog.record(LogEvent.EXPIRED);
  }
  @Override
  public final void onErrorCode(final int code) {
      send(new ErrorDetail(code, "", "undefined", null, null));

  }

}
