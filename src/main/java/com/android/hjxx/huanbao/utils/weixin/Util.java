package com.android.hjxx.huanbao.utils.weixin;

import java.io.UnsupportedEncodingException;

/**
 * 微信返回文字的编码判断
 */
public class Util {

    /**
     * Returns the first charset in which str survives getBytes and new String unchanged.
     * "ISO-8859-1" comes first: text that fits it is UTF-8 bytes read as Latin-1, so callers
     * re-reading those bytes as UTF-8 repair it; any other text gets "UTF-8", which leaves it as
     * it is. "" (no such charset) when neither fits, e.g. a lone surrogate.
     */
    public static String getcode(String str) {
        String[] codes = {"ISO-8859-1", "UTF-8"};
        for (String code : codes) {
            try {
                if (str.equals(new String(str.getBytes(code), code))) {
                    return code;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
