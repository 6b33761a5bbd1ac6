/*
 * Dispatches the push service's intents on IntentService's worker thread. A registration intent is
 * checked for a new id, then an unregistered flag, then an error, in that order, and each goes to
 * its own callback; GCMRegistrar records the id only after the callback. A receive intent goes to
 * onMessage unchanged.
 */
package challenger.android.framework.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the push service's intents: a registration result or a message.
 */
public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public GCMBaseIntentService() {
        // The name only labels the worker thread that IntentService creates.
        super("GCMBaseIntentService");
    }

    protected abstract String getSenderId();

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            if (registrationId != null) {
                // The id is kept only after onRegistered, which may compare it with the last one.
                onRegistered(this, registrationId);
                GCMRegistrar.setRegistrationId(this, registrationId);
            } else if (intent.getStringExtra("unregistered") != null) {
                // The stored id is read before it is cleared, so onUnregistered gets the id being
                // dropped; afterwards the stored id is empty.
                onUnregistered(this, GCMRegistrar.getLastRegistrationId(this));
                GCMRegistrar.setRegistrationId(this, "");
            } else if (intent.getStringExtra("error") != null) {
                onError(this, intent.getStringExtra("error"));
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(this, intent);
        }
    }
}
