// Stand-in for Firebase Installations' RegistrationException: a failed registration of the installation.
package app.task2;

public class RegistrationException extends Exception {
    public RegistrationException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }
}
