// Stand-in for Firebase Crashlytics' report sender (com.google.firebase:firebase-crashlytics, not served
// here): hands finished crash reports on for delivery.
package app.crashlytics;

public class ReportSender {
}
