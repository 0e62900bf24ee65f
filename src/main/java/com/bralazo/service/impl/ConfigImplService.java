/*
 * Passes settings reads and updates straight to ConfigDao and adds no checks of its own.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.Config;
import com.bralazo.dao.ConfigDao;
import com.bralazo.service.ConfigService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("ConfigService")
public class ConfigImplService implements ConfigService {

    @Resource
    public ConfigDao configDao;

    @Override
    public int update(Config config) {
        return configDao.update(config);
    }

    @Override
    public Config queryConfig() {
        return configDao.queryConfig();
    }

}
