package Yb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Own-tree name for a kotlinx.coroutines producer scope: e0 is its channel; e0.c(continuation,
 * element) hands on to SendChannel.send and may return the suspension marker.
 */
public final class t_2 {
    public static final class Sender {
        public final SendChannel<Object> channel;

        public Sender(SendChannel<Object> channel) {
            this.channel = channel;
        }

        public Object c(Continuation continuation, Object element) {
            return channel.send(element, continuation);
        }
    }

    public final Sender e0;

    public t_2(SendChannel<Object> channel) {
        this.e0 = new Sender(channel);
    }
}
