/*
 * Abstract push service that sends each incoming message to onMessageReceived. It also splits
 * registration into a plain registration or a token change, based on the id GCMRegistrar last
 * stored. onMessage and onRegistered are final, so subclasses only supply the callbacks and cannot
 * skip this routing.
 */
package challenger.android.framework.push;

import android.content.Context;
import android.content.Intent;

/**
 * Base implementation for push service with google cloud messaging for Challenger 
 */
public abstract class GCMIntentService extends GCMBaseIntentService {

	/**
	 * The field is public, static and not final, so any code can reassign it.
	 */
	public static String PROPERTY_PUSHCLASS = "challenger.android.cartefolie.pushclass";

	@Override
	protected abstract void onError(Context context, String errorId);

	@Override
	protected final void onMessage(Context context, Intent intent) {
		onMessageReceived(context, intent);
	}

	@Override
	protected abstract void onUnregistered(Context context, String registrationId);
	
	protected abstract void onRegisteredToken(Context context, String registrationId);

	protected abstract void onTokenChanged(Context context, String registrationId , String oldToken);

	protected abstract void onMessageReceived(Context context, Intent intent);

	@Override
	protected final void onRegistered(Context context, String registrationId) {
		// When the stored id is empty or equals the new one, onRegisteredToken runs. Otherwise
		// onTokenChanged receives the new id, with the stored id as oldToken.
		String token = GCMRegistrar.getLastRegistrationId(context);
		if (!token.equals("") && !token.equals(registrationId))
			onTokenChanged(context, registrationId, token);
		else
			onRegisteredToken(context, registrationId);
	}
}
