/*
 * Stand-in for the radio library's listener, which no registry here serves: written from the
 * app's callers (RadioFragment), not from the library.
 */
package co.mobiwise.library;

public interface RadioListener {

    void onRadioConnected();

    void onRadioStarted();

    void onRadioStopped();

    void onMetaDataReceived(String key, String value);
}
