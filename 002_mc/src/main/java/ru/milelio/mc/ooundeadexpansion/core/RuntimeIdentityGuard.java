package ru.milelio.mc.ooundeadexpansion.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Tracks objects by reference identity without keeping them alive, so an entry is dropped once
 * its object has been garbage collected.
 *
 * @param <T> representative runtime object type
 */
public final class RuntimeIdentityGuard<T> {

    private final ReferenceQueue<T> staleReferences = new ReferenceQueue<>();
    private final Set<IdentityReference<T>> acquiredTargets = new HashSet<>();

    /**
     * @param target object whose currently live identity must be unique
     * @return {@code true} when this is the first live acquisition for {@code target}
     */
    public synchronized boolean acquire(T target) {
        removeStaleReferences();
        // Stale entries are purged first so the set does not grow with collected objects. A null
        // target is rejected before any reference is created.
        return acquiredTargets.add(new IdentityReference<>(Objects.requireNonNull(target), staleReferences));
    }

    private void removeStaleReferences() {
        Reference<? extends T> reference;
        while ((reference = staleReferences.poll()) != null) {
            // A cleared reference equals only itself, so this removal matches that exact reference
            // object. The stored hash lets the set find its bucket.
            acquiredTargets.remove(reference);
        }
    }

    private static final class IdentityReference<T> extends WeakReference<T> {

        private final int identityHashCode;

        private IdentityReference(T target, ReferenceQueue<T> referenceQueue) {
            super(target, referenceQueue);
            // The hash is captured now because it must stay fixed after the referent is collected,
            // or the entry could not be found again for removal.
            this.identityHashCode = System.identityHashCode(target);
        }

        @Override
        public int hashCode() {
            return identityHashCode;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IdentityReference)) {
                return false;
            }
            Object target = get();
            // Two references match only while both still point to the same live object. Equal
            // contents in distinct objects never match.
            return target != null && target == ((IdentityReference<T>) other).get();
        }
    }
}
