package app.core.utils.sms;

/** Gets the text of an SMS from the operator (see SmsReceiver). */
public interface SmsListener {
    void onSmsReceived(String message);
}
