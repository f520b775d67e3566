/*
 * Uploads a file to a log-report server in 512 KB chunks, usually on a TaskExecutor thread.
 * checkUploadFile swaps an unusable file or a directory for a text file describing the problem, so
 * something is still sent. uploadFileChunks reads the file and wraps each chunk with its offset,
 * the total size and a shared batch id in a WnsCmdReportLog. The record is encoded into a
 * LogReportRequest and sent through sendWithFallback and postData. Two static fields are shared by
 * every upload: proxyMode, which the first successful post fixes as Direct or ViaProxy, and
 * lastErrorCode, which later statistics reports read.
 */
package app.trace;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.base.os.Http;
import com.tencent.wnsnetsdk.base.os.info.NetworkType;
import com.tencent.wnsnetsdk.data.CacheDataManager;
import com.tencent.wnsnetsdk.data.protocol.LogReportRequest;
import com.tencent.wnsnetsdk.jce.QMF_LOG.LogInfo;
import com.tencent.wnsnetsdk.jce.QMF_LOG.WnsCmdReportLog;
import com.tencent.wnsnetsdk.service.WnsGlobal;

import app.net.core.file.LogFiles;
import app.log.LogUtil2;
import app.netinfo.NetworkMonitor;
import app.util2.IoUtils;
import app.wns.packet.WupTool;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import wns.core.executor.TaskExecutor;
import wns.util.ByteUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 异步文件上传工具类
 */
public class FileUploader
{
	public static final String TAG = "WnsUploader";

	//最大上传文件长度10M
	public static final int MaxUploadFileLength = 1024*1024*10;

	//上传文件块大小
	public static final int MaxUploadFileChunkSize = 1024*512;

	/**
	 * Starts at NeverTry, and only postData changes it. A NeverTry post that fails leaves it
	 * unchanged, so the next post probes again.
	 */
	public static volatile Http.HttpProxyMode proxyMode = Http.HttpProxyMode.NeverTry;
	/**
	 * Overwritten by every HTTP attempt in postData, so it holds the code of the latest attempt,
	 * including a failed proxy retry. Set to -1 when an upload stops without an HTTP attempt.
	 */
	public static int lastErrorCode = 0;

	public static int getLastErrorCode()
	{
		return lastErrorCode;
	}


	/**
	 * 功能: 检查需要上传的文件.
	 * 返回: 如果检查过程中产生数据聚合，则返回一个含聚合数据的文件，表示需要上传这个文件。否则返回原文件.
	 */
	public static File checkUploadFile(File file)
	{
		String err = null;
		String str = "";

		File uploadfile_err_path = null;

		if (file == null)
		{
			return null;
		}

		// The checks run in order and the first match wins. A directory gets the listing only if
		// it passes the existence, readability and size checks first. The empty-file check applies
		// only to regular files.
		uploadfile_err_path = LogFiles.getLogFilePath();
		if (!file.exists())
			err = "wns tips : file [" + file.getPath() + "] not exists";
		else if (!file.canRead())
			err = "wns tips : file [" + file.getPath() + "] can not access.";
		else if (file.isFile() &&
				file.length() == 0)
			err = "wns tips : file [" + file.getPath() + "] length = 0";
		else if (file.length() >= MaxUploadFileLength)
			err = "wns tips : file [" + file.getPath()
					+ "] length = " + file.length()
					+ " > " + MaxUploadFileLength + " , is too large.";
		else if (file.isDirectory())
		{
			//file is directory.
			StringBuilder buffer = new StringBuilder();
			buffer.append("Directory : " + file.getPath() + "\nfile list:\n\n");
			File[] filelist = file.listFiles();
			for (File f : filelist)
			{
				buffer.append((f.isDirectory() ? "D" : "F") + "\t");
				buffer.append((f.canRead() ? "R" : "-") + "\t");
				buffer.append(f.length() + "\t\t");
				buffer.append(f.getName() + "\n");
			}
			err = buffer.toString();
		}
		// On any error, the returned file is replaced by uploadfile.err.txt in the log directory,
		// holding the error text. Any earlier copy is deleted first. For example, a missing file
		// "a.log" makes the caller upload this error file instead.
		if (!TextUtils.isEmpty(err))
		{
			LogUtil2.error(TAG, "upload error.");
			str = err;
			file = new File(uploadfile_err_path, "uploadfile.err.txt");
			if (file.exists())
				file.delete();
			LogFiles.writeTagToFile(file, str);
		}
		return file;
	}

	/**
	 * Returns null only for a null argument; otherwise it returns the original file or the error
	 * file.
	 */
	public static File prepareUploadFile(File file)
	{
		return checkUploadFile(file);
	}

	/**
	 * Builds one statistics record with the uin, a fixed command name and retcode, then calls
	 * flush and upload right away. Each call therefore pushes the report immediately.
	 */
	public static void reportUploadResult(long uin, int retcode)
	{
		//上报结果  (统计上报)
		StatisticRecord rec = ReportManager.getInstance().createRecord();
		rec.setValue(9, Long.valueOf(uin));
		rec.setValue(10, "feedback.uploadfile");
		rec.setValue(12, 1);
		rec.setValue(11, retcode);
		rec.setValue(17, "");
		rec.setValue(13, 0);
		rec.setValue(14, 0);
		rec.setValue(15, "N/A");
		rec.setValue(16, "0");

		rec.setValue(18, 0);
		ReportManager.getInstance().addRecord(rec);
		ReportManager.getInstance().flush();
		ReportManager.getInstance().upload();
	}

	/**
	 * 异步执行文件上传。 上传完成后回调 (@see Callback2)
	 */
	static public boolean uploadFileAsyncWithCallback(final long uin, final String svr, final File file,
			final String sfeedbacktitle, final String sfeedback, final String categrory, final String backupsvr, final Callback2 callback)
	{
		// Rejects a missing or empty file on the caller's thread. The callback then gets false
		// before this method returns.
		if (file == null || !file.exists() || file.length() == 0)
		{
			reportUploadResult(uin, -1);
			if( callback != null )
				callback.onResult(false);
			return false;
		}

		//执行异步上传任务
		Runnable task = new Runnable() {
			@Override
			public void run()
			{
				// Runs on the executor thread, so the callback below is also invoked there, not on
				// the caller's thread.
				boolean success = uploadFileChunks(uin, svr, file, sfeedbacktitle, sfeedback, categrory, backupsvr, 0, "");
				if (success)
					reportUploadResult(uin, 0);
				else
					reportUploadResult(uin, getLastErrorCode());

				if( callback != null )
					callback.onResult(success);
			}
		};
		TaskExecutor.getInstance().execute(task);

		// True only means the task was queued; the upload outcome reaches the callback.
		return true;
	}

	/**
	 * 异步文件上传， 并且不关心上传结果
	 */
	static public boolean uploadFileAsync(final long uin, final String svr, final String backupsvr, final File file, long batchid, String attach_info)
	{
		if (file == null) {
			LogUtil2.error(TAG, "uploadFileAsync file object is null");
			return false;
		}

		//原始任务
		Runnable origTask = new Runnable() {
			@Override
			public void run()
			{
				// Checking happens on the worker thread, so a bad file becomes the error file
				// there.
				File checkFile = prepareUploadFile(file);
				if (checkFile == null)
				{
					LogUtil2.error(TAG, "prepare upload file fault.");
					return ;
				}

				// Title and category always come from the original file's name, even when the
				// error file is what gets sent. For "a.log" the category is "uploadfile_a.log".
				boolean success = uploadFileChunks(uin, svr, checkFile,
						file.getName(), "", "uploadfile_" + file.getName(), backupsvr, batchid, attach_info);
				if (!success) {
					LogUtil2.error(TAG, "uplaod file fault.");
				}
			}
		};

		TaskExecutor.getInstance().execute(origTask);
		return true;
	}


	/**
	 * Uploads chunks in order and stops at the first failed chunk. The result is true only if the
	 * last chunk sent succeeded and no network change or I/O error occurred.
	 */
	public static boolean uploadFileChunks(long uin, String svr, File file,
			String title, String content,
			String category, String backupSvr, long batchid,
			String attach_info)
	{
		if (file == null || !file.exists() || file.length() == 0)
		{
			reportUploadResult(uin, -1);
			return false;
		}

		BufferedInputStream inputstream = null;
		final long fileLength = file.length();
		int read = 0;
		long offset = 0;
		boolean sendsuccess = false;

		// A zero batch id is replaced by the current time in seconds, so every chunk of this
		// upload shares one id. uploadFileAsyncWithCallback always passes zero.
		if (batchid == 0)
			batchid = System.currentTimeMillis() / 1000;

		LogUtil2.warn(TAG, "uploadFile svr = "
				+ svr + ", batchid = " + batchid + ", attachinfo = " + attach_info);

		byte[] buffer = new byte[MaxUploadFileChunkSize];
		try {
			inputstream = new BufferedInputStream(new FileInputStream(file));

			// The network type is captured once. Any change seen before a later chunk aborts the
			// whole upload with lastErrorCode set to -1.
			NetworkType currentNetType = NetworkMonitor.getNetworkType();
			if (currentNetType == null)
				currentNetType = NetworkType.NONE;

			// With 524,288-byte chunks, a 1,200,000-byte file is sent as 524,288, 524,288 and
			// 151,424 bytes, at offsets 0, 524,288 and 1,048,576.
			while (-1 != (read = inputstream.read(buffer, 0, MaxUploadFileChunkSize)))
			{
				//网络类型变换, 取消文件发送
				if (currentNetType != NetworkMonitor.getNetworkType())
				{
					LogUtil2.warn(TAG, "Network switching, cancel the file send ~_~!, [" + currentNetType + "->" + NetworkMonitor.getNetworkType() + "]");
					sendsuccess = false;
					lastErrorCode = -1;
					break;
				}

				// read may return fewer bytes than the buffer holds, so only that many bytes are
				// copied and sent.
				byte[] sendbuf = new byte[read];
				System.arraycopy(buffer, 0, sendbuf, 0, read);
				// A statistics report is made after every chunk, and uploadFileAsyncWithCallback
				// adds one more for the whole upload.
				sendsuccess = sendFileChunk(svr, backupSvr, uin, sendbuf, read, title, content, category, batchid, attach_info, (long) fileLength, offset);
				if (sendsuccess)
					reportUploadResult(uin, 0);
				else
					reportUploadResult(uin, lastErrorCode);

				if (!sendsuccess)
					break;
				// The offset grows by the actual byte count, keeping each chunk's offset equal to
				// the bytes already sent.
				offset += read;
			}
		}
		catch (IOException e) {
			LogUtil2.log(8, TAG, "", e);
			sendsuccess = false;
		}
		finally {
			IoUtils.closeQuietly(inputstream);
		}
		return sendsuccess;
	}

	/**
	 * If the first post fails and backupsvr is not null, the same bytes go to backupsvr.
	 * lastErrorCode then holds the backup attempt's code.
	 */
	public static boolean sendWithFallback(String sendurl, String backupsvr, String httpmethod, byte[] sendbuf)
	{
		boolean sendsuccess = false;

		sendsuccess = postData(sendurl, null, httpmethod, sendbuf);
		if (!sendsuccess && backupsvr != null)
			sendsuccess = postData(backupsvr, null, httpmethod, sendbuf);

		return sendsuccess;
	}

	/**
	 * Any exception while building or sending the record makes this return false with
	 * lastErrorCode set to -1.
	 */
	public static boolean sendFileChunk(
			String svr, String backupsvr,
			long uin, byte[] log_binary_detail,
			int chunksize, String sFeedbackTitle,
			String sFeedback, String category,
			long batchid, String attach_info,
			long filesize, long fileoffset)
	{
		try {
			WnsCmdReportLog reportlog = new WnsCmdReportLog();
			reportlog.loglist = new ArrayList<LogInfo>();
			LogInfo loginfo = new LogInfo();

			loginfo.time = 0;
			loginfo.uin = (int)uin;
			loginfo.hint1 = 0;
			loginfo.hint2 = 0;
			loginfo.loglevel = 0;
			loginfo.log_detail = "";
			loginfo.log_binary_detail = log_binary_detail;
			loginfo.offset	= (int) fileoffset; //The offset of the log chunk.
			reportlog.loglist.add(loginfo);

			reportlog.qua = WnsGlobal.b().getQUA();
			reportlog.plat = 2;
			reportlog.version = (short) WnsGlobal.b().getRelease();
			// The record always carries one LogInfo, so size is 1, while total_size holds the full
			// file length.
			reportlog.size = reportlog.loglist.size();
			reportlog.UID = CacheDataManager.getCacheData(uin, CacheDataManager.DEVICE_ID).getBytes();
			reportlog.sUID = ByteUtils.bytesToStringFull(reportlog.UID);
			reportlog.sFeedbackTitle = sFeedbackTitle;
			reportlog.sFeedback = sFeedback;
			reportlog.category = category;
			reportlog.total_size = (int) filesize;
			reportlog.attach_info = attach_info;
			reportlog.batchid = batchid;

			LogReportRequest req = new LogReportRequest(
					uin,
					WupTool.encode(reportlog),
					true, false);

			// The request is serialized by executeRequest and sent as a raw POST body, not through
			// a session.
			boolean sendsuccess = sendWithFallback(svr, backupsvr, "POST", req.executeRequest(0, true, null));
			return sendsuccess;
		} catch (Exception e) {
			LogUtil2.log(8, TAG, "", e);
			lastErrorCode = -1;
		}
		return false;
	}

	public static boolean postData(String sendurl, String backupsvr, String httpmethod, byte[] sendbuf)
	{
		boolean sendsuccess = false;

		// The code from the first Http.a call is stored in lastErrorCode, and Http.a(int) decides
		// success from it. Both calls use 60,000 for the two timeout arguments.
		switch (proxyMode) {
		case NeverTry:
			lastErrorCode = Http.a(sendurl, httpmethod, sendbuf, false, null, 60000, 60000, backupsvr);
			sendsuccess = Http.a(lastErrorCode);
			if (sendsuccess)
			{
				// Once Direct or ViaProxy is chosen, no case here resets it. Later failures are
				// retried only in the chosen mode.
				proxyMode = Http.HttpProxyMode.Direct;
				break;
			}
			// The proxy retry happens only in NeverTry mode and only when NetworkMonitor reports a
			// proxy. Success switches all later posts to ViaProxy.
			if (NetworkMonitor.hasProxy())
			{
				//设置接入点
				lastErrorCode = Http.a(sendurl, httpmethod, sendbuf, false, Http.a.a, 60000, 60000, backupsvr);
				sendsuccess = Http.a(lastErrorCode);
				if (sendsuccess)
					proxyMode = Http.HttpProxyMode.ViaProxy;
			}
			break;
		case ViaProxy:
			lastErrorCode = Http.a(sendurl, httpmethod, sendbuf, false, Http.a.a, 60000, 60000, backupsvr);
			sendsuccess = Http.a(lastErrorCode);
			break;
		case Direct:
			lastErrorCode = Http.a(sendurl, httpmethod, sendbuf, false, null, 60000, 60000, backupsvr);
			sendsuccess = Http.a(lastErrorCode);
			break;
		}

		return sendsuccess;
	}
}
