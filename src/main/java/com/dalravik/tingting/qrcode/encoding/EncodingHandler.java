/*
 * Encodes a string as a square QR code of the requested side in pixels, using UTF-8 as the
 * character set, and paints it into an ARGB_8888 bitmap. Each matrix cell becomes black when set
 * and a low-alpha white when clear. A centred square is the exception: its pixels are copied from
 * the supplied logo bitmap instead.
 */
package com.dalravik.tingting.qrcode.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public final class EncodingHandler {
 
    private static final int BLACK = 0xff000000;
    private static final int IMAGE_HALFWIDTH = 50;//宽度值，影响中间图片大小
 
    public static Bitmap createQRCode(String str,final Bitmap mBitmap, int widthAndHeight) throws WriterException {
        Hashtable<EncodeHintType, String> hints = null;
        // 图像数据转换，使用了矩阵转换
        hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置二维码的字符集
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE,
        		widthAndHeight, widthAndHeight, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfW=width/2;
        int halfH=height/2;
        int[] pixels = new int[width * height];
        // 下面这里按照二维码的算法，逐个生成二维码的图片，
        // 两个for循环是图片横列扫描的结果
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
            	// The strict bounds give a 99-pixel square: for width 300, halfW is 150 and x runs
            	// from 101 to 199, which maps to logo x 1 to 99, so the logo must be at least 100
            	// pixels on each side.
            	if(x>halfW-IMAGE_HALFWIDTH&&x<halfW+IMAGE_HALFWIDTH&&y>halfH-IMAGE_HALFWIDTH&&y<halfH+IMAGE_HALFWIDTH){
            		int logoPixel=mBitmap.getPixel(x-halfW+IMAGE_HALFWIDTH, y-halfH+IMAGE_HALFWIDTH);
            		pixels[y * width + x] = logoPixel;
            	}else{
	                if (matrix.get(x, y)) {
	                    pixels[y * width + x] = BLACK;
	                }else{
	                	pixels[y * width + x] = 0x0fffffff;
	                }
            	}
            }
        }
 
        // 生成二维码图片的格式，使用ARGB_8888
        Bitmap qrBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // The stride equals width, which matches the row-major y * width + x index used to fill
        // pixels.
        qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return qrBitmap;
    }
}
