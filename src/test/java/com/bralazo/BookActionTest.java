package com.bralazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import wechat.WeChatStub;

public class BookActionTest extends ActionTestSupport {

    private static final ByteArrayOutputStream PUSHED = new ByteArrayOutputStream();
    private static HttpServer weChat;

    /** the WeChat stand-in, with the port, appid and secret of the tests' wechat.properties */
    @BeforeClass
    public static void startWeChat() throws Exception {
        weChat = WeChatStub.start(18089, "wx-test", "test-secret", new PrintStream(PUSHED, true, "UTF-8"));
    }

    @AfterClass
    public static void stopWeChat() {
        weChat.stop(0);
    }

    private void order(int id, int status, int managerId, int township, double price, String payTime, int userId) {
        insert("booking", "id", id, "order_num", "NO" + id, "order_status", status, "user_name", "客" + id,
                "user_phone", "1380000" + id, "hotel_name", "民宿" + managerId, "hotel_manager_id", managerId,
                "hotel_township", township, "hotel_is_canorder", 1, "house_name", "大床房", "house_order_number", 1,
                "house_total_price", price, "pay_account", price, "pay_time", payTime,
                "create_time", "2026-12-01 09:00:00", "create_userid", userId, "is_delete", 1);
    }

    private String status(int id, int type) throws Exception {
        return call("/book_updateBookStatus", "id", id, "type", type).getString("message");
    }

    private Sheet sheet(JSONObject answer) throws Exception {
        String url = answer.getString("downurl");
        File file = new File(WEB_ROOT, "download/" + url.substring(url.indexOf("/download/") + 10));
        try (InputStream in = new FileInputStream(file)) {
            return new HSSFWorkbook(in).getSheetAt(0);
        }
    }

    @Test
    public void updateBookStatusWalksAnOrderAndPushesTheAcceptance() throws Exception {
        insert("users", "id", 9001, "user_name", "赵六", "openid", "oid-9001");
        order(1, 2, 555, 101, 300, "2026-12-01 10:00:00", 9001);

        assertEquals("接单成功", status(1, 1));
        String pushed = PUSHED.toString("UTF-8");
        assertTrue(pushed, pushed.contains("to oid-9001") && pushed.contains("商家已接单") && pushed.contains("NO1"));
        assertEquals("已支付状态才能接单", status(1, 1));
        assertEquals("已入住状态才能办理退房", status(1, 3));

        assertEquals("入住办理成功", status(1, 2));
        assertEquals("待入住状态才能办理入住", status(1, 2));
        assertEquals("退房成功", status(1, 3));
        assertEquals(5, ((Number) value("SELECT order_status FROM booking WHERE id = 1")).intValue());
        assertNotNull(value("SELECT check_out_time FROM booking WHERE id = 1"));
    }

    @Test
    public void updateBookStatusRefusesWhatItCannotDo() throws Exception {
        insert("users", "id", 9002, "user_name", "钱七");
        insert("users", "id", 9003, "user_name", "孙八", "openid", "");
        order(2, 2, 555, 101, 100, "2026-12-01 10:00:00", 9002);
        order(3, 2, 555, 101, 100, "2026-12-01 10:00:00", 9003);

        assertEquals("请传入订单id", call("/book_updateBookStatus", "type", 1).getString("message"));
        assertEquals("未查询到订单", status(99, 1));
        assertEquals("用户openId为空，请该订单用户授权才能操作。", status(2, 1));
        assertEquals("接单成功,推送消息失败，原因：40003 invalid openid", status(3, 1));
        assertEquals(3, ((Number) value("SELECT order_status FROM booking WHERE id = 3")).intValue());
    }

    @Test
    public void quearyBookPageFiltersAndCounts() throws Exception {
        order(1, 2, 555, 101, 100, "2026-12-01 10:00:00", 1);
        order(2, 5, 555, 101, 200, "2026-12-05 10:00:00", 1);
        order(3, 5, 555, 102, 300, "2026-12-09 10:00:00", 1);
        order(4, 5, 556, 101, 400, "2026-12-09 10:00:00", 1);

        JSONObject data = call("/book_quearyBookPage", "page", 1, "rows", 2, "managerId", 555).getJSONObject("data");
        assertEquals(3, data.getIntValue("orderSum"));
        assertEquals(1, data.getIntValue("pendingOrderSum"));
        assertEquals(2, data.getIntValue("consumerOrderSum"));
        assertEquals(500, data.getDoubleValue("sumAccount"), 0.001);
        assertEquals(2, data.getJSONObject("bookIPage").getIntValue("totalPage"));
        assertEquals(2, data.getJSONObject("bookIPage").getJSONArray("pageList").size());

        assertEquals(1, call("/book_quearyBookPage", "page", 1, "rows", 10, "managerId", 555, "ledgerParam", "13800002")
                .getJSONObject("data").getIntValue("orderSum"));
        assertEquals(2, call("/book_quearyBookPage", "page", 1, "rows", 10, "managerId", 555, "orderStatus", 5)
                .getJSONObject("data").getIntValue("orderSum"));
        assertEquals(1, call("/book_quearyBookPage", "page", 1, "rows", 10, "payStartTime", "2026-12-04",
                "payEndTime", "2026-12-06").getJSONObject("data").getIntValue("orderSum"));
    }

    @Test
    public void toBookExcelWritesTheMerchantsOrders() throws Exception {
        order(1, 2, 555, 101, 100, "2026-12-01 10:00:00", 1);
        order(2, 5, 555, 101, 200, "2026-12-05 10:00:00", 1);
        order(3, 5, 556, 101, 400, "2026-12-09 10:00:00", 1);

        Sheet sheet = sheet(call("/book_toBookExcel", "managerId", 555, "orderStatus", 2));
        assertEquals("订单号", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("支付时间", sheet.getRow(0).getCell(7).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("NO1", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("已支付", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals(100, sheet.getRow(1).getCell(6).getNumericCellValue(), 0.001);

        assertEquals("无数据无法导出", call("/book_toBookExcel", "managerId", 999).getString("message"));
    }

    @Test
    public void quearyLedgerPageTakesCompletedOrdersOnly() throws Exception {
        order(1, 2, 555, 101, 100, "2026-12-01 10:00:00", 1);
        order(2, 5, 555, 101, 200, "2026-12-05 10:00:00", 1);
        order(3, 5, 555, 102, 300, "2026-12-09 10:00:00", 1);

        JSONObject data = call("/book_quearyLedgerPage", "page", 1, "rows", 10).getJSONObject("data");
        assertEquals(2, data.getIntValue("orderSum"));
        assertEquals(500, data.getDoubleValue("sumAccount"), 0.001);
        assertEquals(1, call("/book_quearyLedgerPage", "page", 1, "rows", 10, "hotelTownship", 102)
                .getJSONObject("data").getIntValue("orderSum"));
        assertEquals(1, call("/book_quearyLedgerPage", "page", 1, "rows", 10, "minTotalPrice", 150,
                "maxTotalPrice", 250).getJSONObject("data").getIntValue("orderSum"));
    }

    @Test
    public void getByIdAnswersOneOrder() throws Exception {
        order(1, 2, 555, 101, 100, "2026-12-01 10:00:00", 1);
        assertEquals("NO1", call("/book_getById", "id", 1).getJSONObject("data").getString("orderNum"));
        assertEquals("请传入id", call("/book_getById").getString("message"));
        assertEquals("未查到用户信息", call("/book_getById", "id", 2).getString("message"));
    }

    @Test
    public void toLedgerExcelWritesTheMerchantsLedger() throws Exception {
        order(1, 2, 555, 101, 100, "2026-12-01 10:00:00", 1);
        order(2, 5, 555, 101, 200, "2026-12-05 10:00:00", 1);
        order(3, 5, 556, 101, 400, "2026-12-09 10:00:00", 1);

        Sheet sheet = sheet(call("/book_toLedgerExcel", "managerId", 555));
        assertEquals("订单金额", sheet.getRow(0).getCell(4).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("NO2", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals(200, sheet.getRow(1).getCell(4).getNumericCellValue(), 0.001);
        assertEquals("无数据无法导出", call("/book_toLedgerExcel", "managerId", 999).getString("message"));
    }

    @Test
    public void toLedgerAdmimnExcelNamesEachTownship() throws Exception {
        order(2, 5, 555, 101, 200, "2026-12-05 10:00:00", 1);
        order(3, 5, 556, 102, 400, "2026-12-09 10:00:00", 1);
        assertEquals("未查到民宿乡镇信息", call("/book_toLedgerAdmimnExcel").getString("message"));

        insert("hotel_dict", "id", 101, "name", "青山镇", "code", 10);
        insert("hotel_dict", "id", 102, "name", "绿水乡", "code", 10);
        Sheet sheet = sheet(call("/book_toLedgerAdmimnExcel"));
        assertEquals("所属乡镇", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals(2, sheet.getLastRowNum());
        for (int i = 1; i <= 2; i++) {
            String expected = "NO2".equals(sheet.getRow(i).getCell(2).getStringCellValue()) ? "青山镇" : "绿水乡";
            assertEquals(expected, sheet.getRow(i).getCell(0).getStringCellValue());
        }
        assertEquals("无数据无法导出", call("/book_toLedgerAdmimnExcel", "hotelTownship", 103).getString("message"));
    }
}
