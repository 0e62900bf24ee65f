package com.bralazo.Until;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
            json.put(entry.getKey(), values != null && values.length > 0 ? values[0] : null);
        }
        return json;
    }

    /**
     * 读取请求体中的 json，请求体为空时返回 null
     */
    public static JSONObject getHttpParam(HttpServletRequest request) {
        try {
            InputStream in = request.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            String text = new String(body.toByteArray(), "UTF-8").trim();
            if (text.isEmpty()) {
                return null;
            }
            return JSON.parseObject(text);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
