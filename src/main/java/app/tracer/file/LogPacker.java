/*
 * Joins all numbered log files of one day, in index order, into a single file in a temporary
 * directory. It can then compress that file with FileUtils2.zip. packToZip returns the merged
 * file, the zip instead of it, or null when merging or zipping fails.
 */
package app.tracer.file;

import app.util2.FileUtils2;
import app.util2.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogPacker
{

    public FileConfig config;

    public LogPacker(FileConfig config)
    {
        setConfig(config);
    }

    public File packToZip(long dateMs, File tempDir, boolean zip)
    {
        File result = mergeDay(dateMs, tempDir);
        if (result == null) return null;

        if (zip)
        {
            // The zip path is the merged path plus .zip; the merged file itself stays in tempDir.
            File zipFile = new File(result.getAbsolutePath() + ".zip");
            boolean ok = FileUtils2.zip(result, zipFile);
            if (ok) result = zipFile;
            else result = null;
        }
        return result;
    }

    public final File mergeDay(long dateMs, File tempDir)
    {
        // dayDir creates the day directory if it is absent, so packing a day with no logs leaves
        // an empty directory behind.
        File dayDir = getConfig().dayDir(dateMs);
        File[] files = getConfig().listLogFiles(dayDir);
        File mergedFile = new File(tempDir, dayDir.getName() + getConfig().getSuffix());
        // Deleted first because the output is opened in append mode below; a file left from an
        // earlier pack would otherwise be appended to.
        if (mergedFile.exists())
        {
            mergedFile.delete();
        }

        // A null listing still yields an empty merged file. An empty array falls through and also
        // produces an empty file.
        if (files == null)
        {
            try
            {
                mergedFile.createNewFile();
            }
            catch (IOException ignore) {}
            return mergedFile;
        }
        files = getConfig().sortFiles(files);

        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        byte[] buffer = new byte[8192];
        int len;
        try
        {
            bos = new BufferedOutputStream(new FileOutputStream(mergedFile, true));
            for (File f : files)
            {
                // Closes the previous input before opening the next one; finally closes the last
                // one.
                IoUtils.closeQuietly(bis);
                bis = new BufferedInputStream(new FileInputStream(f));
                while ((len = bis.read(buffer, 0, buffer.length)) > 0)
                {
                    bos.write(buffer, 0, len);
                }
            }
            bos.flush();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
        finally
        {
            IoUtils.closeQuietly(bos);
            IoUtils.closeQuietly(bis);
        }

        return mergedFile;
    }

    public FileConfig getConfig()
    {
        return config;
    }

    public void setConfig(FileConfig config)
    {
        this.config = config;
    }

}
