package analyticshub;

// Stand-in for the Firebase analytics connector's handle of a registered listener.
public final class Registration {
    public final String origin;

    Registration(String origin) {
        this.origin = origin;
    }
}
