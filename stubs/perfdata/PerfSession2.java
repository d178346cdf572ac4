package perfdata;

// Stand-in for Firebase Performance's internal session (a value type only).
public final class PerfSession2 {
}
