/*
 * load reads assets/kufur_listesi.txt as UTF-8, line by line, and keeps each non-blank line
 * trimmed. It publishes the list in the static field only after the whole file is read. Any
 * failure leaves words null, so readers must handle null.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The chat's blocked words, one a line in assets/kufur_listesi.txt; null until loaded. */
public final class WordFilter {
    public static List<String> words;

    public static void load(AssetManager assets) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("kufur_listesi.txt"), StandardCharsets.UTF_8))) {
            List<String> list = new ArrayList<>();
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) list.add(line.trim());
            }
            // Assigned once at the end, so readers never see a half-filled list.
            words = list;
        } catch (Exception e) {
            words = null;
        }
    }
}
