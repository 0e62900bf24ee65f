/*
 * Struts action that reads and updates the configuration record through ConfigService. update
 * takes the request body through GetHttpParam as a fastjson object, converts it to Config with
 * Gson and saves it; list returns what queryConfig yields. Both write a JSON reply straight to the
 * response and return null.
 */
package com.bralazo.action;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralazo.Model.Config;
import com.bralazo.Until.GetHttpParam;
import com.bralazo.Until.ResUtil;
import com.bralazo.service.ConfigService;
import com.opensymphony.xwork2.ActionSupport;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;

public class configAction extends ActionSupport implements ServletRequestAware {

	/**
	 * Struts sets this through setServletRequest; update reads its parameters from it.
	 */
	private HttpServletRequest request;

	public HttpServletResponse response;

	@Resource
	public ConfigService configService;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	/**
	 * Rejects a missing body (message only, no code), a body that maps to null (500), or one
	 * lacking free_cancel or stop_book (500). Otherwise it saves through configService.update,
	 * replying 200 when the count is above 0 and 502 otherwise. Exceptions while parsing or saving
	 * give 205.
	 */
	public String update() {

		JSONObject resultjson = new JSONObject();

		Gson gson = new Gson();

		com.alibaba.fastjson.JSONObject json = GetHttpParam.getHttpParam(request);

		System.out.println(json);

		if (json == null) {
			resultjson.put("message", "请传入参数");
			ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());

			return null;
		}

		Config config = null;

		try {
			// Gson rebuilds Config from the fastjson text by field name, so keys with no matching
			// field are skipped. Fields missing from the body stay null, which the check below
			// catches for the two required ones.
			config = gson.fromJson(json.toString(), new TypeToken<Config>() {
			}.getType());

			if (config == null) {
				resultjson.put("message", "数据为空");
				resultjson.put("code", 500);
				ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
				return null;
			}

			if (config.getFree_cancel() == null || config.getStop_book() == null) {
				resultjson.put("message", "各参数不能为空");
				resultjson.put("code", 500);
				ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
				return null;
			}

			int m = configService.update(config);

			if (m > 0) {
				resultjson.put("message", "修改成功");
				resultjson.put("code", 200);
				ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
				return null;
			} else {
				resultjson.put("message", "修改失败");
				resultjson.put("code", 502);
				ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			resultjson.put("message", "未知异常");
			resultjson.put("code", 205);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
			return null;
		}
	}

	/**
	 * Replies with the configuration as data, or with code 205 when queryConfig returns null.
	 */
	public String list() {
		JSONObject resultjson = new JSONObject();
		Config list = configService.queryConfig();
		if (list != null) {
			resultjson.put("message", "返回成功");
			resultjson.put("code", 200);
			resultjson.put("data", list);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
		} else {
			resultjson.put("message", "数据为空");
			resultjson.put("code", 205);
			ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
		}

		return null;
	}
	
}
