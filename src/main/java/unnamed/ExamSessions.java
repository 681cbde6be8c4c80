/*
 * The key is a random UUID string, so every call adds a new entry, even for the same title and
 * questions.
 */
package unnamed;

import java.util.UUID;

/** Keeps a generated test in ExamSessionStore and returns its id for the intent. */
public final class ExamSessions {
    public static String create(String title, String questionsJson) {
        String id = UUID.randomUUID().toString();
        ExamSessionStore.sessions.put(id, new ExamSession(title, questionsJson));
        return id;
    }
}
