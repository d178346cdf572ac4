// Stand-in for Firebase Installations' IdChangeListener: what is told that the installation id changed.
package listener;

public interface IdChangeListener {
    void onIdChanged();
}
