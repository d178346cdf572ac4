/*
 * Subclass of ChangeTracker.Observer that declares no members of its own.
 */
package tasks

class EmptyClient : ChangeTracker.Observer()
