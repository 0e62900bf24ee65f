package com.bralazo;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class ConfigActionTest extends ActionTestSupport {

    @Test
    public void updateIsShownByTheNextList() throws Exception {
        assertEquals("修改成功", post("/config_update", "{\"free_cancel\":6,\"stop_book\":1}").getString("message"));

        JSONObject data = call("/config_list").getJSONObject("data");
        assertEquals(6, data.getIntValue("free_cancel"));
        assertEquals(1, data.getIntValue("stop_book"));
    }

    @Test
    public void updateRefusesAnEmptyFieldOrNoBody() throws Exception {
        post("/config_update", "{\"free_cancel\":24,\"stop_book\":2}");

        assertEquals("各参数不能为空", post("/config_update", "{\"free_cancel\":5}").getString("message"));
        assertEquals("请传入参数", post("/config_update", "").getString("message"));
        assertEquals(24, call("/config_list").getJSONObject("data").getIntValue("free_cancel"));
    }
}
