/*
 * Detects and strips UTF-16 code units outside an allowed set, treating each such unit as emoji.
 * filterEmoji first calls containsEmoji and returns the input untouched when nothing is flagged,
 * including null or empty input.
 */
package com.dalravik.tingting.bean;

import android.text.TextUtils;

public class EmojiFilter {
  /**
   * 检测是否有emoji字符
   *
   * @return 是否含有emoji字符
   */
  public static boolean containsEmoji(String source) {
      if (!TextUtils.isEmpty(source)) {
          int len = source.length();
          for (int i = 0; i < len; i++) {
              char codePoint = source.charAt(i);
              if (isEmojiCharacter(codePoint)) {
                  //判断到了这里表明，确认有表情字符
                  return true;
              }
          }

          return false;
      }

      return false;
  }

  /**
   * Allows NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. It flags other control codes, 0xFFFE,
   * 0xFFFF and every surrogate half, so U+1F600, stored as two surrogates, is flagged twice.
   */
  private static boolean isEmojiCharacter(char codePoint) {
      return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
              (codePoint == 0xD) ||
              ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
              ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
              ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));

  }


  /**
   * 过滤emoji 或者 其他非文字类型的字符
   */
  public static String filterEmoji(String source) {

      if (!containsEmoji(source)) {
          return source;//如果不包含，直接返回
      }
      //到这里铁定包含
      StringBuilder buf = null;

      int len = source.length();

      for (int i = 0; i < len; i++) {
          char codePoint = source.charAt(i);

          if (!isEmojiCharacter(codePoint)) {
              if (buf == null) {
                  buf = new StringBuilder(source.length());
              }

              buf.append(codePoint);
          }
      }

      if (buf == null) {
          // Reached when every unit was flagged; e.g. a lone surrogate pair gives "".
          return "";//如果全部都是 emoji表情，则返回空字符串
      } else {
          if (buf.length() == len) {//这里的意义在于尽可能少的toString，因为会重新生成字符串
              return source;
          } else {
              return buf.toString();
          }
      }

  }
}
