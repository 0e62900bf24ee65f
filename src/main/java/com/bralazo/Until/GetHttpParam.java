/*
 * Reads request data into fastjson JSONObjects: getRequestParameters from the parameter map,
 * getHttpParam from the body parsed as JSON. Both return null rather than an empty object when
 * there is nothing to read, so callers must check for null.
 */
package com.bralazo.Until;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StreamUtils;

public class GetHttpParam {

    /**
     * 请求参数转为 json（每个参数取第一个值），无参数时返回 null
     */
    public static JSONObject getRequestParameters(HttpServletRequest request) {
        Map<String, String[]> params = request.getParameterMap();
        if (params == null || params.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String[]> entry : params.entrySet()) {
            String[] values = entry.getValue();
            // Only the first value of a repeated parameter is kept, e.g. a=1&a=2 gives "a":"1"; an
            // empty value array gives a null entry.
            json.put(entry.getKey(), values != null && values.length > 0 ? values[0] : null);
        }
        return json;
    }

    /**
     * 读取请求体中的 json，请求体为空时返回 null
     */
    public static JSONObject getHttpParam(HttpServletRequest request) {
        try {
            // The body is decoded as UTF-8 whatever charset the request declares. A body already
            // read elsewhere yields empty text and so null.
            String text = StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return null;
            }
            // Malformed JSON throws a fastjson exception, which propagates because only
            // IOException is caught.
            return JSON.parseObject(text);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
