/*
 * Encodes a WAV recording into an AMR file beside it: AmrInputStream reads the source and yields
 * encoded frames, which are copied after a fixed AMR header into a file named by swapping .wav for
 * .amr.
 */
package com.dalravik.tingting.util;

import android.media.AmrInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AmrConverter {
    public void convert(String fileName) throws IOException {

        InputStream inputStream = new FileInputStream(fileName);
        AmrInputStream amrInputStream = new AmrInputStream(inputStream);
        try {

        File outputFile = new File(fileName.replace(".wav",".amr"));
        // createNewFile does nothing if the file exists; the FileOutputStream then truncates it
        // anyway.
        outputFile.createNewFile();
        OutputStream outputStream = new FileOutputStream(outputFile);
        try {

        byte[] writeBuffer = new byte[1024];

        // AMR 文件头 "#!AMR\n"
        outputStream.write('#');
        outputStream.write('!');
        outputStream.write('A');
        outputStream.write('M');
        outputStream.write('R');
        outputStream.write('\n');

        int len;
        // The loop stops at -1 at end of stream; a 0-byte read (the encoder still filling) goes on.
        while((len = amrInputStream.read(writeBuffer)) != -1)
            outputStream.write(writeBuffer,0,len);

        } finally {
            // The nested finally blocks close both the output and the encoder stream even when a
            // header write or the copy throws.
            outputStream.close();
        }
        } finally {
            amrInputStream.close();
        }
    }
}
