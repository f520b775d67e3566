/*
 * File helpers built on IoUtils: zipping files or whole folder trees into one archive, recursive
 * deletion, reading and writing a file's full contents as bytes, and storing a Serializable object
 * through those byte methods. zip walks each source with zipEntry, which recurses into folders and
 * shares one copy buffer. writeObject and readObject pair IoUtils.serialize and deserialize with
 * writeFile and readFileBytes. Failures come back as false, an empty array or null, sometimes
 * after a printed stack trace, rather than being thrown.
 */
package app.util2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils2 {

    /**
     * Zip
     */
    public static boolean zip(File srcFile, File destFile) {
        return zip(new File[]{srcFile}, destFile);
    }

    /**
     * Zip
     */
    public static boolean zip(File[] srcFiles, File destFile) {
        // A null or empty source list or a null target returns false before the target file is
        // created.
        if ((srcFiles == null) || (srcFiles.length < 1) || (destFile == null)) {
            return false;
        }
        boolean result = false;
        ZipOutputStream zipOutputStream = null;
        try {
            // One 4 KB buffer is shared by every entry in the recursion.
            byte[] bufs = new byte[1024 * 4];
            // Passing false truncates any archive already at destFile.
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destFile, false)));
            for (File file : srcFiles) {
                zipEntry(zipOutputStream, file, null, bufs);
            }
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
            // Reached only when every source was added; any IOException, including a missing
            // source reported by zipEntry, leaves false, while the partly written archive stays on
            // disk.
            result = true;
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly(zipOutputStream);
        }
        return result;
    }

    /** Recursive zipping */
    public static void zipEntry(ZipOutputStream zipOutStream, File srcFile, String relativePath, byte[] bufs) throws IOException {
        // A null stream or file is reported as an IOException, so zip's catch turns it into false.
        if (zipOutStream == null || srcFile == null) {
            throw new IOException("I/O Object got NullPointerException");
        }
        if (!srcFile.exists()) {
            throw new FileNotFoundException("Target File is missing");
        }
        // Entries nest by name: zipping folder a that holds b/c.txt gives the entry a/b/c.txt, and
        // top-level items use just their own name.
        String zipPath = StringUtils.isEmpty(relativePath) ? srcFile.getName() : relativePath + File.separator + srcFile.getName();
        if (srcFile.isFile()) {
            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(srcFile));
                ZipEntry zipEntry = new ZipEntry(zipPath);
                zipOutStream.putNextEntry(zipEntry);
                int readLen;
                while ( (readLen = inputStream.read(bufs, 0, bufs.length)) != -1) {
                    zipOutStream.write(bufs, 0, readLen);
                }
                // zipOutStream stays open for the following entries
                IoUtils.closeQuietly(inputStream);
            } catch (IOException e) {
                // The input is closed on failure too, and the error is rethrown so zip returns
                // false.
                IoUtils.closeQuietly(inputStream);
                throw e;
            }
        } else if (srcFile.isDirectory()) {
            // An empty folder adds no entry, a null listFiles result counts as empty, and a path
            // that is neither file nor folder is skipped.
            File[] files = srcFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    zipEntry(zipOutStream, file, zipPath, bufs);
                }
            }
        }
    }

    /**
     * Recursive delete
     */
    public static boolean delete(File file) {
        // Returns whether the top-level item was removed; a child left behind inside a folder
        // makes the folder's own delete return false.
        if (file != null) {
            if (file.isFile()) {
                if (!file.delete()) {
                    // A file that can't be removed now is queued for removal at JVM exit, yet the
                    // call still returns false.
                    file.deleteOnExit();
                    return false;
                }
                return true;
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        delete(f);
                    }
                }
                return file.delete();
            }
        }
        // null, or a path that is neither a file nor a folder (for example a missing one), returns
        // false.
        return false;
    }

    public static boolean canReadFile(File file) {
        return file != null && file.exists() && file.canRead();
    }

    /**
     * read all bytes from file
     */
    public static byte[] readFile(File file, int bufferSize) {
        // A missing or unreadable file gives an empty array, the same result as an empty file.
        if (!canReadFile(file)) {
            return new byte[0];
        }
        FileChannel channel = null;
        try {
            channel = new FileInputStream(file).getChannel();
            // With bufferSize 0 every read returns 0, so the result is empty; a negative size
            // throws IllegalArgumentException, which the IOException catch does not handle.
            ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (true) {
                // Stops at end of stream (-1) and also on a read of 0 bytes.
                if (!(channel.read(byteBuffer) > 0)) {
                    break;
                }
                ((Buffer) byteBuffer).flip();
                // flip sets the limit to the bytes just read, so only those are copied, and clear
                // then readies the buffer for the next chunk.
                baos.write(byteBuffer.array(), 0, byteBuffer.limit());
                ((Buffer) byteBuffer).clear();
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new byte[0];
    }

    /** read all bytes from file */
    public static byte[] readFileBytes(File file) {
        // Reads in 512-byte chunks.
        return readFile(file, 1024 / 2);
    }

    /**
     * write bytes to file
     */
    public static void writeFile(File file, byte[] bytes) {
        FileChannel channel = null;
        try {
            // FileOutputStream truncates an existing file; errors are printed and swallowed, so
            // callers get no failure signal.
            channel = new FileOutputStream(file).getChannel();
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            // A single write may take fewer bytes than remain, so it loops until the buffer is
            // drained.
            while (byteBuffer.hasRemaining()) {
                channel.write(byteBuffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeObject(File file, Serializable object) {
        try {
            // If serialize fails, the error is printed and nothing is written; writeFile prints
            // its own failures itself.
            writeFile(file, IoUtils.serialize(object));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(File file) {
        try {
            // A missing or empty file gives an empty array, which deserialize turns into null;
            // stream or class errors are printed and also give null.
            return IoUtils.deserialize(readFileBytes(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
