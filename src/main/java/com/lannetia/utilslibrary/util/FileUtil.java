/*
 * Sums file lengths recursively and converts bytes to a larger unit by repeated division by 1024.
 */
package com.lannetia.utilslibrary.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes of files and folders.
 */
public class FileUtil {
  public static final int SIZE_TYPE_B = 1;
  public static final int SIZE_TYPE_KB = 2;
  public static final int SIZE_TYPE_MB = 3;
  public static final int SIZE_TYPE_GB = 4;

  /**
   * Size of a file, or of everything under a folder, in the unit sizeType names (1 B, 2 KB, 3 MB,
   * 4 GB), rounded to two decimals; 0 when the path does not exist.
   */
  public static double getFileSize(String path, int sizeType) {
    double size = sizeOf(new File(path));
    // Divides sizeType minus one times, capped at three: 3145728 bytes with sizeType 3 gives 3.0.
    // Values below 2 leave the size in bytes, and values above 4 act as GB.
    for (int i = SIZE_TYPE_B; i < sizeType && i < SIZE_TYPE_GB; i++) size /= 1024;
    return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).doubleValue();
  }

  private static long sizeOf(File file) {
    if (file.isFile()) return file.length();
    long size = 0;
    // listFiles returns null for a missing path or an unreadable folder, which then adds 0.
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) size += sizeOf(child);
    }
    return size;
  }
}
