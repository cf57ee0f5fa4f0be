/*
 * Turns compact JSON text into indented, multi-line text and decodes backslash escapes. HttpLogger
 * runs unescapeUnicode and then format on each body line that looks like an object or array.
 * Formatting is a single character scan with no parser, so the input is never validated.
 */
package com.quabenia.astore.utils;

public class JsonFormatter {

    // Call this method...it will call other methods within the class to format the JSON
    public static String format(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        //1.定义指针
        int i = 0;
        // pre holds the previous character, so a comma right after a backslash is not treated as a
        // separator.
        char pre = '\0';
        // For example, {"a":1,"b":[2]} comes out as six lines: {, then one tab and "a":1, with its
        // comma, then one tab and "b":[, then two tabs and 2, then one tab and ], then }.
        int indentLevel = 0;
        //2.遍历字符串
        while (i < json.length()) {
            //3.获取当前字符串
            char c = json.charAt(i);
            // Quotes are not tracked, so commas and brackets inside string values are split and
            // indented the same way.
            switch (c) {
                //A.遇到,逗号，直接追加逗号和换行
                case ',':
                    sb.append(c);
                    if (pre != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indentLevel);
                    }
                    break;

                //B.遇到{[直接追加，指针右移动
                case '{':
                case '[':
                    sb.append(c);
                    sb.append('\n');
                    indentLevel++;
                    appendIndent(sb, indentLevel);
                    break;

                //C.遇到}]换行加缩进，追加
                case '}':
                case ']':
                    sb.append('\n');
                    // The level drops before indenting, so a closer lines up with its opener.
                    // Extra closers push the level below zero, where appendIndent writes nothing.
                    indentLevel--;
                    appendIndent(sb, indentLevel);
                    sb.append(c);
                    break;

                //D.遇到其他的直接追加就可以了
                default:
                    sb.append(c);
                    break;
            }
            pre = c;
            i++;
        }
        return sb.toString();
    }

    //This appends a specified number of \t to balance the JSON
    private static void appendIndent(StringBuilder sb, int indentLevel) {
        for (int i = 0; i < indentLevel; i++) {
            sb.append('\t');
        }
    }

    //This will unescape the JSON if it's escaped.
    public static String unescapeUnicode(String string) {
        StringBuffer buffer = new StringBuffer(string.length());
        int i = 0;
        while (i < string.length()) {
            char ch = string.charAt(i++);
            if (ch == '\\') {
                char nextChar = string.charAt(i++);
                if (nextChar == 'u') {
                    int code = 0;
                    for (int j = 0; j < 4; j++) {
                        nextChar = string.charAt(i++);
                        switch (nextChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                code = (code << 4) + nextChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                code = (code << 4) + nextChar - 'a' + 10;
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                code = (code << 4) + nextChar - 'A' + 10;
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    // Four hex digits hold at most 16 bits, so the cast to char keeps the whole
                    // code.
                    buffer.append((char) code);
                } else {
                    if (nextChar == 't')
                        nextChar = '\t';
                    else if (nextChar == 'r')
                        nextChar = '\r';
                    else if (nextChar == 'n')
                        nextChar = '\n';
                    else if (nextChar == 'f')
                        nextChar = '\f';
                    buffer.append(nextChar);
                }
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

}
