package push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The app's messaging service: hands each push message's action and priority to the push handler.
 */
public class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String action = message.getData().get("action");
        if (action != null) {
            new PushBroadcastHandler().handle(getApplicationContext(), action,
                    message.getPriority() == RemoteMessage.PRIORITY_HIGH);
        }
    }
}
