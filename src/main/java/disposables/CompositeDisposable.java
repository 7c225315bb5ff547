/*
 * Holds many disposables so they can be disposed together, with a volatile disposed flag plus the
 * instance lock guarding add, remove and delete. After dispose the container stays disposed: later
 * adds dispose their item at once and return false, and removes return false. The backing set is
 * created on the first add. During dispose it is detached under the lock, and its members are
 * disposed outside the lock.
 */
package disposables;

import container.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import rxutil.ExceptionHelper;
import rxutil.OpenHashSet;

import java.util.ArrayList;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and null again after dispose.
     */
    public OpenHashSet<Disposable> resources;

    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable item) {
        if (item == null) {
            throw new NullPointerException("Disposable item is null");
        }
        // Unlocked fast path on the volatile flag; the check is repeated under the lock because
        // dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            // open addressing lookup; the entry is removed in place once found
            Object[] keys = set.keys;
            int mask = set.mask;
            // Mixes the hash code and masks it to a start slot, then probes forward one slot at a
            // time, wrapping through the mask (with mask 15, slot 15 is followed by 0). A null
            // slot ends the search with no match.
            int h = item.hashCode() * -1640531527;
            int pos = (h ^ h >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            while (!current.equals(item)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.removeEntry(pos, mask, keys);
            return true;
        }
    }

    @Override
    public boolean delete(Disposable item) {
        // The item is disposed only if it was actually found and removed.
        if (remove(item)) {
            item.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable item) {
        if (disposed) {
            // An item added to a disposed container is disposed immediately, so it never sits
            // undisposed.
            item.dispose();
            return false;
        }
        synchronized (this) {
            if (disposed) {
                item.dispose();
                return false;
            }
            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                resources = set = new OpenHashSet<>();
            }
            set.add(item);
        }
        return true;
    }

    @Override
    public void dispose() {
            if (disposed) {
                return;
            }
            ArrayList<Throwable> errors = null;
        OpenHashSet<Disposable> set;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                // Setting the flag and detaching the set under the same lock means an add that
                // races with dispose either lands in the detached set or sees disposed and
                // disposes its own item.
                disposed = true;
                set = resources;
                resources = null;
            }

            if (set != null) {
                Object[] entries = set.keys;
                // The key table contains empty slots, and the instanceof check skips those nulls.
                for (Object o : entries) {
                    if (o instanceof Disposable) {
                        try {
                            ((Disposable) o).dispose();
                        } catch (Throwable ex) {
                            com.facebook.common.c_2.f(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                }

                // Errors are raised only after every member has had dispose called. A single error
                // goes through ExceptionHelper.wrapOrThrow, and several are wrapped together in a
                // CompositeException.
                if (errors != null) {
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(errors.get(0));
                    }
                    throw new CompositeException(errors);
                }
            }
    }
}
