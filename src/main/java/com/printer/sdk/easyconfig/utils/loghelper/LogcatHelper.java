/*
 * Copies logcat lines that mention this process's id into a Logs directory, switching between two
 * files of about 50 MB each. A lazily created singleton picks the directory once and records the
 * pid. start launches a background LogDumper thread that reads the command's output line by line,
 * and stop only clears a flag the thread checks between lines. A stored preference flag remembers
 * whether log2 must be emptied before it is next used.
 */
package com.printer.sdk.easyconfig.utils.loghelper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.printer.sdk.easyconfig.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Dumps this process's logcat output into two rotating files (log1.txt / log2.txt).
 */
public class LogcatHelper {
	private static LogcatHelper INSTANCE = null;
	private static String PATH_LOGCAT;
	private Context mContext;
	private LogDumper mLogDumper = null;
	private int mPId;
	/**
	 * Rotation threshold of 50 * 1024 * 1024 = 52,428,800 bytes per file; a file keeps receiving
	 * lines while its length is at most this.
	 */
	private final static int FILE_SIZE = 50 * 1024 * 1024;
	private File file;

	public void init(Context context) {
		this.mContext = context;
		// API levels above 29 use the app-specific external directory; older ones use the shared
		// external storage root when it is mounted, and otherwise internal app storage.
		if (Build.VERSION.SDK_INT > 29) {
			PATH_LOGCAT = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "Logs";
		}else {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				PATH_LOGCAT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Logs";
			} else {
				PATH_LOGCAT = context.getFilesDir().getAbsolutePath() + File.separator + "Logs";
			}
		}
		
		Log.i("fdh", "PATH_LOGCAT:"+PATH_LOGCAT);
		file = new File(PATH_LOGCAT);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * The context only matters on the first call; later calls return the existing instance
	 * unchanged.
	 */
	public static LogcatHelper getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new LogcatHelper(context);
		}
		return INSTANCE;
	}

	private LogcatHelper(Context context) {
		init(context);
		mPId = android.os.Process.myPid();
	}

	public void start() {
		if (mLogDumper == null) {
			mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
		}
		mLogDumper.start();
	}

	public void stop() {
		if (mLogDumper != null) {
			mLogDumper.stopLogs();
			mLogDumper = null;
		}
	}

	private class LogDumper extends Thread {
		private String mPID;
		private Process logcatProc;
		private BufferedReader mReader = null;
		private boolean mRunning = true;
		String cmds = null;
		private FileOutputStream out = null;
		File log1;
		File log2;

		public LogDumper(String pid, String dir) {
			mPID = pid;
			try {
				if (!file.exists()) {
					file.mkdirs();
				}
				log1 = new File(dir, "log1.txt");
				log2 = new File(dir, "log2.txt");
				// Opens log1 in append mode so earlier output survives restarts; if this fails,
				// out stays null and run tries to open it again on the next line.
				out = new FileOutputStream(log1, true);
			} catch (FileNotFoundException e) {
				Log.e("yxz", e.getMessage());
			}
			cmds = "logcat *:e *:i *:w *:d *:v | grep \"(" + mPID + ")\"";
		}
		public void stopLogs() {
			mRunning = false;
		}
		@Override
		public void run() {
			try {
				logcatProc = Runtime.getRuntime().exec(cmds);
				mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()),1024);
				String line = null;
				while (mRunning && (line = mReader.readLine()) != null) {
					if (!mRunning) {
						break;
					}
					if (line.length() == 0) {
						continue;
					}
					if (out == null) {
						try {
							if (!file.exists()) {
								file.mkdirs();
							}
							out = new FileOutputStream(log1, true);
						} catch (IOException e) {
							continue;
						}
					}
					// Only lines containing the pid text are written; anything else is dropped.
					if (out != null && line.contains(mPID)) {
						if (!file.exists()) {
							file.mkdirs();
						}
						if (log1.length() <= FILE_SIZE) {
							if (!log1.exists()){
								log1.createNewFile();
								out = new FileOutputStream(log1, true);
							}
							out.write((line+"\n").getBytes());
							continue;
						}else if(PrefUtils.getBoolean(mContext, "isClearLog2", false)){
							if (!log2.exists()){
								log2.createNewFile();
							}
							out = new FileOutputStream(log2, false);
							out.write("".getBytes());
							PrefUtils.setBoolean(mContext, "isClearLog2", false);
						}
						
						// For example, with log1 at 52,428,801 bytes and log2 at 10 MB, the line
						// is appended to log2.
						if(log2.length() <= FILE_SIZE){
							if (!log2.exists()){
								log2.createNewFile();
							}
							out.close();
							out = new FileOutputStream(log2, true);
							out.write((line+"\n").getBytes());
							continue;
						}else {
							// both files are full: truncate log1 and start over there
							if (!log1.exists()){
								log1.createNewFile();
							}
							out = new FileOutputStream(log1, false);
							out.write("".getBytes());
							out = new FileOutputStream(log1, true);
							out.write((line+"\n").getBytes());
							// Marks log2 for truncation the next time log1 fills, so the next
							// cycle starts with an empty log2.
							PrefUtils.setBoolean(mContext, "isClearLog2", true);
						}
					}
				}

			} catch (IOException e) {
				Log.e("yxz","test,e.getMessage():"+e.getMessage());
				return;
			} finally {
				// Cleanup runs after both a normal exit and an IOException, ending the logcat
				// process and closing the reader and the current file.
				if (logcatProc != null) {
					logcatProc.destroy();
					logcatProc = null;
				}
				if (mReader != null) {
					try {
						mReader.close();
						mReader = null;
					} catch (IOException e) {
						Log.e("yxz",e.getMessage());
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						Log.e("yxz",e.getMessage());
					}
					out = null;
				}

			}
		}
	}
}
