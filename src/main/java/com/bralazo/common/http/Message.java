/*
 * Sends an order-status template message through the WeChat official-account API. The settings
 * load once from wechat.properties into SETTINGS when the class loads. send then fetches an access
 * token with a GET through request, posts the message with that token, and returns WeChat's raw
 * JSON answer, which wxErrorMsg turns into a readable result. A token is fetched anew on every
 * send.
 */
package com.bralazo.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.springframework.util.StreamUtils;

/**
 * 微信公众号模板消息推送，接口地址、appid、secret、模板id 读自 wechat.properties
 */
public class Message {

    private static final Properties SETTINGS = new Properties();

    static {
        // A missing or unreadable file is only printed; SETTINGS then stays empty, and each later
        // send fails into the -1 error answer.
        try (InputStream in = Message.class.getClassLoader().getResourceAsStream("wechat.properties")) {
            SETTINGS.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向用户 openid 推送订单状态模板消息，返回微信接口的应答
     */
    public static String send(String openid, String orderNum, String userName, String text, String date) {
        String api = SETTINGS.getProperty("wechat.api");
        try {
            String tokenAnswer = request(api + "/cgi-bin/token?grant_type=client_credential&appid="
                    + URLEncoder.encode(SETTINGS.getProperty("wechat.appid"), "UTF-8")
                    + "&secret=" + URLEncoder.encode(SETTINGS.getProperty("wechat.secret"), "UTF-8"), null);
            // When the token call fails, WeChat answers errcode and errmsg without access_token,
            // and that answer is returned as is so that wxErrorMsg can read it.
            String token = JSON.parseObject(tokenAnswer).getString("access_token");
            if (token == null) {
                return tokenAnswer;
            }
            JSONObject data = new JSONObject();
            // Each template field is wrapped as {"value": ...}, the shape the template API
            // expects.
            data.put("first", value(text));
            data.put("keyword1", value(orderNum));
            data.put("keyword2", value(userName));
            data.put("keyword3", value(date));
            JSONObject message = new JSONObject();
            message.put("touser", openid);
            message.put("template_id", SETTINGS.getProperty("wechat.templateId"));
            message.put("data", data);
            return request(api + "/cgi-bin/message/template/send?access_token=" + URLEncoder.encode(token, "UTF-8"),
                    message.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are shaped like a WeChat answer, with errcode -1 and the exception text, so
            // callers handle every failure the same way.
            JSONObject error = new JSONObject();
            error.put("errcode", -1);
            error.put("errmsg", e.toString());
            return error.toJSONString();
        }
    }

    /**
     * 解析微信接口应答：errcode 为 0 时返回"请求成功"，否则返回错误原因
     */
    public static String wxErrorMsg(String answer) {
        JSONObject json = JSON.parseObject(answer);
        if (json == null) {
            return "微信接口无应答";
        }
        Integer errcode = json.getInteger("errcode");
        if (errcode != null && errcode == 0) {
            return "请求成功";
        }
        // An answer without errcode gives the text null before the message; for example,
        // {"errcode":5,"errmsg":"x"} gives "5 x".
        return errcode + " " + json.getString("errmsg");
    }

    private static JSONObject value(String value) {
        JSONObject json = new JSONObject();
        json.put("value", value);
        return json;
    }

    private static String request(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        // A status of 400 or above reads the error stream, so HTTP errors come back as text rather
        // than as exceptions; a null stream gives "".
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        String answer = in == null ? "" : StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        conn.disconnect();
        return answer;
    }
}
