/*
 * Reads a whole asset file as UTF-8 text into one string, joining its lines with nothing between
 * them.
 */
package com.zenmezo.android.cyyx.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * assets 文件读取
 */
public class AssetUtil {

    /**
     * 以 UTF-8 读出 assets 下的整个文件；读取失败时返回已读到的内容
     */
    public static String getStringFormAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine drops line endings and none are appended back, so the lines "ab" and "cd"
            // come out as "abcd". On an IOException, such as a missing file, the text read so far
            // is returned, which may be empty.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
