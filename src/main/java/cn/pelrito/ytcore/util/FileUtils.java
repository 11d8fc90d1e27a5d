/*
 * Builds paths under the external storage root, then creates, checks and fills files there.
 * write2SDFromInput calls creatSDDir and then creatSDFile before copying a stream. isSame compares
 * two byte arrays.
 */
package cn.pelrito.ytcore.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	public static String SDPATH;

	static {
		// Computed once when the class loads; every method prefixes its argument with it, so "a/"
		// becomes the storage root plus "a/".
		SDPATH = Environment.getExternalStorageDirectory() + "/";
	}

	public String getSDPATH() {
		return SDPATH;
	}

	/**
	 * 在SD卡上创建文件
	 * 
	 * @throws IOException
	 */
	public File creatSDFile(String fileName) throws IOException {
		File file = new File(SDPATH + fileName);
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 */
	public File creatSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		// mkdir creates only the last path level and its result is ignored, so an already existing
		// directory is accepted silently.
		dir.mkdir();
		return dir;
	}

	/**
	 * 判断文件是否存在
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.exists();
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public File write2SDFromInput(String path, String fileName,
			InputStream input) {
		// Any exception is only printed. The result is null if creation failed, or a possibly
		// partial file if reading failed. The caller still owns input and must close it.
		File file = null;
		OutputStream output = null;
		try {
			creatSDDir(path);
			file = creatSDFile(path + fileName);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4 * 1024];
			int temp;
			while ((temp = input.read(buffer)) != -1) {
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	// 判断数据是否相同
	public static boolean isSame(byte[] b1, byte[] b2) {
		boolean isSame = true;
		// Only the first min(b1.length, b2.length) bytes are compared, so {1,2} and {1,2,3} give
		// true.
		int length = b2.length > b1.length ? b1.length : b2.length;
		for (int i = 0; i < length; i++) {
			if (b1[i] != b2[i]) {
				isSame = false;
				break;
			}
		}
		return isSame;
	}
}
