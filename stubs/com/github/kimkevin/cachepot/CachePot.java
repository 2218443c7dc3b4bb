package com.github.kimkevin.cachepot;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for CachePot (not served here): a process-wide map to hand objects from one
 * screen to the next, keyed by a name or by the object's class; pop removes the entry and gives
 * null when there is none.
 */
public class CachePot {
    private static final CachePot instance = new CachePot();
    private final Map<Object, Object> pot = new HashMap<>();

    public static CachePot getInstance() {
        return instance;
    }

    public synchronized void push(Object data) {
        pot.put(data.getClass(), data);
    }

    public synchronized void push(String key, Object data) {
        pot.put(key, data);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T pop(Class<T> type) {
        return (T) pot.remove(type);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T pop(String key) {
        return (T) pot.remove(key);
    }
}
