package applockreceiver;

public class AppLockReceiverHelper {
}
