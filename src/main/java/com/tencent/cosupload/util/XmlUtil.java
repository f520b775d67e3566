/*
 * Reads element text from an XML string by plain string search, and builds the request body that
 * lists uploaded parts with their ETags.
 */
package com.tencent.cosupload.util;

import java.util.Iterator;
import java.util.Map;

/**
 * 简单的xml解析
 */

public class XmlUtil {
    public static final String LEFT_ARROW = "<";
    public static final String RIGHT_ARROW = ">";
    public static final String PART_FORMAT = LEFT_ARROW + "Part><PartNumber>%s</PartNumber><ETag>%s</ETag></Part>";
    public static final String UPLOAD_FORMAT = LEFT_ARROW + "CompleteMultipartUpload>%s</CompleteMultipartUpload>";

    public static String get(String xml, String key) {
        String leftKey = LEFT_ARROW + key + RIGHT_ARROW;
        String rightKey = LEFT_ARROW + "/" + key + RIGHT_ARROW;
        int leftIndex = xml.indexOf(leftKey);
        int rightIndex = xml.indexOf(rightKey);
        if (leftIndex >= 0 && rightIndex >= 0) {
            // Takes the text from the first opening tag to the first closing tag and keeps what
            // follows the first '>': for key ETag, "<ETag>abc</ETag>" gives "abc". Text that
            // itself contains '>' is cut at that point.
            String result = xml.substring(leftIndex, rightIndex);
            String[] parts = result.split(">");
            // an empty element has no text after the opening tag
            return parts.length > 1 ? parts[1] : "";
        } else {
            return "";
        }

    }

    public static String getPostContent(Map<Integer, String> etagMap) {
        Iterator<Integer> iterator = etagMap.keySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            // Parts appear in the map's own iteration order, and values are inserted without
            // escaping.
            Integer partNo = iterator.next();
            builder.append(String.format(PART_FORMAT, partNo, etagMap.get(partNo)));
        }
        return String.format(UPLOAD_FORMAT, builder.toString());
    }
}
