/*
 * Static helpers for building a file path under a parent directory, writing a byte array to a
 * file, and deleting a file tree. resolveFile creates the subdirectory through ensureSubdirectory
 * and createDirectory before returning the child path. The class also declares abstract
 * comparison, lookup and linking operations over nodes and entries, which subclasses implement.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileUtils {
    public static File resolveFile(String directoryName, String fileName, File parent) {
        File result = null;
        // If either name is null or empty, the result is null rather than a path.
        if (!TextUtils.isEmpty(directoryName) && !TextUtils.isEmpty(fileName)) {
            result = new File(ensureSubdirectory(parent, directoryName), fileName);
        }

        return result;
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            // On API level 34 and above, the file is marked read-only just after the stream has
            // opened it, and the write still goes through that open stream.
            if (Build.VERSION.SDK_INT >= 34) {
                file.setReadOnly();
            }

            stream.write(bytes);
            stream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            StreamCloser.closeQuietly(stream);
        }
    }

    public static File ensureSubdirectory(File parent, String name) {
        File directory = null;
        if (!TextUtils.isEmpty(name)) {
            directory = new File(parent, name);
            createDirectory(directory, false);
        }

        return directory;
    }

    public static void createDirectory(File directory, boolean replaceFile) {
        // With replaceFile true, a plain file sitting at the path is deleted so that mkdirs can
        // create a directory there. With false, mkdirs simply fails on that path and nothing
        // reports it.
        if (replaceFile && directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

    }

    public static boolean deleteRecursively(File file) {
        boolean allDeleted = true;
        if (!file.exists()) {
            return true;
        } else {
            File[] children;
            if ((children = file.listFiles()) != null) {
                for (int index = 0; index < children.length; ++index) {
                    // The recursive call runs before the check on allDeleted, so every child is
                    // still visited after an earlier failure. A null entry counts as a failure.
                    allDeleted = (children[index] != null && deleteRecursively(children[index]) && allDeleted);
                }
            }

            // Deleting the entry itself is attempted even if a child failed; the result is true
            // only when both succeed.
            return file.delete() && allDeleted;
        }
    }

    public abstract boolean areNodesEqual(NodeBase owner, NodeA expected, NodeA update);

    public abstract boolean areValuesEqual(NodeBase owner, Object expected, Object update);

    public abstract boolean areEntriesEqual(NodeBase owner, EntryBase expected, EntryBase update);

    public abstract NodeA getNode(NodeBase owner);

    public abstract EntryBase getEntry(NodeBase owner);

    public abstract void linkEntries(EntryBase node, EntryBase key);

    public abstract void setOwnerThread(EntryBase entry, Thread thread);
}
