package com.bralazo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.struts2.StrutsSpringJUnit4TestCase;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs actions through the real struts.xml and applicationContext.xml against the MariaDB test database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:applicationContext.xml")
public abstract class ActionTestSupport extends StrutsSpringJUnit4TestCase<Object> {

    /** the web app's root, where the exports' download/ folder lies */
    protected static final File WEB_ROOT = new File("target/test-webapp");

    @Autowired
    protected NamedParameterJdbcTemplate jdbc;

    @Before
    public void emptyTables() {
        for (String table : new String[] {"admin", "admin_power", "admin_manager", "hotel", "hotel_dict", "house",
                "booking", "file", "users"}) {
            jdbc.getJdbcOperations().execute("DELETE FROM " + table);
        }
    }

    /** a servlet context whose real paths lie under WEB_ROOT, keeping a trailing slash as Tomcat does */
    @Override
    protected void initServletMockObjects() {
        super.initServletMockObjects();
        servletContext = new MockServletContext(resourceLoader) {
            @Override
            public String getRealPath(String path) {
                return new File(WEB_ROOT, path).getAbsolutePath() + (path.endsWith("/") ? File.separator : "");
            }
        };
    }

    /** a fresh request and response, and no action context left from an earlier call, as for a new HTTP request */
    private void newRequest() {
        request = new MockHttpServletRequest(servletContext);
        response = new MockHttpServletResponse();
        ActionContext.setContext(null);
    }

    /** calls an action URL with request parameters given as name, value pairs; answers its JSON */
    protected JSONObject call(String url, Object... params) throws Exception {
        newRequest();
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter((String) params[i], String.valueOf(params[i + 1]));
        }
        return JSON.parseObject(executeAction(url));
    }

    /** calls an action URL with a JSON request body */
    protected JSONObject post(String url, String body) throws Exception {
        newRequest();
        request.setMethod("POST");
        request.setContentType("application/json");
        request.setContent(body.getBytes("UTF-8"));
        return JSON.parseObject(executeAction(url));
    }

    /** inserts one row from column, value pairs */
    protected void insert(String table, Object... columnsAndValues) {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            columns.add((String) columnsAndValues[i]);
            values.add(columnsAndValues[i + 1]);
        }
        jdbc.getJdbcOperations().update("INSERT INTO " + table + " (" + String.join(",", columns) + ") VALUES ("
                + String.join(",", Collections.nCopies(columns.size(), "?")) + ")", values.toArray());
    }

    protected Object value(String sql, Object... args) {
        return jdbc.getJdbcOperations().queryForObject(sql, Object.class, args);
    }
}
