/*
 * Writes a JSON string as a UTF-8 response body; a failed write is only printed and never reported
 * to the caller.
 */
package com.bralazo.Until;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class ResUtil {

    /**
     * 以 UTF-8 输出 json
     */
    public static void writeJson(HttpServletResponse response, String json) {
        // Set before getWriter, which fixes the writer's charset.
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json;charset=UTF-8");
        try {
            PrintWriter out = response.getWriter();
            out.write(json);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
