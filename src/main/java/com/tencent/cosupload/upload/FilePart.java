/*
 * Represents one byte range of a file and copies that range to an OutputStream. The constructor
 * opens the file read-only, moves the channel to partId * partBlockSize and sets blockSize to the
 * part size, or to the bytes left when that is smaller. read then copies the range in chunks of at
 * most BUFFER_SIZE bytes, adds to finishSize as it goes, and closes the channel when done. If the
 * file cannot be opened, fileChannel stays null and read reports that as an IOException.
 */
package com.tencent.cosupload.upload;

import com.tencent.cosupload.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FilePart {

    /**
     * Null when opening the file failed; read checks this before it copies anything.
     */
    public FileChannel fileChannel;
    /**
     * Number of bytes read has written so far for this part. It starts at 0 and stops at
     * blockSize.
     */
    public long finishSize;
    /**
     * Number of bytes this part covers, counted from the channel position set in the constructor.
     */
    public long blockSize;

    public static final int BUFFER_SIZE = 1024 * 8;

    public FilePart(File file) {
        this(file, 0, file.length());
    }

    public FilePart(File file, long partId, long partBlockSize) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            fileChannel = raf.getChannel();

            // Example: with a 10,000-byte file, partBlockSize 4096 and partId 2, fPos is 8192 and
            // blockSize is min(4096, 1808) = 1808.
            long fPos = partId * partBlockSize;
            if (fPos < raf.length()) {
                fileChannel.position(fPos);
            }

            //计算本次应该读取的长度
            blockSize = Math.min(partBlockSize, raf.length() - fPos);
            LogUtil.d("position = " + fileChannel.position() + "  blockSize = " + blockSize);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void read(OutputStream out) throws IOException {
        if (fileChannel == null) {
            throw new IOException("read permission deny!");
        }
        //声明一个缓冲区
        byte[] targetBlock = new byte[BUFFER_SIZE];
        ByteBuffer buf = ByteBuffer.allocate(BUFFER_SIZE);

        int len;
        // Example: with blockSize 1808, the first pass sets the limit to min(8192, 1808) = 1808,
        // and the loop ends once finishSize reaches 1808.
        do {
            // Read no further than the end of this block.
            buf.limit((int) Math.max(0L, Math.min(BUFFER_SIZE, blockSize - finishSize)));
            len = fileChannel.read(buf);
            if (len == -1) {
                break;
            }

            // A short read gets an array of exactly len bytes, so buf.get fills all of it and
            // write sends no stale bytes.
            if (len < BUFFER_SIZE) {
                targetBlock = new byte[len];
            }

            //将缓冲区读取的数据放进targetBlock
            buf.flip();
            buf.get(targetBlock);
            out.write(targetBlock);
            finishSize += len;
            //复位
            buf.clear();

        } while (finishSize < blockSize);

        // The channel is closed after one pass, so each FilePart can be read only once.
        fileChannel.close();
    }


}
