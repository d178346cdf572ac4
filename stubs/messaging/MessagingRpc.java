package messaging;

// Stand-in for Firebase Messaging's internal RPC client (a target type only).
public final class MessagingRpc {
}
