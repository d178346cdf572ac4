package dispatch;

import android.os.Handler;

/**
 * Messages a player thread hands on through its handler.
 */
public final class MessageQueue {

    /**
     * One message: its what code and payload, sent to the handler it was made for.
     */
    public static final class Message {
        public final Handler target;
        public final int what;
        public final Object obj;

        public Message(Handler target, int what, Object obj) {
            this.target = target;
            this.what = what;
            this.obj = obj;
        }

        public void sendToTarget() {
            target.obtainMessage(what, obj).sendToTarget();
        }
    }
}
