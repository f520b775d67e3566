/*
 * Holds the settings for file logging and maps times to files on disk. Each day gets a directory
 * named yyyy-MM-dd under dir, holding numbered files such as 1.log and 2.log. currentFile and
 * fileAt create the day directory if it is absent. pickFile then returns the highest-numbered
 * file, moves to the next number once that file passes maxFileSize, and deletes the oldest files
 * beyond keepCount. deleteExpired removes whole day directories older than maxAge.
 */
package app.tracer.file;

import android.os.Process;

import wns.core.WnsGlobal2;
import app.util2.FileUtils2;
import app.util2.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class FileConfig
{

    public String tag = "Tracer.File";
    public File dir;
    public int maxFileSize = Integer.MAX_VALUE;
    public int keepCount = Integer.MAX_VALUE;
    public int bufferSize = 4096;
    public long flushInterval = 10000;
    public int threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
    public String suffix = ".log";

    // max file age in millis
    public long maxAge = Long.MAX_VALUE;

    public FileConfig(File dir, int keepCount, int maxFileSize, int bufferSize, String tag, long flushInterval, int threadPriority, String suffix, long maxAge)
    {
        setDir(dir);
        setKeepCount(keepCount);
        setMaxFileSize(maxFileSize);
        setBufferSize(bufferSize);
        setTag(tag);
        setFlushInterval(flushInterval);
        setThreadPriority(threadPriority);
        setSuffix(suffix);
        setMaxAge(maxAge);
    }

    public File currentFile()
    {
        return fileAt(System.currentTimeMillis());
    }

    /**
     * Changes the disk: it creates the day directory, and pickFile may delete old files. A call
     * made only to look up a path still has these effects.
     */
    public final File fileAt(long timeMillis)
    {
        File dayDir = dayDir(timeMillis);
        return pickFile(dayDir);
    }

    /**
     * Unlike dayDir, this only checks existence and does not create the directory.
     */
    public boolean dayFileExists(long logDateMs)
    {
        return dayFile(logDateMs).exists();
    }

    public File dayDir(long logDateMs)
    {
        File file = dayFile(logDateMs);
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File dayFile(long logDateMs)
    {
        // A new format is built on each call, because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat format = StringUtils.createDateFormat("yyyy-MM-dd");
        String filename = format.format(logDateMs);
        return new File(getDir(), filename);
    }

    public final File pickFile(File dir)
    {
        File[] files = listLogFiles(dir);
        // An empty directory, or one listFiles cannot read (it returns null), starts at index 1,
        // for example 1.log.
        if (files == null || files.length == 0)
        {
            return new File(dir, "1" + getSuffix());
        }
        files = sortFiles(files);
        File lastFile = files[files.length - 1];

        // 如果最新文件已满，创建下一个序号的新文件，并使超量文件+1
        int removeCount = files.length - getKeepCount();
        // When the file is full, the next file is only named here, not created. FileTracer's
        // append-mode FileOutputStream creates it on first open.
        if ((int) lastFile.length() > getMaxFileSize())
        {
            removeCount++;
            int id = fileIndex(lastFile) + 1;
            lastFile = new File(dir, id + getSuffix());
        }

        // 移除超量文件
        for (int i = 0; i < removeCount; i++) files[i].delete();
        return lastFile;
    }

    public File[] listLogFiles(File dir)
    {
        return dir.listFiles(logFileFilter);
    }

    public File[] sortFiles(File[] files)
    {
        Arrays.sort(files, fileOrder);
        return files;
    }

    /**
     * Accepts only names that end with the suffix and whose text before the first dot parses as an
     * integer. Other files in the day directory are skipped.
     */
    public FileFilter logFileFilter = new FileFilter()
    {
        @Override
        public boolean accept(final File file)
        {
            return file.getName().endsWith(getSuffix()) && FileConfig.fileIndex(file) != -1;
        }
    };

    public Comparator<? super File> fileOrder = new Comparator<File>()
    {
        @Override
        public int compare(File lhs, File rhs)
        {
            // Orders by numeric index, so 10.log sorts after 9.log; a plain name sort would put it
            // before 2.log.
            return fileIndex(lhs) - fileIndex(rhs);
        }
    };

    /**
     * Age is measured from the midnight named by the directory. A directory is removed once now
     * minus that midnight exceeds maxAge; with the default Long.MAX_VALUE nothing is removed.
     */
    public void deleteExpired()
    {
        if (getDir() == null) return;
        File[] files = getDir().listFiles(dayDirFilter);
        if (files == null) return;

        for (File file : files)
        {
            long time = fileDate(file);
            if (System.currentTimeMillis() - time > getMaxAge())
            {
                FileUtils2.delete(file);
            }
        }
    }

    public static FileFilter dayDirFilter = new FileFilter()
    {
        @Override
        public boolean accept(File pathname)
        {
            if (!pathname.isDirectory()) return false;
            // fileDate returns -1 for names that do not parse as a date, and this check rejects
            // them.
            return fileDate(pathname) > 0;
        }
    };

    /**
     * Returns the parsed start of the day in milliseconds, or -1 on any failure.
     */
    public static long fileDate(File file)
    {
        try
        {
            SimpleDateFormat fFormat = StringUtils.createDateFormat("yyyy-MM-dd");
            String name = file.getName();
            Date date = fFormat.parse(name);
            return date.getTime();
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Parses the text before the first dot, so 12.log gives 12. With no dot, indexOf returns -1,
     * substring throws, and the result is -1, as it is for non-numeric text.
     */
    public static int fileIndex(File file)
    {
        try
        {
            String name = file.getName();
            return Integer.parseInt(name.substring(0, name.indexOf('.')));
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public void setMaxFileSize(int maxFileSize)
    {
        this.maxFileSize = maxFileSize;
    }

    public void setDir(File dir)
    {
        this.dir = dir;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setKeepCount(int keepCount)
    {
        this.keepCount = keepCount;
    }

    public void setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
    }

    public void setThreadPriority(int priority)
    {
        this.threadPriority = priority;
    }

    public void setFlushInterval(long intervalMs)
    {
        this.flushInterval = intervalMs;
    }

    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public void setMaxAge(long maxAgeMs)
    {
        this.maxAge = maxAgeMs;
    }

    public File getDir()
    {
        return dir;
    }

    public int getMaxFileSize()
    {
        return maxFileSize;
    }

    public int getKeepCount()
    {
        // When WnsGlobal2.isDebug returns true, no directory is ever over the limit, so pickFile
        // deletes nothing.
        if (WnsGlobal2.isDebug())
        {
            return Integer.MAX_VALUE;
        }
        return keepCount;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public long getFlushInterval()
    {
        return flushInterval;
    }

    public int getThreadPriority()
    {
        return threadPriority;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public long getMaxAge()
    {
        return maxAge;
    }

    public String getTag()
    {
        return tag;
    }
}
