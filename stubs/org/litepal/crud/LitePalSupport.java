// Stand-in for LitePal's model base class (not served).
package org.litepal.crud;

import org.litepal.LitePal;

public abstract class LitePalSupport {
    public boolean save() {
        try {
            return LitePal.save(this);
        } catch (IllegalAccessException e) {
            // Rethrows here, whereas LitePal's own save() returns false on failure.
            throw new IllegalStateException(e);
        }
    }
}
