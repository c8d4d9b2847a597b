/*
 * Runnable that packs three logger actions into one task type: run() passes the stored logger to a
 * static TTAppEventLogger method picked by mode.
 */
package app.analytics3;

import com.tiktok.appevents.TTAppEventLogger;

/**
 * Runs one of the logger's tasks, chosen by {@code mode}.
 */
public final class AppEventTask implements Runnable {

  public final int mode;
  public final TTAppEventLogger appEventLogger;

  public AppEventTask(TTAppEventLogger appEventLogger, int mode) {
    this.mode = mode;
    this.appEventLogger = appEventLogger;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0 -> TTAppEventLogger.c(appEventLogger);
      case 1 -> TTAppEventLogger.g(appEventLogger);
      // Every mode other than 0 and 1, negatives included, lands here.
      default -> TTAppEventLogger.f(appEventLogger);
    }
  }
}
