/*
 * Subclass of BinderCallback.Stub whose companion holds one constant, NONE, equal to zero.
 */
package tasks

class DefaultConstants : BinderCallback.Stub() {
    companion object {
        const val NONE = 0
    }
}
