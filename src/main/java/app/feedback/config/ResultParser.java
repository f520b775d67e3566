/*
 * Turns JSON text into an HttpResult whose data is one object or a list, by building the full
 * generic type for Gson at run time, since Gson cannot see type arguments lost to erasure.
 */
package app.feedback.config;

import com.google.gson.reflect.TypeToken;
import com.tencent.feedback.bean.HttpResult;

import java.lang.reflect.Type;
import java.util.List;

import app.feedback.util.JsonUtil;

/**
 * Reads the feedback server's answers ({"code", "msg", "data"}); null when the text is not such
 * an answer.
 */
public class ResultParser {

    public static <T> HttpResult<T> parseObject(String json, Class<T> dataClass) {
        // The built type is HttpResult<T>, so Gson fills data as an instance of dataClass.
        return parse(json, TypeToken.getParameterized(HttpResult.class, dataClass).getType());
    }

    public static <T> HttpResult<List<T>> parseList(String json, Class<T> itemClass) {
        // For example, parseList(json, Foo.class) nests the types into HttpResult<List<Foo>>.
        Type list = TypeToken.getParameterized(List.class, itemClass).getType();
        return parse(json, TypeToken.getParameterized(HttpResult.class, list).getType());
    }

    private static <R> HttpResult<R> parse(String json, Type type) {
        try {
            return JsonUtil.getGson().fromJson(json, type);
        } catch (Exception e) {
            // Malformed text or a shape mismatch gives null instead of an exception, so callers
            // must check for null.
            return null;
        }
    }
}
