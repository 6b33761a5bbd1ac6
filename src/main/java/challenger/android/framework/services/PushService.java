/*
 * Concrete GCM intent service that returns the ID constant as its sender id. It logs registration,
 * unregistration and errors through Logger.LogPush. Incoming messages arrive in onMessage, which
 * takes no action.
 */
package challenger.android.framework.services;

import android.content.Context;
import android.content.Intent;

import challenger.android.framework.helpers.Logger;
import challenger.android.framework.push.GCMBaseIntentService;

public class PushService extends GCMBaseIntentService {
    public static final String ID = "YOUR_GCM_SENDER_ID";

    @Override
    protected String getSenderId() {
        return ID;
    }

    @Override
    protected void onMessage(Context context, Intent i) {
    }

    @Override
    protected void onError(Context context, String message) {
        Logger.LogPush("onError "+message);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Logger.LogPush("onRegistered "+registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Logger.LogPush("onUnregistered "+registrationId);
    }
}
