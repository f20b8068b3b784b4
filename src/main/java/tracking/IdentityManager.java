package tracking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the current user identity and notifies listeners when it changes.
 */
@SuppressWarnings("unused")
public final class IdentityManager {

	public final ReentrantReadWriteLock lock;

	/**
	 * the current user identity
	 */
	public Identity identity;
	/**
	 * the listeners notified when the user identity changes
	 */
	public final Object listenersLock;
	/**
	 * Accessed here only while holding listenersLock, never under lock.
	 */
	public final LinkedHashSet listeners;

	public IdentityManager() {
		super();

		// Fair mode: waiting threads acquire in roughly arrival order.
		this.lock = new ReentrantReadWriteLock(true);
		this.identity = new Identity(0);
		this.listenersLock = new Object();
		this.listeners = new LinkedHashSet<>();
	}

	/**
	 * Replace the current user identity entirely
	 * @param identity to set
	 */
	public final void setIdentity(Identity identity) {
		Identity previousIdentity;

		lock.readLock().lock();

		try {
			previousIdentity = this.identity;
		} finally {
			lock.readLock().unlock();
		}

		// release read locks held by this thread so the write lock can be taken
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		// A read lock cannot be upgraded, so read holds of this thread are dropped before taking
		// the write lock; none are dropped if it already writes.
		int prevReadLocks = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;

		for (int i = 0; i < prevReadLocks; i += 1) {
			readLock.unlock();
		}

		ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
		writeLock.lock();

		try {
			this.identity = identity;
		} finally {
			// Read holds come back before the write lock is released; downgrading like this is
			// allowed.
			for (int i = 0; i < prevReadLocks; i += 1) {
				readLock.lock();
			}

			writeLock.unlock();
		}

		// Listeners run only on a real change, after both locks are released.
		if (!Intrinsics.areEqual(identity, previousIdentity)) {
			Identity snapshot = identity;
			Set listenersSnapshot;

			synchronized (listenersLock) {
				listenersSnapshot = kotlin.collections.CollectionsKt.toSet(listeners);
			}

			for (final Object element : listenersSnapshot)
			((Function1)element).invoke(snapshot);
		}
	}

}
