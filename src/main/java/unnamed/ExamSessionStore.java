/*
 * A raw map shared across the whole process; its concurrent type lets any thread add sessions, and
 * it rejects null keys and values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The AI test sessions of this run, by id (ExamSessions adds them). */
public final class ExamSessionStore {
    public static final Map sessions = new ConcurrentHashMap();
}
